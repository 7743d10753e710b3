/*
 * Immutable pair of service and operation stage codes: the setters are private, so the constructor
 * fixes both values. ContextoRequisicao.setEtapaServicoOperacao copies them into the request
 * context.
 */
package br.com.elnoza.netEmpresa.util;

public class EtapaServicoOperacaoPK {

	private String etapaServico;

	private String etapaOperacao;

	public EtapaServicoOperacaoPK(String etapaServico, String etapaOperacao) {
		setEtapaServico(etapaServico);
		setEtapaOperacao(etapaOperacao);
	}

	public String getEtapaOperacao() {
		return etapaOperacao;
	}

	public String getEtapaServico() {
		return etapaServico;
	}

	private void setEtapaOperacao(String valor) {
		this.etapaOperacao = valor;
	}

	private void setEtapaServico(String valor) {
		this.etapaServico = valor;
	}

}
