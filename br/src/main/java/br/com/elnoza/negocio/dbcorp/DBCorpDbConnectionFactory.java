/*
 * Connection-factory contract whose FACTORY_NAME is the registry key shared by
 * DBCorpDSDbConnectionFactory and DBCorpSQLDAO.
 */
package br.com.elnoza.negocio.dbcorp;

import util.dataAccess.jdbc.DbConnectionFactory;

public interface DBCorpDbConnectionFactory extends DbConnectionFactory{
	public static final String FACTORY_NAME = "DBCorpConnectionFactory";
}
