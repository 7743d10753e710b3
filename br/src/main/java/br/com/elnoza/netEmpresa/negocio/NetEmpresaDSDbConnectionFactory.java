package br.com.elnoza.netEmpresa.negocio;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import util.dataAccess.jdbc.DbConnectionFactory;
import util.dataAccess.jdbc.DbConnectionFactoryHome;

/**
 * Connections of the application's own database, from the data source jdbc/netEmpresa. MenuEntity,
 * ProcuradorSQLDAO and TransacaoEntity find it under FACTORY_NAME, so it must be built before them.
 */
public class NetEmpresaDSDbConnectionFactory implements DbConnectionFactory {
	public static final String FACTORY_NAME = "NetEmpresaConnectionFactory";

	private DataSource netEmpresa;

	public NetEmpresaDSDbConnectionFactory() throws NamingException {
		Context envCtx = (Context) new InitialContext().lookup("java:comp/env");
		netEmpresa = (DataSource) envCtx.lookup("jdbc/netEmpresa");
		DbConnectionFactoryHome.getHome().registerFactory(getName(), this);
	}

	public Connection getConnection() throws SQLException {
		return netEmpresa.getConnection();
	}

	public String getName() {
		return FACTORY_NAME;
	}
}
