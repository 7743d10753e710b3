/*
 * Contract for loading each lookup table in one call; DBCorpSQLDAO implements it with stored
 * procedures.
 */
package br.com.elnoza.negocio.dbcorp;

import java.util.Hashtable;

import util.BancoDadosException;

public interface DBCorpDAO {
	public Hashtable consultaMensagensPadraoCICS() throws BancoDadosException;
	
	public Hashtable consultaCodigoReceitaGPS() throws BancoDadosException;
}
