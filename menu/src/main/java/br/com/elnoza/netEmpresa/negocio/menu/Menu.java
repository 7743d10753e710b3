package br.com.elnoza.netEmpresa.negocio.menu;

import java.util.Collection;
import java.util.Iterator;

/**
 * The side menu of a procurador: its groups, in the order MenuEntity read them.
 */
public class Menu {

  private Collection grupos;

  protected Menu(Collection theGrupos) {
    grupos = theGrupos;
  }

  public Iterator getGrupos() {
    return grupos.iterator();
  }
}
