package br.com.elnoza.netEmpresa.negocio.procurador;

import util.dataAccess.DAOFactory;

/**
 * Interface abstrata de uma fábrica de objetos de acesso aos dados de procurador.
 */
public interface ProcuradorDAOFactory extends DAOFactory
{
	/**
	 * Campo que identifica o nome da fábrica dentro do fabrica home.
	 */
	public String FACTORY_NAME = "ProcuradorDAOFactory";

	/**
	 * Obtém um objeto de acesso a dados de procuradores.
	 *
	 * @return Objeto de acesso aos dados de procuradores obtido a partir da factory.
	 */
	public ProcuradorDAO getDAO();
}
