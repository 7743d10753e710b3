/*
 * Checks that FiltroExecucaoServico passes a request from a listed address down the chain without
 * touching the response. Any other address gets the XML status -9000001, and the address and
 * nutransacao are logged to the PrintWriter found under the context attribute logGeral.
 */
package br.com.elnoza.netEmpresa.util;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.junit.Test;

public class FiltroExecucaoServicoTest {

	@Test
	public void passaEnderecoListadoERecusaOutro() throws Exception {
		StringWriter logGeral = new StringWriter();
		ServletContext contexto = mock(ServletContext.class);
		when(contexto.getAttribute("logGeral")).thenReturn(new PrintWriter(logGeral, true));
		FilterConfig config = mock(FilterConfig.class);
		when(config.getInitParameter("validos")).thenReturn("127.0.0.1, 0:0:0:0:0:0:0:1");
		when(config.getServletContext()).thenReturn(contexto);
		FiltroExecucaoServico filtro = new FiltroExecucaoServico();
		filtro.init(config);

		ServletRequest listado = mock(ServletRequest.class);
		// The IPv6 loopback is the second list entry, after a comma and a space, yet must be
		// recognised.
		when(listado.getRemoteAddr()).thenReturn("0:0:0:0:0:0:0:1");
		ServletResponse resposta = mock(ServletResponse.class);
		FilterChain chain = mock(FilterChain.class);
		filtro.doFilter(listado, resposta, chain);
		verify(chain).doFilter(listado, resposta);
		verifyNoInteractions(resposta);

		ServletRequest outro = mock(ServletRequest.class);
		when(outro.getRemoteAddr()).thenReturn("127.0.0.2");
		when(outro.getParameter("nutransacao")).thenReturn("15");
		StringWriter xml = new StringWriter();
		when(resposta.getWriter()).thenReturn(new PrintWriter(xml, true));
		filtro.doFilter(outro, resposta, chain);
		verifyNoMoreInteractions(chain);
		assertTrue(xml.toString(), xml.toString().contains("<TransacaoEfetuada Status=\"-9000001\">"));
		// println ends lines with System.lineSeparator, so splitting on it gives one entry per
		// logged line. Four exist by then, the last two describing the refusal, with the double
		// space before the colon kept exactly.
		String[] linhas = logGeral.toString().split(System.lineSeparator());
		assertEquals(4, linhas.length);
		assertEquals("FiltroExecucaoServico: ip origem  : '127.0.0.2'", linhas[2]);
		assertEquals("FiltroExecucaoServico: nutransacao  : '15'", linhas[3]);
	}
}
