package br.com.elnoza.netEmpresa.negocio.procurador;

import java.util.Date;

//------------------------------------------------------------------------
// Arquivo: ProcuradorTO.java
// Componente: Procurador
//------------------------------------------------------------------------

/**
 * Classe que armazena informações sobre o procurador da empresa-
 * é que representa uma pessoa física ou jurídica que é responsável por uma dada empresa.
 * 
 */
public class ProcuradorTO
{
    /**
     * Campo que representa a chave primaria.
     */
    private ProcuradorPK chave;
    
    /**
     * Campo que representa o nome do procurador.
     */
    private String nmProcurador;
    
	/**
	 * campo que representa o apelido do procurador.
	 */
    private String nmApelido;
	
	/**
	 * Campo que representa o CPF do procurador.
	 */
	private String nuCpf;
	
	/**
	 * Nível master 
	 */
	private boolean dvMestre;
	
	/**
	 * Dígito do nível.
	 */
	private char dvNivel;
	
	/**
	 * Agência do procurador.
	 */
	private int cdAgencia;
	
	/**
	 * Numero da conta do procurador.
	 */
	private int nuConta;
	
	/**
	 * Código do responsável .
	 */
	private int cdResponsavel;
	
	/**
	 * Data da criação.
	 */
	private Date dtCriacao;
	
	/**
	 * Data da remoção.
	 */
	private Date dtRemocao;
	
	/**
	 * status do procurador.
	 */
	private char stProcurador;
	
	/**
	 * Data do último acesso.
	 */
	private Date dtUltAcesso;
	
	/**
	 * Número de acessos.
	 */
	private int nuAcessos;
	
	/**
	 * Código autorizado.
	 */
	private String cdAutorizado;
	
	/**
	 * Valor de alçada.
	 */
	private float vrAlcada;
	
	/**
	 * Cria uma nova instancia da classe TO de procurador-
	 * inicializa seus atributos com dados fornecidos.
	 * 
	 * @param chave  Chave primaria do procurador.
	 * @param nmProcurador Nome do Procurador.
	 * @param nuCpf O CPF do procurador.
	 * @param dvMestre true se o procurador for master, senão false.
	 * @param dvNivel Dígito do nível.
	 * @param cdAgencia Agência do procurador.
	 * @param nuConta Conta do procurador.
	 * @param cdResponsavel Código do responsável.
	 * @param dtCriacao Data de criação.
	 */
	public ProcuradorTO(ProcuradorPK chave, String nmProcurador, 
						String nuCpf, boolean dvMestre, 
						char dvNivel, int cdAgencia,
						int nuConta, int cdResponsavel,
						Date dtCriacao)
	{
		setPK(chave);
		setNmProcurador(nmProcurador);
		setNuCpf(nuCpf);
		setDvMestre(dvMestre);
		setDvNivel(dvNivel);
		setCdAgencia(cdAgencia);
		setNuConta(nuConta);
		setCdResponsavel(cdResponsavel);
		setDtCriacao(dtCriacao);
	}

    /**
     * Cria uma nova instancia da classe TO de procurador-
     * inicializa seus atributos com dados fornecidos.
     * 
     * @param chave  Chave primaria do procurador.
     * @param nmProcurador Nome do Procurador.
     * @param nmApelido Apelido do procurador.
     * @param nuCpf O CPF do procurador.
     * @param dvMestre true se o procurador for master, senão false.
     * @param dvNivel Dígito do nível.
     * @param cdAgencia Agência do procurador.
     * @param nuConta Conta do procurador.
     * @param cdResponsavel Código do responsável.
     * @param dtCriacao Data de criação.
     * @param dtRemocao Data de remoção.
     * @param stProcurador Status do procurador.
     * @param dtUltAcesso Data do último acesso.
     * @param nuAcessos Número de acessos.
     * @param cdAutorizado Código do autorizado.
     * @param vrAlcada Valor de alçada.
     */
    public ProcuradorTO(ProcuradorPK chave, String nmProcurador, String nmApelido,
						String nuCpf, boolean dvMestre, 
						char dvNivel, int cdAgencia,
						int nuConta, int cdResponsavel,
						Date dtCriacao, Date dtRemocao,
						char stProcurador, Date dtUltAcesso,
						int nuAcessos, String cdAutorizado,
						float vrAlcada)
	{
		// Values go through the setters, which are final, so a subclass cannot alter what the
		// constructor stores. The argument order matters: nmApelido is third, before nuCpf, and
		// both are Strings, so a swap still compiles.
		setPK(chave);
		setNmProcurador(nmProcurador);
		setNmApelido(nmApelido);
		setNuCpf(nuCpf);
		setDvMestre(dvMestre);
		setDvNivel(dvNivel);
		setCdAgencia(cdAgencia);
		setNuConta(nuConta);
		setCdResponsavel(cdResponsavel);
		setDtCriacao(dtCriacao);
		setDtRemocao(dtRemocao);
		setStProcurador(stProcurador);
		setDtUltAcesso(dtUltAcesso);
		setNuAcessos(nuAcessos);
		setCdAutorizado(cdAutorizado);
		setVrAlcada(vrAlcada);
	}
		
