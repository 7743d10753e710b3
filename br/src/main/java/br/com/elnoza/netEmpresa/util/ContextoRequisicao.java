/*
 * Holds per-thread request state and renders it as a dotted screen code. That state is the
 * service/operation key, the stage codes, the account data, the error code, the log and free
 * attributes. Each thread gets its own instance from getInstance through a ThreadLocal, so the
 * instance fields need no locking. Nothing here clears them, so values set during one request
 * remain for the next request run on the same thread. Stage and error fields start as "00", and
 * the key starts as one ServicoOperacaoPK built from 0, 0, 0 that every instance shares.
 */
package br.com.elnoza.netEmpresa.util;

import br.com.elnoza.netEmpresa.negocio.servicoOperacao.ServicoOperacaoPK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class ContextoRequisicao {

	private ServicoOperacaoPK servicoOperacao = SOPK;

	private String etapaServico = DOIS_ZEROS;

	private String etapaOperacao = DOIS_ZEROS;

	private FormatadorLog log = null;

	private int conta = 0;

	private int agencia = 0;

	private long nuTransacao = 0;

	private String controle;

	private String codigoErro = DOIS_ZEROS;

	private String mensagem = "";

	/**
	 * Untyped per-thread bag for extra values: setting an existing name replaces its value, and an
	 * unknown name reads back as null.
	 */
	private HashMap attributes = new HashMap();

	private static final int FUSO = 10800000;

	private static final int TAM_MSG = 92;

	/**
	 * Shared by every thread, so each use locks on it, because SimpleDateFormat keeps mutable
	 * state.
	 */
	private static SimpleDateFormat df = new SimpleDateFormat(
			"yyyyMMddHHmmss", new Locale("pt", "BR"));

	static {

		df.setTimeZone(new SimpleTimeZone(FUSO, "BRL"));
	}

	/**
	 * initialValue runs on a thread's first get, giving that thread its own context. It runs only
	 * after class initialisation, so SOPK is already set when the new instance picks it up.
	 */
	private static ThreadLocal ctx = new ThreadLocal() {
		protected synchronized Object initialValue() {
			return new ContextoRequisicao();
		}
	};

	private static final ServicoOperacaoPK SOPK = new ServicoOperacaoPK(0, 0,
			0);

	/**
	 * Private so that instances come only from the ThreadLocal.
	 */
	private ContextoRequisicao() {
	}

	public static ContextoRequisicao getInstance() {
		return (ContextoRequisicao) ctx.get();
	}

	public String getEtapaOperacao() {
		return etapaOperacao;
	}

	public String getEtapaServico() {
		return etapaServico;
	}

	public FormatadorLog getLog() {
		return log;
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

	public String getControle() {
		return controle;
	}

	public long getNuTransacao() {
		return nuTransacao;
	}

	public String getCodigoErro() {
		return codigoErro;
	}


	public String getMensagem() {
		return mensagem;
	}

	public void setEtapaOperacao(String valor) {
		this.etapaOperacao = valor;
	}

	public void setEtapaServico(String valor) {
		this.etapaServico = valor;
	}

	public void setLog(FormatadorLog novoLog) {
		this.log = novoLog;
	}

	/**
	 * Copies both stage codes from the pair; a null etapa throws NullPointerException.
	 */
	public void setEtapaServicoOperacao(EtapaServicoOperacaoPK etapa) {
		setEtapaServico(etapa.getEtapaServico());
		setEtapaOperacao(etapa.getEtapaOperacao());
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

	public void setControle(String valor) {
		this.controle = valor;
	}

	public void setNuTransacao(long valor) {
		this.nuTransacao = valor;
	}

	public void setCodigoErro(String valor) {
		this.codigoErro = valor;
	}

	public void setMensagem(String valor) {
		this.mensagem = valor;
	}
	
	public Object getAttribute(String name){
		return attributes.get(name);
	}
	
	public void setAttribute(String name, Object value){
		attributes.put(name, value);
	}

	/**
	 * Builds group.service.stageService.stageOperation.operation.error, left-padding each part
	 * with at most one zero. For example, group 3, service 12, stages "1" and "05", operation 7
	 * and error "00" give "03.12.01.05.07.00". Numbers of three digits and strings longer than two
	 * are appended whole, and null stage or error strings throw NullPointerException.
	 */
	public String getCodigoTela() {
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

		if (getCodigoErro().length() < 2) {
			sb.append('0');
		}
		sb.append(getCodigoErro());

		return sb.toString();
	}

	/**
	 * Same layout, but the stage codes come from the parameters, which shadow the fields. erro is
	 * appended as given with no padding, so erro "5" stays "5".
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

	private static final String DOIS_ZEROS = "00";

}
