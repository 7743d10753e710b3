package util.dataAccess.jdbc;

import java.util.Hashtable;

/**
 * The one registry of connection factories, by name.
 */
public class DbConnectionFactoryHome
{
	private static DbConnectionFactoryHome home = new DbConnectionFactoryHome();

	private Hashtable fabricas = new Hashtable();

	public static DbConnectionFactoryHome getHome()
	{
		return home;
	}

	public void registerFactory( String nome, DbConnectionFactory fabrica )
	{
		fabricas.put( nome, fabrica );
	}

	/**
	 * Returns null when nothing is registered under nome.
	 */
	public DbConnectionFactory lookupFactory( String nome )
	{
		return (DbConnectionFactory) fabricas.get( nome );
	}
}
