/*
 * Exception thrown when a message code or payment code is not in the tables cached by
 * DBCorpEntityImpl. Each constructor passes its arguments unchanged to the matching BaseException
 * constructor.
 */
package br.com.elnoza.negocio.dbcorp;

import util.BaseException;

public class CodigoInvalidoException extends BaseException {

public CodigoInvalidoException() {
	super();
}

public CodigoInvalidoException(String pMensagem) {
	super(pMensagem);
}

public CodigoInvalidoException(Throwable pCausa) {
	super(pCausa);
}

public CodigoInvalidoException(String pMensagem, Throwable pCausa) {
	super(pMensagem, pCausa);
}

public CodigoInvalidoException(String pMensagem, int codigo, String onde) {
	super(pMensagem, codigo, onde);
}

public CodigoInvalidoException(String pMensagem, Throwable pCausa, int codigo, String onde) {
	super(pMensagem, pCausa, codigo, onde);
}
}
