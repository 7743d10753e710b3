package br.com.elnoza.netEmpresa.negocio.procurador;

import java.util.Collection;

import util.BancoDadosException;

/**
 * Interface de acesso à entidade procurador.
 */
public abstract class ProcuradorEntity
{
	/**
	 * Campo da classe responsável pela implementação da lógica de negócio de procurador.
	 */
	private static ProcuradorEntity singleton;
	
	/**
	 * Permite alterar a implementação utilizada por essa interface.
	 *
	 * @param impl Objeto entity a ser utilizado.
	 */
	protected static void setProcuradorEntity(ProcuradorEntity impl)
	{
		// Replaces the instance shared by every caller of getProcuradorEntity. Passing null here
		// makes the next call build a new ProcuradorEntityImpl.
		singleton = impl;
	}	

	/**
	 * Método de acesso para obter a implementação da interface cliente.
	 *
	 * @return A implementação da interface de negócio.
	 */
	public static ProcuradorEntity getProcuradorEntity()
	{
		// The default implementation is created lazily on first use. The DAO factory lookup in its
		// constructor therefore happens only when something first asks for the entity.
		if (singleton == null)
		{
			singleton = new ProcuradorEntityImpl();
		}
		
		return singleton;
	}
		
	/**
	 * Obtém um procurador dada uma chave.
	 *
	 * @param chave A chave que identifica o procurador.
	 * @return Procurador com a chave informada.
	 */
	public abstract ProcuradorTO obter(ProcuradorPK chave) throws BancoDadosException;

	/**
	 * Obtém um procurador dados seu apelido (código de autorizado) e sua empresa.
	 *
	 * @param cdEmpresa Código da empresa do procurador a ser obtido. 
	 * @param cdAutorizado Apelido do procurador a ser obtido.
	 * @return Procurador com a chave informada.
	 */
	public abstract ProcuradorTO obter(int cdEmpresa, String cdAutorizado) throws BancoDadosException;

	/**
	 * Obtem o codigo do autorizado de um procurador.
	 * @param chave - A chave do procurador que deja encontrar o código do autorizado.
	 * @return O código do autorizado:
	 */
	public abstract String obterCodigoAutorizado(ProcuradorPK chave) throws BancoDadosException;

	/**
	 * Consultar as empresas associadas ao certificado.
	 */
	public abstract Collection getEmpresasCertificado(int numeroCertificado) throws BancoDadosException;
}