    /**
	 * Obtém o nome do procurador.
	 *
	 * @return O nome do Procurador.
	 */	
	public String getNmProcurador()
	{
		return nmProcurador;
	}

	/**
	 * Permite alterar o nome do procurador.
	 *
	 * @param novoNome O nome do procurador.
	 */
	public final void setNmProcurador(String novoNome)
	{
		this.nmProcurador = novoNome;
	}
	
	/**
	 * Obtém a chave primária do procurador.
	 *
	 * @return ProcuradorPK contendo a chave primária do procurador.
	 */
	public ProcuradorPK getPK()
	{
		// Returns the stored key, which may be null because setPK does not check its argument.
		return chave;
	}

	/**
	 * Permite alterar a chave primária do procurador.
	 *
	 * @param novaChave A nova chave primária associada ao procurador.
	 */
	public final void setPK(ProcuradorPK novaChave)
	{
	    // The key may be replaced at any time, although the codes inside a ProcuradorPK cannot be.
	    this.chave = novaChave;
	}	
	
	/**
	 * Obtém o código da agência bancária a qual o procurador pertence.
	 *
	 * @return O código da agência do procurador.
	 */
	public int getCdAgencia()
	{
		return cdAgencia;
	}
	
	/**
	 * Obtém o código de autorizado.
	 *
	 * @return O código de autorizado.
	 */
	public String getCdAutorizado()
	{
		// When loaded by nickname through ProcuradorEntityImpl, this holds the space-padded value
		// that was sent to the query.
		return cdAutorizado;
	}
	
	/**
	 * Obtém o código do responsável.
	 *
	 * @return O código do responsável.
	 */
	public int getCdResponsavel()
	{
		return cdResponsavel;
	}
	
	/**
	 * Obtém a data em que o procurador foi criado.
	 *
	 * @return A data em que a entidade foi criada.
	 */
	public Date getDtCriacao()
	{
		// Returns the stored Date itself, not a copy, so a caller that mutates it changes this
		// object.
		return dtCriacao;
	}

	/**
	 * Obtém a data em que o procurador foi removido.
	 *
	 * @return A data em que o procurador foi removido.
	 */
	public Date getDtRemocao()
	{
		// ProcuradorSQLDAO always leaves this null.
		return dtRemocao;
	}
	
	/**
	 * Obtém a data do último acesso do procurador ao NetEmpresa.
	 *
	 * @return Data do último acesso do procurador ao NetEmpresa.
	 */
	public Date getDtUltAcesso()
	{
		return dtUltAcesso;
	}
	
	/**
	 * Obtém um valor que representa se o procurador é master.
	 *
	 * @return true caso o procurador seja master, false caso contrário.
	 */
	public boolean isDvMestre()
	{
		// ProcuradorSQLDAO sets this to true only when the dvMestre column starts with
		// ConstantesProcurador.NIVEL_MASTER.
		return dvMestre;
	}

	/**
	 * Obtém o nível do procurador.
	 *
	 * @return O nível do procurador.
	 */
	public char getDvNivel()
	{
		return dvNivel;
	}

	/**
	 * Obtém o campo apelido do procurador.
	 *
	 * @return O apelido do procurador.
	 */
	public String getNmApelido()
	{
		// This is null for objects built by the nine-argument constructor and for all objects
		// built by ProcuradorSQLDAO.
		return nmApelido;
	}

	/**
	 * Obtém o número de acessos do procurador ao Net Empresa.
	 *
	 * @return O número de acessos do procurador ao Net Empresa.
	 */
	public int getNuAcessos()
	{
		return nuAcessos;
	}
	
	/**
	 * Obtém o valor da conta à qual este procurador está associado.
	 *
	 * @return O número da conta à qual o procurador está associado.
	 */
	public int getNuConta()
	{
		return nuConta;
	}
	
