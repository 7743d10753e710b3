package br.com.elnoza.netEmpresa.negocio.procurador;

import java.util.Collection;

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
	public ProcuradorTO obter(ProcuradorPK chave);
	
	/**
	 * Obtém um procurador dados seu apelido (código de autorizado) e sua empresa.
	 *
	 * @param cdEmpresa Código da empresa do procurador a ser obtido. 
	 * @param cdAutorizado Apelido do procurador a ser obtido.
	 * @return Procurador com a chave informada.
	 */
	public ProcuradorTO obter(int cdEmpresa, String cdAutorizado);

	/**
	 * Obtem o codigo do autorizado de um procurador.
	 * @param chave - A chave do procurador que deja encontrar o código do autorizado.
	 * @return O código do autorizado:
	 */
	public String obterCodigoAutorizado(ProcuradorPK chave);

	/**
	 * Consultar as empresas associadas ao certificado.
	 */
	public Collection getEmpresasCertificado(int numeroCertificado);
}
