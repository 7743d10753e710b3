/*
 * Writes lines through FormatadorLog and FormatadorLogImpl, reads the log file back and matches
 * only the lines added since its size was taken. Every line shares one prefix built from the
 * request context, followed by a quoted five-part screen code and the message.
 */
package br.com.elnoza.netEmpresa.util;

import static org.junit.Assert.*;

import br.com.elnoza.netEmpresa.negocio.servicoOperacao.ServicoOperacaoPK;
import br.com.elnoza.util.IFormatadorLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import log.c.apis.ApiLog;

import org.junit.Test;

/**
 * The log stand-in writes to target/teste.log (src/test/resources/apilog.properties).
 */
public class FormatadorLogTest {

	private static final Path ARQUIVO = Paths.get("target", "teste.log");

	/**
	 * A 14-digit field, then CTL, agency 123 padded to five digits, account 4567 to fifteen and
	 * transaction 89 to ten, each followed by a comma.
	 */
	private static final String DATA = "\\d{14},CTL,00123,000000000004567,0000000089,";

	private List<String> linhas() throws Exception {
		// A missing file counts as no lines, so a first run starts from zero.
		return Files.exists(ARQUIVO) ? Files.readAllLines(ARQUIVO) : List.of();
	}

	@Test
	public void gravaLogEscreveUmaLinhaPorChamada() throws Exception {
		ContextoRequisicao ctx = ContextoRequisicao.getInstance();
		ctx.setControle("CTL");
		ctx.setAgencia(123);
		ctx.setConta(4567);
		ctx.setNuTransacao(89);
		ctx.setServicoOperacao(new ServicoOperacaoPK(5, 12, 7));
		ctx.setEtapaServicoOperacao(new EtapaServicoOperacaoPK("1", "03"));
		ctx.setMensagem("ok");
		int antes = linhas().size();

		FormatadorLog log = FormatadorLog.getInstance();
		log.gravaLog(ctx);
		log.gravaLog(ctx, "falhou", FormatadorLog.TIPO_ERRO, 1);
		log.gravaLog(ctx, "aviso", FormatadorLog.TIPO_AVISO, 1, "E9", "2", "4");
		log.gravaLog(ctx, "info", FormatadorLog.TIPO_INFORMACAO, 1, "2", "4");

		List<String> linhas = linhas();
		assertEquals(antes + 4, linhas.size());
		assertTrue(linhas.get(antes), linhas.get(antes).matches(DATA + "'05.12.01.03.07,ok'"));
		// The error type prefixes [ERRO], and the plain call logs the context message ok.
		assertTrue(linhas.get(antes + 1), linhas.get(antes + 1).matches(DATA + "'05.12.01.03.07,\\[ERRO\\]falhou'"));
		// The longer form sets the steps to 2 and 4 and puts E9 before the message; the shorter
		// one changes only the steps.
		assertTrue(linhas.get(antes + 2), linhas.get(antes + 2).matches(DATA + "'05.12.02.04.07,E9 aviso'"));
		assertTrue(linhas.get(antes + 3), linhas.get(antes + 3).matches(DATA + "'05.12.02.04.07,info'"));
	}

	@Test
	public void gravarLogDoFormatadorImpl() throws Exception {
		ContextoRequisicaoImpl ctx = new ContextoRequisicaoImpl();
		ctx.setControle("CTL");
		ctx.setAgencia(123);
		ctx.setConta(4567);
		ctx.setNuTransacao(89);
		ctx.setServicoOperacao(new ServicoOperacaoPK(3, 15, 40));
		ctx.setEtapaServico("2");
		ctx.setEtapaOperacao("1");
		ctx.setLog(new FormatadorLogImpl());
		int antes = linhas().size();

		// The arguments as IFormatadorLog documents them.
		ctx.getLog().gravarLog(ctx, "NETE", 15, IFormatadorLog.TIPO_ERRO, "falhou", "API X");
		ctx.getLog().gravarLog(ctx, "NETE", 15, IFormatadorLog.TIPO_AVISO, "aviso", "API X", "campo=1");

		List<String> linhas = linhas();
		assertEquals(antes + 2, linhas.size());
		assertTrue(linhas.get(antes), linhas.get(antes).matches(DATA + "'03.15.02.01.40,\\[ERRO\\]API X falhou'"));
		// API X precedes the message and the extra text follows it; steps 2 and 1 show as 02.01.
		assertTrue(linhas.get(antes + 1), linhas.get(antes + 1).matches(DATA + "'03.15.02.01.40,API X aviso campo=1'"));
	}

	@Test
	public void instanciaColetadaNaoFechaOLogDasOutras() throws Exception {
		// Extra instances are made and dropped before collection and finalization are requested;
		// the kept ones must still return the same ApiLog objects.
		FormatadorLog log = FormatadorLog.getInstance();
		FormatadorLogImpl impl = new FormatadorLogImpl();
		ApiLog api = log.getLog();
		ApiLog apiImpl = impl.getLog();

		FormatadorLog.getInstance();
		new FormatadorLogImpl();
		System.gc();
		System.runFinalization();

		assertSame(api, log.getLog());
		assertSame(apiImpl, impl.getLog());
	}
}
