/*
 * Tests the per-thread request contexts and their dotted screen codes.
 */
package br.com.elnoza.netEmpresa.util;

import static org.junit.Assert.*;

import br.com.elnoza.netEmpresa.negocio.servicoOperacao.ServicoOperacaoPK;
import br.com.elnoza.util.AbstractContextoRequisicao;

import org.junit.Test;

public class ContextoRequisicaoTest {

	@Test
	public void codigoTelaDoContextoDaThread() throws Exception {
		ContextoRequisicao ctx = ContextoRequisicao.getInstance();
		ctx.setServicoOperacao(new ServicoOperacaoPK(5, 12, 7));
		ctx.setEtapaServicoOperacao(new EtapaServicoOperacaoPK("1", "03"));
		// Group 5, service 12, steps "1" and "03" and operation 7 give 05.12.01.03.07; the last
		// part is 00 when no code is passed.
		assertEquals("05.12.01.03.07.00", ctx.getCodigoTela());
		// The arguments replace the final code and both steps, "2" and "04" becoming 02 and 04.
		assertEquals("05.12.02.04.07.E1", ctx.getCodigoTela("E1", "2", "04"));
		assertSame(ctx, ContextoRequisicao.getInstance());

		ContextoRequisicao[] outro = new ContextoRequisicao[1];
		Thread thread = new Thread(() -> outro[0] = ContextoRequisicao.getInstance());
		thread.start();
		thread.join();
		assertNotSame(ctx, outro[0]);
		// A new thread gets a context of its own, so its code is all zeros.
		assertEquals("00.00.00.00.00.00", outro[0].getCodigoTela());
	}

	@Test
	public void codigoTelaDoContextoImplELimpeza() throws Exception {
		ContextoRequisicaoImpl ctx = new ContextoRequisicaoImpl();
		ctx.setServicoOperacao(new ServicoOperacaoPK(3, 15, 40));
		ctx.setAgencia(12);
		assertEquals("03.15.02.01.40.E1", ctx.getCodigoTela("E1", "2", "1"));

		// Clearing zeroes the agency and the service operation, while the explicit steps and code
		// still show.
		ctx.limparContextoRequisicao();
		assertEquals(0, ctx.getAgencia());
		assertEquals("00.00.02.01.00.E1", ctx.getCodigoTela("E1", "2", "1"));

		AbstractContextoRequisicao.setInstance(ctx);
		assertSame(ctx, AbstractContextoRequisicao.getInstance());
		Object[] outro = { ctx };
		Thread thread = new Thread(() -> outro[0] = AbstractContextoRequisicao.getInstance());
		thread.start();
		thread.join();
		// setInstance is visible only in the calling thread; another thread sees null.
		assertNull(outro[0]);
	}
}
