/*
 * Loads menu data through stored procedures and turns the rows into in-memory structures. getMenu
 * uses the access level to decide whether to call getMenuProcurador, which folds flat rows into
 * GrupoMenu objects holding LinkMenu lists inside a Menu. getMenuAmbiente and getCaminhoMenu build
 * NoMenuTO trees rooted at the first row kept. Each query borrows a connection from the factory
 * and closes the result set, statement and connection before returning. One lazily created
 * instance is shared through getMenuEntity, so its factory and log writer are common to every
 * caller.
 */
package br.com.elnoza.netEmpresa.negocio.menu;

import br.com.elnoza.netEmpresa.negocio.procurador.ConstantesProcurador;
import br.com.elnoza.netEmpresa.negocio.procurador.ProcuradorPK;

import java.io.PrintWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import util.dataAccess.jdbc.DbConnectionFactory;
import util.dataAccess.jdbc.DbConnectionFactoryHome;

public class MenuEntity {
  /**
   * Shared instance returned by getMenuEntity; it is null until first requested or after
   * setMenuEntity(null).
   */
  private static MenuEntity singleton;
  
  /**
   * Looked up once in the constructor; each query method takes a new connection from it.
   */
  private DbConnectionFactory connFactory;

  /**
   * Autoflushing writer on standard output for menu-building errors; inicializar replaces it.
   */
  private PrintWriter log = new PrintWriter(System.out, true);
  
  /**
   * 1-based JDBC parameter indexes for the stored-procedure calls.
   */
  private final static int NUMERO_UM = 1;
  private final static int NUMERO_DOIS = 2;
  private final static int NUMERO_TRES = 3;
  
	/**
	 * Private, so instances come only from getMenuEntity, and the factory lookup happens once per
	 * instance.
	 */
	private MenuEntity()
	{
    connFactory = DbConnectionFactoryHome.getHome().lookupFactory("NetEmpresaConnectionFactory");
  }
  
	/**
	 * Replaces the shared instance; passing null makes the next getMenuEntity call build a new one
	 * with a fresh factory lookup.
	 */
	public static void setMenuEntity(MenuEntity menuEntity) 
	{
		singleton = menuEntity;
	}
	
  public static MenuEntity getMenuEntity() 
	{
    if (singleton == null) {
      singleton = new MenuEntity();
    }
		return singleton;
	}
  
  /**
   * Folds the side-menu rows for a company and proxy into groups of links, in row order. Example:
   * rows (group 1, link 0), (1, 10), (1, 11), (2, 0) give group 1 with links 10 and 11, then group
   * 2 with an empty list. An SQLException returns null, and other exceptions propagate after
   * cleanup.
   */
  public Menu getMenuProcurador(ProcuradorPK procurador) {
    Menu menu = null;
    Connection conn = null;
    CallableStatement call=null;
    ResultSet resultSet = null;

    try {
      conn = connFactory.getConnection();
      call = conn.prepareCall("{call spb_obtMenuLateral(?,?)}");
      call.setInt(NUMERO_UM, procurador.getCdEmpresa());
      call.setInt(NUMERO_DOIS, procurador.getCdProcurador());

      resultSet = call.executeQuery();
      int cdMenuGrupo;
      int cdLinkMenu;
      String descricao;
      String url;
      boolean habilitado;
      int contadorServicos = 0;
      ArrayList links = new ArrayList();
      ArrayList grupos = new ArrayList();
      GrupoMenu grupo = null;
      // Links are attached by row position, not by matching cdMenuGrupo. Link rows that come
      // before the first group row stay in the list and end up in the first group.
      while (resultSet.next()) {
        cdMenuGrupo = resultSet.getInt("cdMenuGrupo");
        cdLinkMenu = resultSet.getInt("cdLinkMenu");
        descricao = resultSet.getString("dsMenuServico");
        url = resultSet.getString("dsUrl");
        habilitado = resultSet.getBoolean("bLinkHabilitado");
        contadorServicos++;
        // Linha sem link inicia um novo grupo
        if (cdLinkMenu == 0) {
          // Closes the previous group with the links gathered since it started, then starts a new
          // list so that groups do not share one.
          if (grupo != null) {
            grupo.setLinks(links);
            links = new ArrayList();
            grupos.add(grupo);
          }
          // The group starts without links, and its iterator exists only once setLinks runs.
          grupo = new GrupoMenu(null, habilitado, descricao, cdMenuGrupo, url);            
        } else {

          LinkMenu link = new LinkMenu(habilitado, descricao, cdMenuGrupo, cdLinkMenu, url);
          links.add(link);
        }
      }

      // Flushes the last group, since no later group row closes it; with no group rows at all,
      // grupos stays empty.
      if (grupo != null) {
        grupo.setLinks(links);
        links = new ArrayList();
        grupos.add(grupo);
      }

      menu = new Menu(grupos);
      
    } catch (SQLException erroSql) {
      // Database errors reach the caller only as a null menu.
      menu = null;
    } finally {
      // Each close is guarded on its own, so a failure in one still lets the others run.
      if (resultSet != null) {
        try {
          resultSet.close();
        } catch (SQLException erroSql) {
          erroSql.printStackTrace();
        }
      }
      if (call != null) {
        try {
          call.close();
        } catch (SQLException erroSql) {
          erroSql.printStackTrace();
        }
      }
      if (conn != null) {
        try {
          conn.close();
        } catch (SQLException erroSql) {
          erroSql.printStackTrace();
        }
      }
    }
    return menu;
  }

