/*
 * Builds a five-node menu tree and checks how NoMenuTO flattens it into ItemMenuTO lists, whole or
 * limited to a selected branch, with URLs given extra query parameters. resumo turns a list into
 * "code/level/heirs" tokens so that one string checks both order and counts.
 */
package br.com.elnoza.netEmpresa.negocio.menu;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class NoMenuTOTest {

  private NoMenuTO raiz;

  private static NoMenuTO no(int cdMenu, int cdPai, int sequencial, String url, char tpPermissao) {
    // The fixed 7 is the value the URL assertions read back as cdAmbiente.
    return new NoMenuTO(7, cdMenu, "Menu " + cdMenu, url, 0, cdPai, sequencial, tpPermissao, 1, 2, 3, true);
  }

  private static String resumo(ArrayList itens) {
    List<String> partes = new ArrayList<>();
    for (Object item : itens) {
      ItemMenuTO to = (ItemMenuTO) item;
      partes.add(to.getCodigoMenu() + "/" + to.getNivel() + "/" + to.getQtdeHerdeiros());
    }
    return String.join(" ", partes);
  }

  @Before
  public void montarArvore() throws Exception {
    // Root 1 gets children 2 (sequence 20), 3 (sequence 10) and 5 (sequence 30). Node 4 goes under
    // 2 and is added through the root, which finds the parent by its code.
    raiz = no(1, 0, 0, null, (char) 0);
    raiz.addDescendente(no(2, 1, 20, "pagina.jsp", (char) 0));
    raiz.addDescendente(no(3, 1, 10, "pagina.jsp?x=1", 'C'));
    raiz.addDescendente(no(4, 2, 10, "", (char) 0));
    raiz.addDescendente(no(5, 1, 30, null, (char) 0));
  }

  @Test
  public void arvoreAchatadaEmOrdemComUrls() throws Exception {
    ArrayList itens = raiz.getItemMenuArrayList(0);
    // Children come out by sequence, so 3 precedes 2, and the root counts all four descendants.
    // Parameters follow & after an existing query and ? otherwise, tpConta is added only for 'C',
    // and null or empty URLs are left as they are.
    assertEquals("1/0/4 3/1/0 2/1/1 4/2/0 5/1/0", resumo(itens));
    assertNull(((ItemMenuTO) itens.get(0)).getUrl());
    assertEquals("pagina.jsp?x=1&cdMenu=3&cdAmbiente=7&tpConta=C", ((ItemMenuTO) itens.get(1)).getUrl());
    assertEquals("pagina.jsp?cdMenu=2&cdAmbiente=7", ((ItemMenuTO) itens.get(2)).getUrl());
    assertEquals("", ((ItemMenuTO) itens.get(3)).getUrl());
  }

  @Test
  public void selecionadoExpandeSoORamoDaSelecao() throws Exception {
    // Here the root reports 3 heirs, not 4. Selecting 1 leaves 4 out, and an unknown code leaves
    // only the root.
    assertEquals("1/0/3 3/1/0 2/1/1 4/2/0 5/1/0", resumo(raiz.getItemMenuArrayListSelected(0, 2)));
    assertEquals("1/0/3 3/1/0 2/1/1 5/1/0", resumo(raiz.getItemMenuArrayListSelected(0, 1)));
    // A selected leaf expands the path down to it.
    assertEquals("1/0/3 3/1/0 2/1/1 4/2/0 5/1/0", resumo(raiz.getItemMenuArrayListSelected(0, 4)));
    assertEquals("1/0/3", resumo(raiz.getItemMenuArrayListSelected(0, 99)));
  }

  @Test
  public void filhoRepetidoOuSemPaiERecusado() throws Exception {
    try {
      raiz.addDescendente(no(6, 2, 10, null, (char) 0));
      fail();
    } catch (FilhoJaExisteException e) {
      // Sequence 10 under parent 2 clashes with node 4, so the message names the sequence. The
      // next case names the missing parent code instead.
      assertEquals("Filho 10 já existe.", e.getMessage());
    }
    try {
      raiz.addDescendente(no(6, 99, 10, null, (char) 0));
      fail();
    } catch (FilhoNaoEncontradoException e) {
      assertEquals("Filho 99 não encontrado.", e.getMessage());
    }
    // The rejected additions leave the tree unchanged.
    assertEquals("1/0/4 3/1/0 2/1/1 4/2/0 5/1/0", resumo(raiz.getItemMenuArrayList(0)));
  }
}
