/*
 * Factory contract that hands out the DBCorpDAO and is registered and looked up under
 * FACTORY_NAME.
 */
package br.com.elnoza.negocio.dbcorp;

import util.dataAccess.DAOFactory;

public interface DBCorpDAOFactory extends DAOFactory{
	public DBCorpDAO getDAO();
		
	public static final String FACTORY_NAME = "DBCorpDAOFactory";
}
