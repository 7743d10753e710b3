/*
 * Registers itself with DAOFactoryHome when constructed and gives every caller the same
 * DBCorpSQLDAO.
 */
package br.com.elnoza.negocio.dbcorp;

import util.dataAccess.DAOFactoryHome;

public class DBCorpSQLDAOFactory implements DBCorpDAOFactory {
	
	/**
	 * Created when the class initialises, so the connection factory must be registered before this
	 * class loads.
	 */
	private static DBCorpSQLDAO dao = new DBCorpSQLDAO();
            
	public DBCorpSQLDAOFactory() {
		DAOFactoryHome.getHome().registerFactory(getName(), this);
	}

	public DBCorpDAO getDAO() {
		return dao;
	}

	public String getName() {
		return FACTORY_NAME;
	}

}
