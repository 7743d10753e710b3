/*
 * Supplies JDBC connections from a container DataSource found through JNDI. It registers itself
 * under FACTORY_NAME when it is constructed, so DBCorpSQLDAO can look it up.
 */
package br.com.elnoza.negocio.dbcorp;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import util.dataAccess.jdbc.DbConnectionFactoryHome;

public class DBCorpDSDbConnectionFactory implements DBCorpDbConnectionFactory {
	private DataSource dbCorp;
	
	public DBCorpDSDbConnectionFactory() throws NamingException {
		Context initCtx = new InitialContext();
		Context envCtx = (Context) initCtx.lookup("java:comp/env");
		// Any failure on the first name falls back to the second. If that lookup also fails, its
		// NamingException leaves the constructor and nothing is registered.
		try {
			dbCorp = (DataSource) envCtx.lookup("jdbc/dbCorp");	
		} catch (Throwable e) {
			dbCorp = (DataSource) envCtx.lookup("jdbc/DBCorpDS");
		}

   		DbConnectionFactoryHome.getHome().registerFactory(getName(), this);
	}

	public Connection getConnection() throws SQLException {
		return dbCorp.getConnection();
	}
	
	public String getName(){
		return FACTORY_NAME;
	}

}
