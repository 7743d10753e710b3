package br.com.elnoza.netEmpresa.negocio.empresa;

/**
 * Classe que armazena o código, o nome e o CNPJ de uma empresa.
 */
public class EmpresaTO
{
	/**
	 * Código da empresa.
	 */
	private int cdEmpresa;

	/**
	 * Nome da empresa.
	 */
	private String nmEmpresa;

	/**
	 * CNPJ da empresa.
	 */
	private String nuCnpj;

	public int getCdEmpresa()
	{
		return cdEmpresa;
	}

	public final void setCdEmpresa(int novoCdEmpresa)
	{
		this.cdEmpresa = novoCdEmpresa;
	}

	public String getNmEmpresa()
	{
		return nmEmpresa;
	}

	public final void setNmEmpresa(String novoNome)
	{
		this.nmEmpresa = novoNome;
	}

	public String getNuCnpj()
	{
		return nuCnpj;
	}

	public final void setNuCnpj(String novoCnpj)
	{
		this.nuCnpj = novoCnpj;
	}
}
