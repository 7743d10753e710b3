/*
 * Checked exception reporting that a child was not found; the int constructor builds its message
 * from the given sequence value.
 */
package br.com.elnoza.netEmpresa.negocio.menu;

public class FilhoNaoEncontradoException extends Exception {
  public FilhoNaoEncontradoException() { }
  public FilhoNaoEncontradoException(String mensagem) { super(mensagem); }
  public FilhoNaoEncontradoException(int valorSequencial) {
    super(new StringBuffer("Filho ").append(valorSequencial).append(" não encontrado.").toString());
  }
}
