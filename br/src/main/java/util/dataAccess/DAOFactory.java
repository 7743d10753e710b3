package util.dataAccess;

/**
 * A DAO factory, registered in DAOFactoryHome under its name.
 */
public interface DAOFactory
{
	public String getName();
}