  /**
   * Only the four procurator levels load a menu; the two other named levels and any unknown level
   * return null.
   */
  public Menu getMenu(ProcuradorPK procurador, char nivel) {

    Menu menu = null;
    switch (nivel) {
      case ConstantesProcurador.NIVEL_1:
      case ConstantesProcurador.NIVEL_2:
      case ConstantesProcurador.NIVEL_3:
      case ConstantesProcurador.NIVEL_MASTER:
        menu = getMenuProcurador(procurador);
        break;
      case ConstantesProcurador.NIVEL_MASTER_BRADESCO:
      case ConstantesProcurador.NIVEL_OPERADOR:
        break;
      default:
        menu = null;
    }
    return menu;
  }
  
  /**
   * Builds the menu tree for one environment and proxy. Any exception during the query or the tree
   * building is logged and returns null, while errors linking single nodes are logged per node and
   * do not stop the build.
   */
  public NoMenuTO getMenuAmbiente(ProcuradorPK procurador, int ambiente) {
      NoMenuTO noRaiz = null;
      Connection conn = null;
      ResultSet resultSet = null;
      NoMenuTO noMenu = null;
      CallableStatement call = null;

      try {
        conn = connFactory.getConnection();
        
        call = conn.prepareCall("{call pSelMenuLateral01(?,?,?)}");
        call.setInt(NUMERO_UM, ambiente);
        call.setInt(NUMERO_DOIS,procurador.getCdEmpresa());
        call.setInt(NUMERO_TRES, procurador.getCdProcurador());
        resultSet = call.executeQuery();
        
        int codigoAmbiente;
        int codigoMenu;
        String descricaoMenu;
        String descricaoUrl;
        int nivel;
        int codigoPai;
        int valorSequencial ;
        String tpPermissao;
        char tipoPermissao;
        String st;
        boolean habilitado;
        int grupo;
        int servico;
        int operacao;
        String habilita;
        ArrayList nosmenu = new ArrayList();
        while (resultSet.next()) {
          codigoAmbiente = resultSet.getInt("cdambiente");
          codigoMenu = resultSet.getInt("cdmenu");
          descricaoMenu = resultSet.getString("dsmenu");
          descricaoUrl = resultSet.getString("dsurl");
          nivel = resultSet.getInt("idnivel");
          codigoPai = resultSet.getInt("cdmenuparent");
          valorSequencial = resultSet.getInt("vrsequencial");
          // Reset on each row. A null tppermissao is stored as the zero char, otherwise only its
          // first character is kept; an empty string would throw in charAt and, through the outer
          // catch, make the whole result null.
          tipoPermissao = 0;
          tpPermissao = resultSet.getString("tppermissao");
          if (tpPermissao != null) {
            tipoPermissao = tpPermissao.charAt(0);
          }
          // Only a value starting with 'S' enables the node; null or any other letter leaves it
          // disabled.
          habilitado=false;
          
          habilita = resultSet.getString("stHabilitado");
          if (habilita != null) {
            if (habilita.charAt(0) == 'S') {
              habilitado = true;
            }
          }
          grupo = resultSet.getInt("cdGrupo");
          servico = resultSet.getInt("cdServico");
          operacao = resultSet.getInt("cdOperacao");
          noMenu = new NoMenuTO(codigoAmbiente, codigoMenu, descricaoMenu, descricaoUrl, 
                                nivel, codigoPai, valorSequencial, tipoPermissao, 
                                grupo, servico, operacao, habilitado);
          nosmenu.add(noMenu);
        }
        // Released before the tree is built, and nulled so the finally block does not close them a
        // second time.
        resultSet.close(); resultSet=null;
        call.close();call=null;
        conn.close();conn = null;
        
        // O primeiro no lido e a raiz; os demais sao pendurados nela
        for (int row = 0; row < nosmenu.size(); row++) {
          noMenu = (NoMenuTO)nosmenu.get(row);
          // Each later node goes through the root's addDescendente. Its two checked exceptions are
          // logged with the node's codes, and the loop moves on to the next node.
          if (noRaiz == null) {
            noRaiz = noMenu;
          } else {
            try {
              noRaiz.addDescendente(noMenu);
            } catch (FilhoJaExisteException erroJaExiste) {
              st = new StringBuffer("[MenuEntity] : Erro na geração do menu: ").
                  append("Filho ").append(noMenu.getValorSequencial()).append(" do no ").append(noMenu.getCodigoPai()).
                  append(" ja existe.").append(noMenu.getDescricaoMenu()).append("(").append(noMenu.getCodigoMenu()).append(")").toString();
              log.println(st);
            } catch (FilhoNaoEncontradoException erroNaoEncontrado) {
              st = new StringBuffer("[MenuEntity] : Erro na geração do menu: ").
                  append("Nó Pai (Codigo=").append(noMenu.getCodigoPai()).append(") do no ").append(noMenu.getDescricaoMenu()).append("(").append(noMenu.getCodigoMenu()).
                  append(") não encontrado.").toString();
              log.println(st);
            }
          }
        }

      } catch (Exception e) {
        // Catches runtime errors from the row loop as well, so a failure anywhere discards any
        // partial tree.
        String st = new StringBuffer("[MenuEntity] : ").append("Erro na geração do menu: ").append(e.getMessage()).toString();
        log.println(st);
        noRaiz = null;

        
      } finally {
        // These closes act only when an exception left a resource open, because the normal path
        // nulls all three. A connection-close error is printed to the log, and the others go to
        // standard error.
        if (resultSet != null) {
          try {
            resultSet.close();
          } catch (SQLException erroSql) {
            erroSql.printStackTrace();
          }
        }
        if (call != null) {
          try {
            call.close();
          } catch (SQLException erroSql) {
            erroSql.printStackTrace();
          }
        }
        if (conn != null) {
          try {
            conn.close();
          } catch (SQLException erroSql) {
            erroSql.printStackTrace(log);
          }
        }

      }
      return noRaiz;
    }

