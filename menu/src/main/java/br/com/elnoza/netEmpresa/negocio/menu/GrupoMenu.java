/*
 * Holds one menu group row (enabled flag, description, group code, url) plus its links. The links
 * iterator is created once, in the constructor or in setLinks. getLinks hands out that same
 * iterator, so the links can be walked only once, and it stays null while the links are null.
 */
package br.com.elnoza.netEmpresa.negocio.menu;

import java.util.Collection;
import java.util.Iterator;

public class GrupoMenu {

  private Collection links;
  private Iterator iterator;
  private boolean habilitado;
  private String descricao;
  private int cdMenuGrupo;
  private String url;

  protected GrupoMenu(Collection theLinks, boolean hab, String aDescricao, int aCdMenuGrupo, String aUrl) {
    links = theLinks;
    if (theLinks != null) {
      iterator = theLinks.iterator();
    }
    habilitado = hab;
    descricao = aDescricao;
    cdMenuGrupo = aCdMenuGrupo;
    url = aUrl;
  }
  protected void setLinks(Collection theLinks) {
    this.links = theLinks;
    iterator = theLinks.iterator();
  }
  public Iterator getLinks() {
    return iterator;
  }
  public boolean getHabilitado() {return habilitado;}
  public String getDescricao() {return descricao;}
  public int getCdMenuGrupo() {return cdMenuGrupo;}
  public String getUrl() {return url;}
}
