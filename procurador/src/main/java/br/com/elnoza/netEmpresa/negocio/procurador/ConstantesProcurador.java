package br.com.elnoza.netEmpresa.negocio.procurador;

/**
 * Esta classe agrupa constantes a serem usadas no tratamento de usuários de empresa.
 */
public final class ConstantesProcurador
{
	/**
	 * Nível mínimo do procurador.
	 */
	public static final char NIVEL_1 = '1';
	
	/**
	 * Nível 2 (w)
	 */
	public static final char NIVEL_2 = '2';
	
	/**
	 * Nível 3 (w)
	 */
	public static final char NIVEL_3 = '3';
	
	/**
	 * Nível master do procurador.
	 */
	public static final char NIVEL_MASTER = 'M';
	
	/**
	 * Nível Operador (w)
	 */
	public static final char NIVEL_OPERADOR = 'O';
	
	/**
	 * Nível master Bradesco (w)
	 */
	public static final char NIVEL_MASTER_BRADESCO = 'B';
	
	/**
	 * Estado ativo do procurador.
	 */
	public static final char ESTADO_ATIVO = 'A';
	
	/**
	 * Estado suspenso do procurador.
	 */
	public static final char ESTADO_SUSPENSO = 'S';
	
	/**
	 * Estado revogado do procurador.
	 */
	public static final char ESTADO_REVOGADO = 'R'; 
	
	//Impede a instanciação desta classe.
	private ConstantesProcurador()
	{
		// Construtor vazio
	}		
		
}
