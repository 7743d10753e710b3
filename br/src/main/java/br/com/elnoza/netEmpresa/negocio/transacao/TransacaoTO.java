package br.com.elnoza.netEmpresa.negocio.transacao;

/**
 * A transaction and its state; FiltroExecucaoComTransacao passes only state 'P'.
 */
public class TransacaoTO {

	private int nuTransacao;

	private char stTransacao;

	public TransacaoTO(int nuTransacao, char stTransacao) {
		this.nuTransacao = nuTransacao;
		this.stTransacao = stTransacao;
	}

	public int getNuTransacao() {
		return nuTransacao;
	}

	public char getStTransacao() {
		return stTransacao;
	}
}
