/*
 * Mutable holder of the three int codes, with no equals or hashCode of its own, so two keys with
 * the same codes are different objects to a collection. ContextoRequisicaoTest shows (5, 12, 7)
 * written as 05, 12 and 07.
 */
package br.com.elnoza.netEmpresa.negocio.servicoOperacao;

/**
 * Key of a service operation: group, service and operation codes.
 */
public class ServicoOperacaoPK {

	private int cdGrupo;

	private int cdServico;

	private int cdOperacao;

	public ServicoOperacaoPK(int cdGrupo, int cdServico, int cdOperacao) {
		this.cdGrupo = cdGrupo;
		this.cdServico = cdServico;
		this.cdOperacao = cdOperacao;
	}

	public int getCdGrupo() {
		return cdGrupo;
	}

	public int getCdServico() {
		return cdServico;
	}

	public int getCdOperacao() {
		return cdOperacao;
	}

	public void setCdGrupo(int valor) {
		this.cdGrupo = valor;
	}

	public void setCdServico(int valor) {
		this.cdServico = valor;
	}

	public void setCdOperacao(int valor) {
		this.cdOperacao = valor;
	}
}
