package br.com.elnoza.netEmpresa.negocio.procurador;

import util.dataAccess.DAOFactoryHome;

/**
 * Implementação da factory de acesso a dados de procurador usando uma base de dados SQL.
 */
public class ProcuradorSQLDAOFactory implements ProcuradorDAOFactory
{	
	/**
	 * Campo que representa o objeto de acesso a dados baseado em SQL.
	 */
	private static ProcuradorSQLDAO dao;
	
	/**
	 * Cria uma nova instância do tipo ProcuradorSQLDAOFactory.
	 */
	public ProcuradorSQLDAOFactory()
	{
		DAOFactoryHome factoryHome = DAOFactoryHome.getHome();
        // The factory registers itself under its own name while being constructed.
        // lookupFactory(FACTORY_NAME) finds it only after an instance exists.
        factoryHome.registerFactory(this.getName(), this);
        
        // dao is static, so each new factory replaces the DAO that getDAO returns for every
        // instance.
        dao = new ProcuradorSQLDAO();
	}

	/**
	 * Recupera o DAO da factory.
	 * 
	 * @return  DAO recuperado a partir do factory.
	 */
    public ProcuradorDAO getDAO()
    {
        return dao;
    }

	/**
     * Recupera o nome da factory. é o nome utilizado para identificar
     * a factory no home.
     *
     * @return O nome da factory.
	 */
    public final String getName()
    {
        return ProcuradorDAOFactory.FACTORY_NAME;
    }	
}
