package br.com.elnoza.netEmpresa.negocio.procurador;

//------------------------------------------------------------------------
// Arquivo: ProcuradorPK.java
// Componente: Procurador
//------------------------------------------------------------------------

/**
 *  Esta classe apresenta a chave primaria da classe ProcuradorTO-
 * ela consiste das chaves primarias da tabela PJProcurador( cdEmpresa e cdProcurador)
 */
public class ProcuradorPK
{
    /**
     * Campo que representa o código da empresa.
     */
	private int cdEmpresa;

    /**
     * Campo que representa o código do procurador.
     */
	private int cdProcurador;

	/**
	 * Cria um ProcuradorPK com a empresa e o código do procurador dados.
	 *
	 * @param cdEmpresa O código da empresa da qual o procurador será obtido.
	 * @param cdProcurador O código do procurador a ser obtido.
	 */
	public ProcuradorPK(int cdEmpresa, int cdProcurador)
	{
		// Both codes are assigned only here, through private setters. A key therefore never
		// changes after construction.
		setCdEmpresa(cdEmpresa);
		setCdProcurador(cdProcurador);
	}

    /**
	 * Obtém o código da empresa associada ao procurador.
	 *
	 * @return O código da empresa na qual o procurador é associado.
	 */
	public int getCdEmpresa()
	{
		return cdEmpresa;
	}

	/**
	 * Permite alterar o código da empresa associada ao procurador.
	 *
	 * @param novoCdEmpresa O novo código da empresa associada ao procurador.
	 */
	private void setCdEmpresa(int novoCdEmpresa)
	{
		// This setter is private so that only the constructor can assign the company code.
		this.cdEmpresa = novoCdEmpresa;
	}

	/**
	 * Obtém o código do procurador.
	 *
	 * @return O código do procurador.
	 */
	public int getCdProcurador()
	{
		return cdProcurador;
	}
	
	/**
	 * Permite alterar o código do procurador associado a este número.
	 *
	 * @param novoCdProcurador O novo código do procurador.
	 */
	private void setCdProcurador(int novoCdProcurador)
	{
		// This setter is private for the same reason, keeping the proxy code fixed once the key is
		// built.
		this.cdProcurador = novoCdProcurador;
	}
}
