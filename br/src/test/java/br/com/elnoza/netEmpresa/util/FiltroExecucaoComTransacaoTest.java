/*
 * Drives one FiltroExecucaoComTransacao, set up once with two allowed addresses, through mocked
 * requests, responses and chains. A pass must call the chain and put TransacaoTO and DadosPostTO
 * on the request without writing anything. A refusal must leave the chain untouched and write an
 * XML reply, whose status and message are compared.
 */
package br.com.elnoza.netEmpresa.util;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static util.BaseDadosTeste.executar;

import br.com.elnoza.netEmpresa.negocio.transacao.TransacaoTO;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.junit.BeforeClass;
import org.junit.Test;

import util.BaseDadosTeste;

public class FiltroExecucaoComTransacaoTest {

	private static FiltroExecucaoComTransacao filtro = new FiltroExecucaoComTransacao();

	@BeforeClass
	public static void carregar() throws Exception {
		BaseDadosTeste.registrarFabricas();
		// Rows: 990011 pending with post data, 990012 in state E with post data, 990013 pending
		// without post data; 990019 is never inserted.
		executar("DELETE FROM Transacao WHERE nuTransacao IN (990011, 990012, 990013)");
		executar("DELETE FROM DadosPost WHERE nuTransacao IN (990011, 990012, 990013)");
		executar("INSERT INTO Transacao VALUES (?, ?), (?, ?), (?, ?)", 990011, "P", 990012, "E", 990013, "P");
		executar("INSERT INTO DadosPost VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
				990011, "http://localhost/dispatcher", "assinado", "extra", 990012, "u", "t", "d");

		FilterConfig config = mock(FilterConfig.class);
		when(config.getInitParameter("validos")).thenReturn("127.0.0.1, 0:0:0:0:0:0:0:1");
		when(config.getServletContext()).thenReturn(mock(ServletContext.class));
		filtro.init(config);
	}

	private static String filtrar(String ip, String nutransacao, ServletRequest request, FilterChain chain) throws Exception {
		when(request.getRemoteAddr()).thenReturn(ip);
		when(request.getParameter("nutransacao")).thenReturn(nutransacao);
		ServletResponse resposta = mock(ServletResponse.class);
		StringWriter xml = new StringWriter();
		// The reply lands in the StringWriter, so an empty result means nothing was written.
		when(resposta.getWriter()).thenReturn(new PrintWriter(xml, true));
		filtro.doFilter(request, resposta, chain);
		return xml.toString();
	}

	private static String status(String ip, String nutransacao) throws Exception {
		FilterChain chain = mock(FilterChain.class);
		String xml = filtrar(ip, nutransacao, mock(ServletRequest.class), chain);
		verifyNoInteractions(chain);
		// (?s) lets .* cross line breaks, reducing the document to status and message, e.g.
		// "-9000003 Erro = ...". Without a match the whole XML comes back and shows in the
		// failure.
		return xml.replaceAll("(?s).*Status=\"(-\\d+)\">\\s*<Mensagem>(.*)</Mensagem>.*", "$1 $2");
	}

	@Test
	public void transacaoPendenteComDadosPostPassa() throws Exception {
		ServletRequest request = mock(ServletRequest.class);
		FilterChain chain = mock(FilterChain.class);
		assertEquals("", filtrar("127.0.0.1", "990011", request, chain));
		// The response is matched with any(), so only the request must be passed on as given.
		verify(chain).doFilter(eq(request), any());
		verify(request).setAttribute(eq("TransacaoTO"), argThat(to -> ((TransacaoTO) to).getNuTransacao() == 990011));
		verify(request).setAttribute(eq("DadosPostTO"), argThat(dados -> ((DispatcherTO) dados).getUrlDispatcher().equals("http://localhost/dispatcher")));
	}

	@Test
	public void recusasComSeusStatus() throws Exception {
		assertEquals("-9000002 Erro = nuTransacao n\u00e3o enviado ou com formato inv\u00e1lido", status("127.0.0.1", null));
		assertEquals("-9000002 Erro = nuTransacao n\u00e3o enviado ou com formato inv\u00e1lido", status("127.0.0.1", "abc"));
		assertEquals("-9000003 Erro = transa\u00e7\u00e3o n\u00e3o encontrada", status("127.0.0.1", "990019"));
		// 990012 is refused for its state E despite its post data; pending 990013 gets the same
		// status with a note on the missing DadosPost.
		assertEquals("-9000004 Erro = estado inv\u00e1lido da transacao", status("127.0.0.1", "990012"));
		assertEquals("-9000004 Erro = estado inv\u00e1lido da transacao (n\u00e3o encontrou DadosPost)", status("127.0.0.1", "990013"));
		// A valid pending transaction is still refused from an unlisted address.
		assertEquals("-9000001 Erro = ip origem inv\u00e1lido", status("127.0.0.2", "990011"));
	}
}
