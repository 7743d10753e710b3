/*
 * Checks which BancoDadosException constructors write to standard error. Forms given a database
 * and a procedure write a line headed database_procedure with the message, code, place or cause
 * they received; the form without them writes nothing.
 */
package util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.SQLException;

import org.junit.Test;

public class BancoDadosExceptionTest {

	private String erroPadrao(Runnable acao) {
		// System.err is swapped for a buffer and restored in finally, so a failing action cannot
		// leave later tests writing into it.
		PrintStream original = System.err;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setErr(new PrintStream(saida, true));
		try {
			acao.run();
		} finally {
			System.setErr(original);
		}
		return saida.toString();
	}

	@Test
	public void formasComBancoEProcedureReportamAMonitoracao() {
		SQLException causa = new SQLException("sem conexao");
		String reportado = erroPadrao(() -> {
			new BancoDadosException("falha", "BD1", "PR_X");
			new BancoDadosException("falha", 12, "L1", "BD1", "PR_Y");
			new BancoDadosException("falha", causa, "BD2", "PR_Z");
			new BancoDadosException(causa, "BD3", "PR_W");
		});
		assertTrue(reportado, reportado.contains("BD1_PR_X: falha"));
		assertTrue(reportado, reportado.contains("BD1_PR_Y: MSG:falha, Codigo:12, Local:L1"));
		assertTrue(reportado, reportado.contains("BD2_PR_Z: MSG:falha, Causa:sem conexao"));
		assertTrue(reportado, reportado.contains("BD3_PR_W: Causa:sem conexao"));
	}

	@Test
	public void formasSemBancoNaoReportam() {
		String reportado = erroPadrao(() -> {
			BancoDadosException e = new BancoDadosException("falha", new SQLException("x"), 7, "L2");
			assertEquals("falha", e.getMessage());
		});
		assertEquals("", reportado);
	}
}
