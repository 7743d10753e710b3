/*
 * Checked exception reporting that a child already exists; the int constructor puts the given
 * sequence value into its message.
 */
package br.com.elnoza.netEmpresa.negocio.menu;

public class FilhoJaExisteException extends Exception {
  public FilhoJaExisteException() { }
  public FilhoJaExisteException(String mensagem) { super(mensagem); }
  public FilhoJaExisteException(int valorSequencial) {
    super(new StringBuffer("Filho ").append(valorSequencial).append(" já existe.").toString());
  }
}