	/**
	 * Obtém o CPF do procurador.
	 *
	 * @return O CPF do procurador.
	 */
	public String getNuCpf()
	{
		return nuCpf;
	}
	
	/**
	 * Obtém o estado do procurador.
	 *
	 * @return Estado do procurador.
	 */
	public char getStProcurador()
	{
		return stProcurador;
	}

	/**
	 * Obtém o valor da alçada.
	 *
	 * @return o Valor da alçada.
	 */
	public float getVrAlcada()
	{
		// A float holds the amount in binary, so decimal values may not be exact: 0.1f is stored
		// as about 0.100000001.
		return vrAlcada;
	}

	/**
	 * Permite alterar o valor do código da agência ao qual o procurador pertence.
	 *
	 * @param novoCdAgencia o código da agência.
	 */
	public final void setCdAgencia(int novoCdAgencia)
	{
		this.cdAgencia = novoCdAgencia;
	}
	
	/**
	 * Permite alterar o valor do código de autorizador.
	 *
	 * @param novoCdAutorizado o código do autorizado.
	 */
	public final void setCdAutorizado(String novoCdAutorizado)
	{
		this.cdAutorizado = novoCdAutorizado;
	}
	
	/**
	 * Permite alterar o código do responsável.
	 *
	 * @param novoCdResponsavel O código do responsável a ser configurado.
	 */
	public final void setCdResponsavel(int novoCdResponsavel)
	{
		this.cdResponsavel = novoCdResponsavel;
	}

	/**
	 * Permite alterar a data de criação do procurador.
	 *
	 * @param novaData A nova data de criação do procurador.
	 */
	public final void setDtCriacao(Date novaData)
	{
		// Stores the caller's Date reference directly, so later changes to that object also show
		// here.
		this.dtCriacao = novaData;
	}
	
	/**
	 * Permite alterar a data de remoção do procurador.
	 *
	 * @param novaData A nova data de remoção do procurador.
	 */
	public final void setDtRemocao(Date novaData)
	{
		this.dtRemocao = novaData;
	}
	
	/**
	 * Permite alterar a data do último acesso do procurador ao NetEmpresa.
	 *
	 * @param novaData Nova data do último acesso ao NetEmpresa.
	 */
	public final void setDtUltAcesso(Date novaData)
	{
		this.dtUltAcesso = novaData;
	}
	
	/**
	 * Permite alterar o valor que indica se o procurador  é master.
	 *
	 * @param mestre true para procurador master.
	 */
	public final void setDvMestre(boolean mestre)
	{
		this.dvMestre = mestre;
	}

	/**
	 * Permite alterar do nível do procurador.
	 *
	 * @param novoNivel O nível do procurador.
	 */
	public final void setDvNivel(char novoNivel)
	{
		this.dvNivel = novoNivel;
	}

	/**
	 * Permite alterar o apelido do procurador.
	 *
	 * @param novoApelido O apelido do procurador.
	 */
	public final void setNmApelido(String novoApelido)
	{
		this.nmApelido = novoApelido;
	}

	/**
	 * Permite alterar o número de acessos do procurador ao NetEmpresa.
	 *
	 * @param acessos O novo número de acessos do procurador ao NetEmpresa.
	 */
	public final void setNuAcessos(int acessos)
	{
		// No range check is made, so negative counts are accepted.
		this.nuAcessos = acessos;
	}
				
	/**
	 * Permite alterar o valor associado ao número da conta à qual o procurador pertence.
	 *
	 * @param novaConta O número da conta.
	 */
	public final void setNuConta(int novaConta)
	{
		this.nuConta = novaConta;
	}	
	
	/**
	 * Permite alterar o CPF do procurador.
	 *
	 * @param novoCPF O CPF do procurador.
	 */
	public final void setNuCpf(String novoCPF)
	{
		// The CPF is stored as given, without formatting or check-digit validation.
		nuCpf = novoCPF;
	}
		
	/**
	 * Permite alterar o estado do procurador.
	 *
	 * @param novoEstado Estado a ser configurado do procurador.
	 */
	public final void setStProcurador(char novoEstado)
	{
		// Any char is accepted, and nothing restricts it to the ConstantesProcurador states.
		this.stProcurador = novoEstado;
	}
	
	/**
	 * Permite alterar o valor da alçada.
	 *
	 * @param novaAlcada Novo Valor da alçada.
	 */
	public final void setVrAlcada(float novaAlcada)
	{
		this.vrAlcada = novaAlcada;
	}

}
