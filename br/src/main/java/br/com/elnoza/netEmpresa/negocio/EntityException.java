/*
 * Exception for entity-layer failures, built with or without a message passed to BaseException.
 */
package br.com.elnoza.netEmpresa.negocio;

import util.BaseException;

public class EntityException extends BaseException{

	public EntityException() {
		super();
		
	}

	public EntityException(String mensagem) {
		super(mensagem);
		
	}

	
}
