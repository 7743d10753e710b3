package br.com.elnoza.netEmpresa.negocio.procurador;

import java.util.Collection;

import util.BancoDadosException;

/**
 * Interface de acesso a uma base de dados de procuradores.
 */
public interface ProcuradorDAO
{
	/**
	 * Obtém um procurador dada uma chave.
	 *
	 * @param chave A chave que identifica o procurador.
	 * @return Procurador com a chave informada.
	 */
	public ProcuradorTO obter(ProcuradorPK chave) throws BancoDadosException;
	
	/**
	 * Obtém um procurador dados seu apelido (código de autorizado) e sua empresa.
	 *
	 * @param cdEmpresa Código da empresa do procurador a ser obtido. 
	 * @param cdAutorizado Apelido do procurador a ser obtido.
	 * @return Procurador com a chave informada.
	 */
	public ProcuradorTO obter(int cdEmpresa, String cdAutorizado) throws BancoDadosException;

	/**
	 * Obtem o codigo do autorizado de um procurador.
	 * @param chave - A chave do procurador que deja encontrar o código do autorizado.
	 * @return O código do autorizado:
	 */
	public String obterCodigoAutorizado(ProcuradorPK chave) throws BancoDadosException;

	/**
	 * Consultar as empresas associadas ao certificado.
	 */
	public Collection getEmpresasCertificado(int numeroCertificado) throws BancoDadosException;
}
