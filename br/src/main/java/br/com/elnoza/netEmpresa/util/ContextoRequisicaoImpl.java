/*
 * Request context extending AbstractContextoRequisicao that holds the service/operation key,
 * agency, account, transaction number and an IFormatadorLog. It builds the dotted screen code from
 * the key plus stages and an error passed in by the caller. Unlike ContextoRequisicao it keeps no
 * stage or error fields. It offers limparContextoRequisicao to return the key and numbers to their
 * defaults between uses.
 */
package br.com.elnoza.netEmpresa.util;

import br.com.elnoza.netEmpresa.negocio.servicoOperacao.ServicoOperacaoPK;
import br.com.elnoza.util.AbstractContextoRequisicao;
import br.com.elnoza.util.IFormatadorLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class ContextoRequisicaoImpl extends AbstractContextoRequisicao {

	private IFormatadorLog log = null;

	private ServicoOperacaoPK servicoOperacao = SOPK;

	private int conta = 0;

	private int agencia = 0;

	private long nuTransacao = 0;

	private static final int FUSO = 10800000;

	private static final int TAM_MSG = 92;

	/**
	 * Static formatter shared by all instances, hence the lock around each use.
	 */
	private static SimpleDateFormat df = new SimpleDateFormat(
			"yyyyMMddHHmmss", new Locale("pt", "BR"));

	static {

		df.setTimeZone(new SimpleTimeZone(FUSO, "BRL"));
	}

	private static final ServicoOperacaoPK SOPK = new ServicoOperacaoPK(0, 0,
			0);

	/**
	 * Resets the key to the shared SOPK and the numbers to zero; the log is left as it is.
	 */
	public void limparContextoRequisicao() {
		servicoOperacao = SOPK;
		agencia = 0;
		conta = 0;
		nuTransacao = 0;
	}
	
	public ServicoOperacaoPK getServicoOperacao() {
        return servicoOperacao;
    }

	public int getAgencia() {
		return agencia;
	}

	public int getConta() {
		return conta;
	}

	public long getNuTransacao() {
		return nuTransacao;
	}

	public void setServicoOperacao(ServicoOperacaoPK operacaoPK) {
		this.servicoOperacao = operacaoPK;
	}

	public void setAgencia(int valor) {
		this.agencia = valor;
	}

	public void setConta(int valor) {
		this.conta = valor;
	}


	public void setNuTransacao(long valor) {
		this.nuTransacao = valor;
	}

	/**
	 * Produces group.service.stageService.stageOperation.operation.erro, adding one leading zero
	 * to numeric codes below 10 and to stage strings shorter than two. erro is appended untouched,
	 * so group 1, service 4, stages "2" and "10", operation 15 and erro "E" give
	 * "01.04.02.10.15.E".
	 */
	public String getCodigoTela(String erro, String etapaServico,
			String etapaOperacao) {
		StringBuffer sb = new StringBuffer(TAM_MSG);

		synchronized (df) {
			df.format(new Date());
		}

		if (getServicoOperacao().getCdGrupo() < 10) {
			sb.append('0');
		}

		sb.append(getServicoOperacao().getCdGrupo());
		sb.append('.');
		if (getServicoOperacao().getCdServico() < 10) {
			sb.append('0');
		}
		sb.append(getServicoOperacao().getCdServico());

		sb.append('.');
		if (etapaServico.length() < 2) {
			sb.append('0');
		}
		sb.append(etapaServico);

		sb.append('.');

		if (etapaOperacao.length() < 2) {
			sb.append('0');
		}
		sb.append(etapaOperacao);

		sb.append('.');

		if (getServicoOperacao().getCdOperacao() < 10) {
			sb.append('0');
		}
		sb.append(getServicoOperacao().getCdOperacao());

		sb.append('.');

		sb.append(erro);

		return sb.toString();
	}

	public IFormatadorLog getLog() {
		return log;
	}

	public void setLog(IFormatadorLog novoLog) {
		this.log = novoLog;
	}
	
}
