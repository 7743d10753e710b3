package br.com.elnoza.netEmpresa.negocio.procurador;

import java.util.Collection;

import util.BancoDadosException;
import util.dataAccess.DAOFactoryHome;
import util.format.FormatadorString;

/**
 * Classe que implementa as operações relativas ao procurador.
 */
public class ProcuradorEntityImpl extends ProcuradorEntity
{	
	/**
	 * Campo que representa o objeto de acesso aos dados de procurador.
	 */
	private ProcuradorDAO dao;
	
	/**
	 * Constante SETE.
	 */
	private static final int NUMERO_SETE = 7;

	/**
	 * Inicia uma instância do ProcuradorEntityImpl.
	 */
	public ProcuradorEntityImpl()
	{
		// The factory must already be registered in the home under FACTORY_NAME before this runs.
		// The cast requires the registered object to implement ProcuradorDAOFactory.
		ProcuradorDAOFactory factory = (ProcuradorDAOFactory)
									   DAOFactoryHome.getHome().lookupFactory(ProcuradorDAOFactory.FACTORY_NAME);
		dao = factory.getDAO();
	}

	/**
	 * Obtém um procurador dada uma chave.
	 *
	 * @param chave A chave que identifica o procurador.
	 * @return ProcuradorTO Procurador com a chave informada.
	 */
	public ProcuradorTO obter(ProcuradorPK chave) throws BancoDadosException
	{
		return dao.obter(chave);
	} 
	
	/**
	 * Obtém um procurador dados seu apelido (código de autorizado) e sua empresa.
	 *
	 * @param cdEmpresa Código da empresa do procurador a ser obtido. 
	 * @param cdAutorizado Apelido do procurador a ser obtido.
	 * @return Procurador com a chave informada.
	 */
	public ProcuradorTO obter(int cdEmpresa, String cdAutorizado) throws BancoDadosException
	{
		// The nickname goes through FormatadorString.expandir with width NUMERO_SETE and a space
		// fill before the query. Callers may pass it unpadded: "ABC" (3 characters) becomes a
		// 7-character value with 4 spaces.
		return dao.obter(cdEmpresa, 
						 FormatadorString.expandir(cdAutorizado, NUMERO_SETE, ' ', false));
	}

	/**
	 * Obtem o codigo do autorizado de um procurador.
	 * @param chave - A chave do procurador que deja encontrar o código do autorizado.
	 * @return O código do autorizado:
	 */
	public String obterCodigoAutorizado(ProcuradorPK chave) throws BancoDadosException
	{
		return dao.obterCodigoAutorizado(chave);
	}

	/**
	 * Consultar as empresas associadas ao certificado.
	 */
	public Collection getEmpresasCertificado(int numeroCertificado) throws BancoDadosException
	{
		return dao.getEmpresasCertificado(numeroCertificado);
	}	
}
