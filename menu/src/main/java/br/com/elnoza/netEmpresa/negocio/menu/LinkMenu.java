/*
 * Read-only holder for one menu link row: enabled flag, description, url, its link code and the
 * group code it was read with. The protected constructor limits creation to this package and to
 * subclasses.
 */
package br.com.elnoza.netEmpresa.negocio.menu;

public class LinkMenu {

  private boolean habilitado;
  private String descricao;
  private int cdMenuGrupo, cdLinkMenu;
  private String url;

  protected LinkMenu(boolean hab, String aDescricao, int aCdMenuGrupo, int aCdLinkMenu, String aUrl) {
    habilitado = hab;
    descricao = aDescricao;
    cdMenuGrupo = aCdMenuGrupo;
    cdLinkMenu = aCdLinkMenu;
    url = aUrl;
  }

  public boolean getHabilitado() {return habilitado;}
  public String getDescricao() {return descricao;}
  public int getCdMenuGrupo() {return cdMenuGrupo;}
  public int getCdLinkMenu() {return cdLinkMenu;}
  public String getUrl() {return url;}
}
