/*
 * Serializable carrier of extra data, signed text and dispatcher URL. FiltroExecucaoComTransacao
 * obtains it from TransacaoEntity.obterDadosPost and places it in the request under "DadosPostTO"
 * for downstream code.
 */
package br.com.elnoza.netEmpresa.util;

import java.io.Serializable;

public class DispatcherTO implements Serializable {

	private String dadosComplementares;

	private String textoAssinado;

	private String urlDispatcher;

	public String getDadosComplementares() {
		return dadosComplementares;
	}

	public void setDadosComplementares(String valor) {
		this.dadosComplementares = valor;
	}

	public String getTextoAssinado() {
		return textoAssinado;
	}

	public void setTextoAssinado(String valor) {
		this.textoAssinado = valor;
	}

	public String getUrlDispatcher() {
		return this.urlDispatcher;
	}

	public void setUrlDispatcher(String valor) {
		this.urlDispatcher = valor;
	}

}
