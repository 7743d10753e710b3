package util.dataAccess.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * A source of database connections, registered in DbConnectionFactoryHome under its name.
 */
public interface DbConnectionFactory
{
	public Connection getConnection() throws SQLException;

	public String getName();
}
