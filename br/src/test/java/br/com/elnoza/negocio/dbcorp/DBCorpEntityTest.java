/*
 * Checks against the test database that DBCorpEntityImpl answers the codes loaded by inicializar
 * and rejects codes that were absent then. It also checks that interrupting its update thread
 * reloads them and that finalizar ends that thread.
 */
package br.com.elnoza.negocio.dbcorp;

import static org.junit.Assert.*;
import static util.BaseDadosTeste.executar;

import org.junit.Test;

import util.BaseDadosTeste;

public class DBCorpEntityTest {

	/**
	 * Finds the update thread by scanning each live thread's stack for DBCorpEntityImpl.run;
	 * returns null until that thread is running, hence the caller's polling.
	 */
	private static Thread threadDeAtualizacao() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement passo : thread.getStackTrace()) {
				if (passo.getClassName().equals(DBCorpEntityImpl.class.getName()) && passo.getMethodName().equals("run")) {
					return thread;
				}
			}
		}
		return null;
	}

	@Test
	public void consultaCodigosCarregadosERecarregaAteFinalizar() throws Exception {
		BaseDadosTeste.registrarFabricas();
		// Deleting first gives every run the same rows: 990001 and 9901 exist, 990002 and 9902 do
		// not.
		executar("DELETE FROM MensagemPadraoCICS WHERE IdMSG IN (990001, 990002)");
		executar("DELETE FROM CodigoReceitaGPS WHERE CdPagamento IN (9901, 9902)");
		executar("INSERT INTO MensagemPadraoCICS VALUES (?, ?)", 990001, "Saldo insuficiente");
		executar("INSERT INTO CodigoReceitaGPS VALUES (?, ?, ?, ?)", 9901, "NIT", "Contribuinte individual", "2024-01-31");

		new DBCorpSQLDAOFactory();
		DBCorpEntityImpl entidade = new DBCorpEntityImpl();
		entidade.inicializar();
		Thread atualizador = null;
		try {
			DBCorpEntity dbCorp = DBCorpEntity.getInstance();
			assertSame(entidade, dbCorp);
			assertEquals("Saldo insuficiente", dbCorp.getMensagemDetalhada(990001));
			CodigoReceitaGPSTO gps = dbCorp.getReceitaGPS(9901);
			assertEquals("NIT", gps.getCdIdentificacao());
			assertEquals("Contribuinte individual", gps.getDsPagamento());
			assertEquals("2024-01-31", gps.getDtUltimaAtualizacao());
			assertThrows(CodigoInvalidoException.class, () -> dbCorp.getMensagemDetalhada(990002));
			assertThrows(CodigoInvalidoException.class, () -> dbCorp.getReceitaGPS(9902));

			// Woken before horaAtualizacao without finalizar, the thread reloads at once.
			executar("INSERT INTO MensagemPadraoCICS VALUES (?, ?)", 990002, "Nova mensagem");
			while ((atualizador = threadDeAtualizacao()) == null) {
				Thread.sleep(10);
			}
			atualizador.interrupt();
			String nova = null;
			// Polls up to 100 times at 100 ms, about 10 seconds, until the reload makes 990002
			// resolvable.
			for (int i = 0; i < 100 && nova == null; i++) {
				Thread.sleep(100);
				try {
					nova = dbCorp.getMensagemDetalhada(990002);
				} catch (CodigoInvalidoException e) {
					// not reloaded yet
				}
			}
			assertEquals("Nova mensagem", nova);
		} finally {
			entidade.finalizar();
		}
		// Allows 10 seconds for the thread to end after finalizar before isAlive is checked.
		atualizador.join(10000);
		assertFalse(atualizador.isAlive());
	}
}
