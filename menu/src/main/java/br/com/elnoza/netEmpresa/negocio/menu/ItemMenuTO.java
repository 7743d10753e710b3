package br.com.elnoza.netEmpresa.negocio.menu;

/**
 * Menu item bean. codigoMenu, parentId and nivel give its place in the menu hierarchy.
 */
public class ItemMenuTO
{
	private int codigoAmbiente = 0;

	private int codigoMenu = 0;
	private String descricao = null;
  private String url = null;
	private int nivel = 0;
	private String tipoPermissao = null;
	private int qtdeHerdeiros = 0;
  private int parentId = 0;
  private boolean habilitado = false;
			
	public ItemMenuTO() {}
	
	/********************************************************************
	 * Construtor alternativo do bean
	 *   @param codMenu - codigo do item
	 *   @param descrMenu - nome da descrição do item de menu
	 *   @param urlMenu - url para acesso ao conteúdo do item de menu
	 *   @param nivelMenu - nivel da hierarquia do item de menu
	 *   @param tpPermissao - tipo de responsabilidade para acesso ao item de menu
	 *   @param qtde - quantidade de sub-itens
	 ********************************************************************/	
	public ItemMenuTO(int codMenu, String descrMenu, String urlMenu, int nivelMenu, String tpPermissao, int qtde,
                    int parent, boolean habilita)
	{
		codigoMenu = codMenu;
		descricao = descrMenu;
        url = urlMenu;
		nivel = nivelMenu;
		tipoPermissao = tpPermissao;
    qtdeHerdeiros = qtde;
    parentId = parent;
    habilitado = habilita;
	}
	
  /**
   * Copies a tree node and builds the link URL from it. qtdeHerdeiros and tipoPermissao are not
   * copied, so they keep 0 and null.
   */
  public ItemMenuTO(NoMenuTO nodo) {
    codigoMenu = nodo.getCodigoMenu();
    codigoAmbiente = nodo.getCodigoAmbiente();
    descricao = nodo.getDescricaoMenu();
    nivel = nodo.getNivel();
    url = nodo.getDescricaoUrl();
    parentId = nodo.getCodigoPai();
    habilitado = nodo.isHabilitado();
    // A null or empty URL is kept as is, with no parameters added.
    if (url != null && url.compareTo("")!=0) {
      // The parameters are joined with "?" or "&" depending on whether the URL already has a
      // query. Example: "pagina.jsp" for menu 12 in ambiente 3 becomes
      // "pagina.jsp?cdMenu=12&cdAmbiente=3", and "pagina.jsp?x=1" becomes
      // "pagina.jsp?x=1&cdMenu=12&cdAmbiente=3".
      if (url.indexOf("?") < 0) {
        url += "?cdMenu=" + codigoMenu + "&cdAmbiente="+codigoAmbiente;
      } else {
        url += "&cdMenu=" + codigoMenu + "&cdAmbiente="+codigoAmbiente;
      }
      // tpConta is appended only when the node's permission type is not 0.
      if (nodo.getTipoPermissao()!=0) {
        url += "&tpConta=" + nodo.getTipoPermissao();
      }
    }
	}
  
	/********************************************************************
	 * Método getCodigoMenu
	 *   @return código da operação associado ao item
	 ********************************************************************/	
	public int getCodigoMenu()
	{
		return codigoMenu;
	}
	
	/********************************************************************
	 * Método getDescricao
	 *   @return descrição do item de menu
	 ********************************************************************/	
	public String getDescricao()
	{
		return descricao;
	}
	
	/********************************************************************
	 * Método getNivel
	 *   @return nivel hierárquico do item de menu
	 ********************************************************************/	
	public int getNivel()
	{
		return nivel;
	}
	
  /********************************************************************
   * Método getQtdeHerdeiros
   *   @return quantidade de herdeiros que este item possui
   ********************************************************************/ 
  public int getQtdeHerdeiros()
  {
    return qtdeHerdeiros;
  }
  
	/********************************************************************
	 * Método getTipoPermissao
	 *   @return tipo de responsabilidade que o usuário deve habilitar 
	 * para ter acesso ao item de menu
	 ********************************************************************/	
	public String getTipoPermissao()
	{
		return tipoPermissao;
	}
	
	/********************************************************************
	 * Método getUrl
	 *   @return URL relativa ao projeto onde localiza-se o conteudo do item de menu
	 ********************************************************************/	
	public String getUrl()
	{
		return url;
	}
		
	/********************************************************************
	 * Método setCodigoMenu
	 *   @param novoCodigo - novo valor a ser atribuido ao campo
	 ********************************************************************/	
	public void setCodigoMenu(int novoCodigo)
	{
		codigoMenu = novoCodigo;
	}
	
	/********************************************************************
	 * Método setDescricao
	 *   @param novaDescricao - nova descrição do item de menu
	 ********************************************************************/	
	public void setDescricao(String novaDescricao)
	{
		descricao = novaDescricao;
	}
	
	/********************************************************************
	 * Método setNivel
	 *   @param novoNivel - novo valor para o nível do item de menu na hierarquia do menu
	 ********************************************************************/	
	public void setNivel(int novoNivel)
	{
		nivel = novoNivel;
	}

  /********************************************************************
   * Método setQtdeHerdeiros
   *   @param novaQtde - nova quantidade de herdeiros do item de menu
   ********************************************************************/ 
  public void setQtdeHerdeiros(int novaQtde)
  {
    qtdeHerdeiros = novaQtde;
  }
	
	/********************************************************************
	 * Método setTipoPermissao
	 *   @param novoTipo - novo tipo de responsabilidade para acessar o item de menu
	 ********************************************************************/	
	public void setTipoPermissao(String novoTipo)
	{
		tipoPermissao = novoTipo;
	}
	
	/********************************************************************
	 * Método setUrl
	 *   @param novaUrl - novo valor para o endereço relativo ao projeto para
	 * o conteudo do item de menu
	 ********************************************************************/	
	public void setUrl(String novaUrl)
	{
		// Stores the URL exactly as given. Unlike the node constructor, it adds no cdMenu or
		// cdAmbiente parameters.
		url = novaUrl;
	}

  public int getParentId() {
    return parentId;
  }

  public void setParentId(int novoParent) {
    parentId = novoParent;
  }

  public int getCodigoAmbiente() {
    return codigoAmbiente;
  }

  public void setCodigoAmbiente(int novoAmbiente) {
    codigoAmbiente = novoAmbiente;
  }
  public boolean isHabilitado() {
    return habilitado;
  }

  public void setHabilitado(boolean novoHabilitado) {
    habilitado = novoHabilitado;
  }

}
