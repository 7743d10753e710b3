/*
 * Process-wide holder for the message and payment-code cache, exposed as a single instance that
 * can be replaced.
 */
package br.com.elnoza.negocio.dbcorp;

public abstract class DBCorpEntity implements Runnable {
	private static DBCorpEntity instance = null;
	
	protected DBCorpEntity() {
	}
	
	/**
	 * Creates a DBCorpEntityImpl lazily without calling inicializar. Such an instance keeps empty
	 * tables, so it throws CodigoInvalidoException for every code until inicializar loads them.
	 */
	public static DBCorpEntity getInstance() {
		if (instance == null)
			instance = new DBCorpEntityImpl();
		return instance;
	}
	
	public static void setInstance(DBCorpEntity inst) {
		instance = inst;
	}
	
	public abstract String getMensagemDetalhada(int pCdMensagem) throws CodigoInvalidoException;
	
	public abstract void setFinalizar(boolean pFinalizar);
	
	public abstract CodigoReceitaGPSTO getReceitaGPS(int pCdPagamento) throws CodigoInvalidoException;
	
}