	/**
	 * Builds the path rows for one menu code in an environment into a tree, as getMenuAmbiente
	 * does, but no enabled column is read, so every node is disabled. Rows with a menu code of
	 * zero or less are skipped, and the first row kept becomes the root.
	 */
	public NoMenuTO getCaminhoMenu(int ambiente, int menu)
	{
		NoMenuTO noRaiz = null;
		NoMenuTO noMenu = null;
		Connection conn = null;
		CallableStatement call = null;
		ResultSet resultSet = null;

		try
		{
			conn = connFactory.getConnection();
		    
		    call = conn.prepareCall("{call pSelCaminhoMenu01(?, ?)}");
		    call.setInt(NUMERO_UM, ambiente);
		    call.setInt(NUMERO_DOIS, menu);

			resultSet = call.executeQuery();

		  int codigoAmbiente    = 0;
			int codigoMenu        = 0;
			String descricaoMenu  = null;
			String descricaoUrl   = null;
			int nivel             = 0;
			int codigoPai         = 0;
			int valorSequencial   = 0;
			char tipoPermissao    = 0;
			String tpPermissao    = null;
			int grupo             = 0;
			int servico           = 0;
			int operacao          = 0;

  		ArrayList nosmenu = new ArrayList();


			while (resultSet.next())
			{
        codigoAmbiente  = resultSet.getInt("cdAmbiente");
        codigoMenu      = resultSet.getInt("cdmenu");
        descricaoMenu   = resultSet.getString("dsmenu");
        descricaoUrl    = resultSet.getString("dsurl");
        nivel           = resultSet.getInt("idnivel");
        codigoPai       = resultSet.getInt("cdmenuparent");
        valorSequencial = resultSet.getInt("VrSequencial");
        tpPermissao     = resultSet.getString("tppermissao");
				// Set in both branches because the variable lives outside the loop and would
				// otherwise carry the previous row's value.
				if (tpPermissao != null) {
					tipoPermissao   = tpPermissao.charAt(0);
				} else {
					tipoPermissao = 0;
				}
        grupo           = resultSet.getInt("cdGrupo");
        servico         = resultSet.getInt("cdServico");
        operacao        = resultSet.getInt("cdOperacao");
    		noMenu = new NoMenuTO(codigoAmbiente, codigoMenu, descricaoMenu, descricaoUrl,
                                  nivel, codigoPai, valorSequencial, tipoPermissao,
																	grupo, servico, operacao,false);
				nosmenu.add(noMenu);
			}
      
      // Closed and nulled early, as in getMenuAmbiente, so the tree is built without holding the
      // connection.
      resultSet.close(); resultSet=null;
      call.close();call=null;
      conn.close();conn = null;

			for (int row = 0; row < nosmenu.size(); row++) {
				noMenu = (NoMenuTO)nosmenu.get( row );
				if (noMenu.getCodigoMenu() > 0) {
					if (noRaiz == null) {
						noRaiz = noMenu;
					} else {
						try {
							noRaiz.addDescendente(noMenu);
						} catch (FilhoJaExisteException erroJaExiste) {
							log.println("[MenuEntity] : Erro na geração do caminho do menu: Filho "+noMenu.getValorSequencial()+" do no "+noMenu.getCodigoPai()+" ja existe. !="+noMenu.getDescricaoMenu()+"("+noMenu.getCodigoMenu()+")");
						} catch (FilhoNaoEncontradoException erroNaoEncontrado) {
							log.println("[MenuEntity] : Erro na geração do caminho do menu: Filho "+noMenu.getValorSequencial()+" do no "+noMenu.getCodigoPai()+" nao encontrado."+noMenu.getDescricaoMenu()+"("+noMenu.getCodigoMenu()+")");
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure, including one while linking, logs the message and returns null instead
			// of a partial path.
			log.println("[MenuEntity] : Erro na geração do caminho do menu:"+e.getMessage());
			noRaiz = null;
		} finally {
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException erroSql) {
					erroSql.printStackTrace();
				}
			}
			if (call != null) {
				try {
				  call.close();
				} catch (SQLException erroSql) {
					erroSql.printStackTrace();
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException erroSql) {
					erroSql.printStackTrace(log);
				}
			}
		}

		return noRaiz;
	}


  /**
   * Replaces the log writer, which by default writes to System.out.
   */
  public void inicializar(PrintWriter aLog) {
    // Because the instance is shared, the new writer receives the errors from every later caller.
    log = aLog;
    
  }
}
