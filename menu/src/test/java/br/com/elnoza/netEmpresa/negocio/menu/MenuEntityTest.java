/*
 * Loads menu rows under 9901 once, starts MenuEntity with its log captured in a StringWriter, and
 * checks the side menu, the menu tree with its access flags, and the path MenuHelper builds for a
 * request. The tree rows include a duplicate sibling and an orphan whose log messages are checked.
 */
package br.com.elnoza.netEmpresa.negocio.menu;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static util.BaseDadosTeste.executar;

import br.com.elnoza.netEmpresa.negocio.procurador.ProcuradorPK;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.junit.BeforeClass;
import org.junit.Test;

import util.BaseDadosTeste;

public class MenuEntityTest {

  private static final ProcuradorPK PROCURADOR = new ProcuradorPK(9901, 1);

  private static final StringWriter LOG = new StringWriter();

  private static MenuEntity entidade;

  /**
   * Description "Menu n" and page "menun.jsp" come from the code; the last three values are the
   * same in every row.
   */
  private static void menu(int cdMenu, int nivel, int cdPai, int sequencial, String tpPermissao) throws Exception {
    executar("INSERT INTO Menu VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        9901, cdMenu, "Menu " + cdMenu, "menu" + cdMenu + ".jsp", nivel, cdPai, sequencial, tpPermissao, 1, 2, 3);
  }

  @BeforeClass
  public static void carregar() throws Exception {
    BaseDadosTeste.registrarFabricas();
    executar("DELETE FROM MenuLateral WHERE cdEmpresa = 9901");
    executar("DELETE FROM Menu WHERE cdAmbiente = 9901");
    executar("DELETE FROM MenuProcurador WHERE cdAmbiente = 9901");
    // Group 10 is inserted in sequence 0, 2, 1, and the test expects Saldo before Extrato, in
    // sequence order.
    executar("INSERT INTO MenuLateral VALUES (9901, 1, ?, ?, ?, ?, ?)", 10, 0, "Contas", "contas.jsp", true);
    executar("INSERT INTO MenuLateral VALUES (9901, 1, ?, ?, ?, ?, ?)", 10, 2, "Extrato", "extrato.jsp", true);
    executar("INSERT INTO MenuLateral VALUES (9901, 1, ?, ?, ?, ?, ?)", 10, 1, "Saldo", "saldo.jsp", true);
    executar("INSERT INTO MenuLateral VALUES (9901, 1, ?, ?, ?, ?, ?)", 20, 0, "Pagamentos", null, true);
    // Stored disabled, Boleto shows as Boleto(-) in descreverLinks.
    executar("INSERT INTO MenuLateral VALUES (9901, 1, ?, ?, ?, ?, ?)", 20, 1, "Boleto", "boleto.jsp", false);
    menu(1, 0, 0, 0, null);
    menu(2, 1, 1, 10, "C");
    menu(3, 1, 1, 20, null);
    menu(4, 2, 2, 10, null);
    // Menu 5 repeats parent 2 and sequence 10 of menu 4 and is left out; menu 6 names parent 77,
    // which does not exist.
    menu(5, 2, 2, 10, null);
    menu(6, 2, 77, 30, null);
    // Procurador 9901/1 gets menu 2 as S and menu 3 as N; menus 1 and 4 have no row.
    executar("INSERT INTO MenuProcurador VALUES (9901, ?, 9901, 1, ?), (9901, ?, 9901, 1, ?)", 2, "S", 3, "N");

    entidade = MenuEntity.getMenuEntity();
    entidade.inicializar(new PrintWriter(LOG, true));
  }

  private static String descreverLinks(GrupoMenu grupo) {
    List<String> links = new ArrayList<>();
    for (Iterator it = grupo.getLinks(); it.hasNext();) {
      LinkMenu link = (LinkMenu) it.next();
      links.add(link.getDescricao() + (link.getHabilitado() ? "" : "(-)"));
    }
    return grupo.getDescricao() + links;
  }

  @Test
  public void menuLateralPorNivel() {
    List<String> grupos = new ArrayList<>();
    for (Iterator it = entidade.getMenu(PROCURADOR, '1').getGrupos(); it.hasNext();) {
      grupos.add(descreverLinks((GrupoMenu) it.next()));
    }
    assertEquals(List.of("Contas[Saldo, Extrato]", "Pagamentos[Boleto(-)]"), grupos);
    // B and X give no menu, while an unknown procurador with M gets one with no groups.
    assertNull(entidade.getMenu(PROCURADOR, 'B'));
    assertNull(entidade.getMenu(PROCURADOR, 'X'));
    assertFalse(entidade.getMenu(new ProcuradorPK(9901, 99), 'M').getGrupos().hasNext());
  }

  @Test
  public void arvoreDoAmbienteSemRepetidoNemOrfao() throws Exception {
    NoMenuTO raiz = entidade.getMenuAmbiente(PROCURADOR, 9901);
    List<String> nos = new ArrayList<>();
    for (Object o : raiz.getItemMenuArrayList(0)) {
      ItemMenuTO item = (ItemMenuTO) o;
      nos.add(item.getCodigoMenu() + "/" + item.getNivel() + (item.isHabilitado() ? "+" : "-"));
    }
    // Parents come before their children, and only menu 2, marked S, is enabled.
    assertEquals(List.of("1/0-", "2/1+", "4/2-", "3/1-"), nos);
    // Menu 2's tpPermissao C is appended as tpConta after cdMenu and cdAmbiente.
    assertEquals("menu2.jsp?cdMenu=2&cdAmbiente=9901&tpConta=C", new ItemMenuTO(raiz.getFilho(0)).getUrl());
    assertTrue(LOG.toString(), LOG.toString().contains("Filho 10 do no 2 ja existe.Menu 5(5)"));
    assertTrue(LOG.toString(), LOG.toString().contains("Nó Pai (Codigo=77) do no Menu 6(6) não encontrado."));
    assertNull(entidade.getMenuAmbiente(PROCURADOR, 9909));
  }

  @Test
  public void caminhoDoServicoDaRequisicao() throws Exception {
    HttpServletRequest request = mock(HttpServletRequest.class);
    when(request.getParameter("cdAmbiente")).thenReturn("9901");
    when(request.getParameter("cdMenu")).thenReturn("4");
    MenuHelper helper = MenuHelper.getInstance();
    // Values come only as parameters here, since unstubbed getAttribute returns null on a Mockito
    // mock. The path runs from the root down to menu 4.
    assertArrayEquals(new String[] {"Menu 1", "Menu 2", "Menu 4"}, helper.obterCaminhoServico(request));

    HttpServletRequest porAtributo = mock(HttpServletRequest.class);
    when(porAtributo.getAttribute("cdAmbiente")).thenReturn("9901");
    when(porAtributo.getAttribute("cdMenu")).thenReturn("3");
    assertArrayEquals(new String[] {"Menu 1", "Menu 3"}, helper.obterCaminhoServico(porAtributo));

    when(porAtributo.getAttribute("cdMenu")).thenReturn("999");
    // An unknown or missing cdMenu gives null, while a non-numeric one throws
    // NumberFormatException.
    assertNull(helper.obterCaminhoServico(porAtributo));
    when(porAtributo.getAttribute("cdMenu")).thenReturn(null);
    assertNull(helper.obterCaminhoServico(porAtributo));
    when(porAtributo.getAttribute("cdMenu")).thenReturn("x");
    assertThrows(NumberFormatException.class, () -> helper.obterCaminhoServico(porAtributo));
  }
}
