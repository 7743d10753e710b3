package br.com.elnoza.netEmpresa.negocio.menu;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

/**
 * Turns the cdAmbiente and cdMenu of a request into the list of menu descriptions along that path.
 */
public class MenuHelper
{  
  private static MenuHelper instancia;

  private MenuHelper() { }

  /**
   * Creates the instance on the first call.
   */
  public static MenuHelper getInstance()
  {
    if (instancia == null)
    {
      instancia = new MenuHelper();
    }

    return instancia;
  }
  
  /***************************************************************************
	 * Obtem a lista de menus do caminho indicado na requisicao
   *  
   *  @param request - requisicao com os codigos de ambiente e de menu
   *  @return lista - lista de menus do caminho, ou null se nao houver menu
   **************************************************************************/  
  private ArrayList obterCaminhoMenu(HttpServletRequest request) throws Exception
  {
    String cdAmbiente = null;
    String cdMenu = null;
    
    // A request parameter takes precedence over a request attribute of the same name, and the
    // attribute must be a String.
    cdAmbiente = (request.getParameter("cdAmbiente")!=null)?(request.getParameter("cdAmbiente")):((String) request.getAttribute("cdAmbiente"));
    cdMenu = (request.getParameter("cdMenu")!=null)?(request.getParameter("cdMenu")):((String) request.getAttribute("cdMenu"));
    
    int valCdMenu = -1;
    int valCdAmbiente = -1;
    
    NoMenuTO menuTO = null;
    ArrayList lista = null;
    // cdAmbiente is parsed only when cdMenu is non-empty. A missing or non-numeric cdAmbiente, or
    // a non-numeric cdMenu, throws NumberFormatException to the caller.
    if (cdMenu != null && cdMenu.length() > 0) {
      try {
        valCdAmbiente = Integer.parseInt(cdAmbiente);
        valCdMenu = Integer.parseInt(cdMenu);
      }
      catch(NumberFormatException nfe)
      {
        throw nfe;
      }
    }
    
    // Without a positive menu code no query is made and null is returned.
    if (valCdMenu > 0)
    {
      MenuEntity menuEntity = MenuEntity.getMenuEntity();
      
      menuTO = menuEntity.getCaminhoMenu(valCdAmbiente, valCdMenu);
      
      if (menuTO != null)
      {
        try
        {
          lista = obterListaMenu(menuTO);
        }
        catch(Exception e)
        {
          throw e;
        }
      }
    }
    return lista;
  }
  
	/***************************************************************************
	 * Obtem a lista de menus
   *  
   *  @param menuTO - raiz da lista de menus
   *  @return descendentes - lista com o menu e todos os seus descendentes
   **************************************************************************/  
	private ArrayList obterListaMenu(NoMenuTO menuTO)
		throws FilhoNaoEncontradoException
	{
		// Depth-first preorder: the node comes first, then each child's subtree in child order.
		// Example: root A with children B (which has child C) and D gives [A, B, C, D].
		ArrayList descendentes = new ArrayList();

		for(int i = 0; i < menuTO.getQuantidadeFilhos(); i++)
		{
			ArrayList descFilho = obterListaMenu(menuTO.getFilho(i));

			descendentes.addAll(descFilho);
		}

		// Inserted at index 0 after the children are added, so the node comes before its
		// descendants.
		descendentes.add(0, menuTO);

		return descendentes;
	}

  /***************************************************************************
	 * Obtem a lista de caminho para a aplicacao
   *  
   *  @param menu - lista de menus do caminho
   *  @return lista - descricoes dos menus do caminho
   **************************************************************************/  
	private String[] obterCaminhoServico(ArrayList menu)
	{
	  NoMenuTO menuFilho  = null;
	  
    String[] lista  = null;
		
    // One description per node, in the same order as the list.
    lista = new String[menu.size()];
		for(int x = 0; x < menu.size(); x++) {
		  menuFilho = (NoMenuTO)menu.get(x);
		  lista[x] = menuFilho.getDescricaoMenu();
		}
		
		return lista;
	}
  
  /***************************************************************************
	 * Obtem a lista de caminho para a aplicacao
   *  
   *  @param request - requisicao com os codigos de ambiente e de menu
   *  @return caminhoServ - descricoes dos menus do caminho, ou null se nao houver
   **************************************************************************/  
	public String[] obterCaminhoServico(HttpServletRequest request)
	  throws Exception 
	{
	  String[] caminhoServ = null;
	  
	  ArrayList listaMenu = null;
	  
	  try
	  {
	    listaMenu = obterCaminhoMenu(request);
		
	    // A missing menu and an empty list both give null.
	    if (listaMenu != null && listaMenu.size() > 0)
	    {
        caminhoServ = obterCaminhoServico(listaMenu);
	    }
	    
	    return caminhoServ;
	  }
	  catch(Exception excecao)
	  {
	    throw excecao;
	  }
	}
}
