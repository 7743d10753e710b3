/*
 * Holds one payment-code row, built by DBCorpSQLDAO from a stored-procedure row and stored under
 * its cdPagamento value. The constructor sets every field once, and afterwards the fields are only
 * read.
 */
package br.com.elnoza.negocio.dbcorp;

public class CodigoReceitaGPSTO {
	
	private int cdPagamento;
	private String cdIdentificacao;
	private String dsPagamento;
	/**
	 * Kept as the string the driver returns; no date parsing happens here.
	 */
	private String dtUltimaAtualizacao;

	public CodigoReceitaGPSTO(int cdPagamento, String cdIdentificacao, String dsPagamento, String dtUltimaAtualizacao) {
		this.cdPagamento = cdPagamento;
		this.cdIdentificacao = cdIdentificacao;
		this.dsPagamento = dsPagamento;
		this.dtUltimaAtualizacao = dtUltimaAtualizacao;
	}
	public String getCdIdentificacao() {
		return cdIdentificacao;
	}

	public int getCdPagamento() {
		return cdPagamento;
	}

	public String getDsPagamento() {
		return dsPagamento;
	}

	public String getDtUltimaAtualizacao() {
		return dtUltimaAtualizacao;
	}

}
