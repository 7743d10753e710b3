package util;

import br.com.elnoza.negocio.dbcorp.DBCorpDbConnectionFactory;
import br.com.elnoza.netEmpresa.negocio.NetEmpresaDSDbConnectionFactory;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import util.dataAccess.jdbc.DbConnectionFactory;
import util.dataAccess.jdbc.DbConnectionFactoryHome;

/**
 * The database of db/iniciar.sh, registered under both connection factory names as the web
 * application registers its JNDI data sources, and a way to put the tests' rows in it.
 */
public class BaseDadosTeste
{
	private static final String URL = "jdbc:mariadb://localhost:3306/netempresa?user=netempresa&password=netempresa";

	public static void registrarFabricas()
	{
		registrar( DBCorpDbConnectionFactory.FACTORY_NAME );
		registrar( NetEmpresaDSDbConnectionFactory.FACTORY_NAME );
	}

	private static void registrar( String nome )
	{
		DbConnectionFactoryHome.getHome().registerFactory( nome, new DbConnectionFactory()
		{
			public Connection getConnection() throws SQLException
			{
				return DriverManager.getConnection( URL );
			}

			public String getName()
			{
				return nome;
			}
		} );
	}

	public static void executar( String sql, Object... valores ) throws SQLException
	{
		try ( Connection conn = DriverManager.getConnection( URL ); PreparedStatement stmt = conn.prepareStatement( sql ) )
		{
			for ( int i = 0; i < valores.length; i++ )
			{
				stmt.setObject( i + 1, valores[i] );
			}
			stmt.executeUpdate();
		}
	}
}
