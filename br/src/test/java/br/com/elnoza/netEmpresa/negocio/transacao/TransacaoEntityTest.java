/*
 * Runs TransacaoEntity on three numbers: 990001 pending with post data, 990002 in state E without
 * post data, and 990009 never inserted. So the lookups either both succeed, only the post lookup
 * fails, or both fail.
 */
package br.com.elnoza.netEmpresa.negocio.transacao;

import static org.junit.Assert.*;
import static util.BaseDadosTeste.executar;

import br.com.elnoza.netEmpresa.negocio.EntityException;
import br.com.elnoza.netEmpresa.util.DispatcherTO;

import org.junit.Test;

import util.BaseDadosTeste;

public class TransacaoEntityTest {

	@Test
	public void obtemTransacaoEDadosPostOuRecusa() throws Exception {
		BaseDadosTeste.registrarFabricas();
		// Rows of an earlier run are removed so the inserts cannot clash with existing keys.
		executar("DELETE FROM Transacao WHERE nuTransacao IN (990001, 990002)");
		executar("DELETE FROM DadosPost WHERE nuTransacao IN (990001, 990002)");
		executar("INSERT INTO Transacao VALUES (?, ?)", 990001, "P");
		executar("INSERT INTO DadosPost VALUES (?, ?, ?, ?)", 990001, "http://localhost/dispatcher", "assinado", "extra");
		executar("INSERT INTO Transacao VALUES (?, ?)", 990002, "E");

		TransacaoEntity entidade = TransacaoEntity.getTransacaoEntity();
		TransacaoTO to = entidade.obterTransacao(990001);
		assertEquals(990001, to.getNuTransacao());
		assertEquals('P', to.getStTransacao());
		DispatcherTO dadosPost = entidade.obterDadosPost(990001);
		assertEquals("http://localhost/dispatcher", dadosPost.getUrlDispatcher());
		assertEquals("assinado", dadosPost.getTextoAssinado());
		assertEquals("extra", dadosPost.getDadosComplementares());

		assertEquals('E', entidade.obterTransacao(990002).getStTransacao());
		// A transaction row alone is not enough: obterDadosPost needs its own DadosPost row.
		assertThrows(EntityException.class, () -> entidade.obterDadosPost(990002));
		assertThrows(EntityException.class, () -> entidade.obterTransacao(990009));
	}
}
