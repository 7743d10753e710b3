/*
 * Writes a fixed TransacaoEfetuada XML reply to the given writer, with a numeric status attribute
 * and the message escaped for &, < and >.
 */
package br.com.elnoza.netEmpresa.util;

import java.io.PrintWriter;

/**
 *
 * Gera a resposta XML de transacao efetuada.
 *
 */
public final class XmlRespostaDispatcher
{
	public static final int STATUS_IPDISPATCHER_INVALIDO = -9000001;

	public static final int STATUS_NUTRANSACAO_NAOENCONTRADO = -9000002;

	public static final int STATUS_TRANSACAO_NAO_ENCONTRADA = -9000003;

	public static final int STATUS_ESTADO_INVALIDO = -9000004;

	private XmlRespostaDispatcher()
	{
	}

	public static void enviarXML(PrintWriter pw, int status, String mensagem)
	{
		// The declared encoding is just text; the bytes actually written depend on how pw was
		// built.
		pw.println("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
		pw.println("<!DOCTYPE TransacaoEfetuada SYSTEM \"TransacaoEfetuada.dtd\">");
		pw.println("<TransacaoEfetuada Status=\"" + status + "\">");
		pw.println("    <Mensagem>" + escaparXml(mensagem) + "</Mensagem>");
		pw.println("</TransacaoEfetuada>");
	}

	// Escapa os caracteres especiais de XML no texto da mensagem
	private static String escaparXml(String texto)
	{
		if (texto == null)
		{
			// A null message makes the concatenation in enviarXML print the text null inside
			// Mensagem.
			return null;
		}
		StringBuffer sb = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
			// Example: "a<b & c" becomes "a&lt;b &amp; c". Quotes are left as they are, since the
			// text goes only into element content.
			switch (c)
			{
				case '&':
					sb.append("&amp;");
					break;
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					sb.append("&gt;");
					break;
				default:
					sb.append(c);
			}
		}
		return sb.toString();
	}
}
