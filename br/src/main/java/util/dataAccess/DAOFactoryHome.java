package util.dataAccess;

import java.util.Hashtable;

/**
 * The one registry of DAO factories, by name.
 */
public class DAOFactoryHome
{
	private static DAOFactoryHome home = new DAOFactoryHome();

	private Hashtable fabricas = new Hashtable();

	public static DAOFactoryHome getHome()
	{
		return home;
	}

	public void registerFactory( String nome, DAOFactory fabrica )
	{
		fabricas.put( nome, fabrica );
	}

	/**
	 * Returns null when nothing is registered under nome.
	 */
	public DAOFactory lookupFactory( String nome )
	{
		return (DAOFactory) fabricas.get( nome );
	}
}
