/*
 * Checks that enviarXML writes the whole document with Status -9000004, each line ended by
 * System.lineSeparator. In the message it escapes &, < and > but leaves double quotes.
 */
package br.com.elnoza.netEmpresa.util;

import static org.junit.Assert.*;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class XmlRespostaDispatcherTest {

	@Test
	public void enviaODocumentoEscapandoAMensagem() {
		StringWriter saida = new StringWriter();
		XmlRespostaDispatcher.enviarXML(new PrintWriter(saida, true), XmlRespostaDispatcher.STATUS_ESTADO_INVALIDO, "a & \"b\" <c>");
		String n = System.lineSeparator();
		assertEquals("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>" + n
				+ "<!DOCTYPE TransacaoEfetuada SYSTEM \"TransacaoEfetuada.dtd\">" + n
				+ "<TransacaoEfetuada Status=\"-9000004\">" + n
				+ "    <Mensagem>a &amp; \"b\" &lt;c&gt;</Mensagem>" + n
				+ "</TransacaoEfetuada>" + n, saida.toString());
	}
}
