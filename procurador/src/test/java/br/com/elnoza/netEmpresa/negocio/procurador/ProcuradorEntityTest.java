/*
 * Runs ProcuradorEntity against a database seeded once for the class: two attorneys of company
 * 9901, plus two companies linked to one certificate. It checks lookups by key, by company and
 * authorized code, and the certificate's company list. It also checks null results for missing
 * rows and null columns, and that database failures surface as BancoDadosException. The failure
 * test swaps in a broken connection factory and restores the real ones in finally, so the shared
 * entity stays usable for the other tests.
 */
package br.com.elnoza.netEmpresa.negocio.procurador;

import static org.junit.Assert.*;
import static util.BaseDadosTeste.executar;

import br.com.elnoza.netEmpresa.negocio.NetEmpresaDSDbConnectionFactory;
import br.com.elnoza.netEmpresa.negocio.empresa.EmpresaTO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import util.BancoDadosException;
import util.BaseDadosTeste;
import util.dataAccess.jdbc.DbConnectionFactory;
import util.dataAccess.jdbc.DbConnectionFactoryHome;

public class ProcuradorEntityTest
{
	/**
	 * One instance is shared by every test and obtained once, after the DAO factory has been
	 * constructed.
	 */
	private static ProcuradorEntity entidade;

	@BeforeClass
	public static void carregar() throws Exception
	{
		BaseDadosTeste.registrarFabricas();
		// Deleting first keeps rows left by an earlier run from disturbing the inserts and the
		// expected results.
		executar("DELETE FROM PJProcurador WHERE cdEmpresa = 9901");
		executar("DELETE FROM Empresa WHERE cdEmpresa IN (9901, 9902)");
		executar("DELETE FROM EmpresaCertificado WHERE nuCertificado = 990001");
		executar("INSERT INTO PJProcurador VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				9901, 1, "Maria Silva", "12345678901", "M", "M", "2024-01-10", "A", "2024-02-01", 5, "ABC", 1500.5);
		executar("INSERT INTO PJProcurador VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				9901, 2, "Jose Souza", null, "N", "1", null, "S", null, 0, null, 0);
		executar("INSERT INTO Empresa VALUES (?, ?, ?), (?, ?, ?)", 9902, "Beta SA", "22222222000122", 9901, "Alfa Ltda", "11111111000111");
		executar("INSERT INTO EmpresaCertificado VALUES (?, ?), (?, ?)", 990001, 9902, 990001, 9901);

		// The instance is constructed before getProcuradorEntity and then discarded, so only its
		// constructor's effect counts.
		new ProcuradorSQLDAOFactory();
		entidade = ProcuradorEntity.getProcuradorEntity();
	}

	@Test
	public void obtemPorChaveEPorApelido() throws Exception
	{
		ProcuradorTO maria = entidade.obter(new ProcuradorPK(9901, 1));
		assertEquals("Maria Silva", maria.getNmProcurador());
		assertTrue(maria.isDvMestre());
		assertEquals('M', maria.getDvNivel());
		assertEquals('A', maria.getStProcurador());
		assertEquals("2024-01-10", maria.getDtCriacao().toString());
		assertEquals(5, maria.getNuAcessos());
		assertEquals("ABC", maria.getCdAutorizado());
		// The column is read as a float, so the comparison allows a small tolerance.
		assertEquals(1500.5f, maria.getVrAlcada(), 0.001);

		ProcuradorTO porApelido = entidade.obter(9901, "ABC");
		assertEquals(1, porApelido.getPK().getCdProcurador());
		assertEquals("Maria Silva", porApelido.getNmProcurador());
		// The lookup by authorized code returns the code padded with spaces to seven characters,
		// while the key lookup above returns plain "ABC".
		assertEquals("ABC    ", porApelido.getCdAutorizado());

		assertEquals("ABC", entidade.obterCodigoAutorizado(new ProcuradorPK(9901, 1)));
	}

	@Test
	public void colunasNulasPermitidas() throws Exception
	{
		ProcuradorTO jose = entidade.obter(new ProcuradorPK(9901, 2));
		assertFalse(jose.isDvMestre());
		assertEquals('1', jose.getDvNivel());
		// Columns inserted as null come back as null fields, and "N" gives false for isDvMestre.
		assertNull(jose.getNuCpf());
		assertNull(jose.getDtCriacao());
		assertNull(jose.getCdAutorizado());
		assertNull(entidade.obterCodigoAutorizado(new ProcuradorPK(9901, 2)));
	}

	@Test
	public void semLinhasDaNull() throws Exception
	{
		// Missing rows yield null, and a certificate with no companies yields an empty list,
		// rather than an exception.
		assertNull(entidade.obter(new ProcuradorPK(9901, 99)));
		assertNull(entidade.obter(9901, "XYZ"));
		assertNull(entidade.obterCodigoAutorizado(new ProcuradorPK(9901, 99)));
		assertTrue(entidade.getEmpresasCertificado(990009).isEmpty());
	}

	@Test
	public void empresasDoCertificado() throws Exception
	{
		List<String> empresas = new ArrayList<>();
		for (Object o : entidade.getEmpresasCertificado(990001))
		{
			EmpresaTO empresa = (EmpresaTO) o;
			empresas.add(empresa.getCdEmpresa() + " " + empresa.getNmEmpresa() + " " + empresa.getNuCnpj());
		}
		// 9902 was inserted first, yet the expected list starts with 9901.
		assertEquals(List.of("9901 Alfa Ltda 11111111000111", "9902 Beta SA 22222222000122"), empresas);
	}

	@Test
	public void falhaDoBancoNaoViraNull() throws Exception
	{
		DbConnectionFactoryHome.getHome().registerFactory(NetEmpresaDSDbConnectionFactory.FACTORY_NAME, new DbConnectionFactory()
		{
			public Connection getConnection() throws SQLException
			{
				throw new SQLException("fora do ar");
			}

			public String getName()
			{
				return NetEmpresaDSDbConnectionFactory.FACTORY_NAME;
			}
		});
		// The DAO is rebuilt after each factory change, here and in finally, right after the
		// registration it follows.
		new ProcuradorSQLDAO();
		try
		{
			assertThrows(BancoDadosException.class, () -> entidade.obter(new ProcuradorPK(9901, 1)));
			assertThrows(BancoDadosException.class, () -> entidade.obter(9901, "ABC"));
			assertThrows(BancoDadosException.class, () -> entidade.obterCodigoAutorizado(new ProcuradorPK(9901, 1)));
			BancoDadosException erro = assertThrows(BancoDadosException.class, () -> entidade.getEmpresasCertificado(990001));
			// The SQLException is kept as the cause, so its message reaches the caller.
			assertEquals("fora do ar", erro.getCause().getMessage());
		}
		finally
		{
			// The real factories are restored even when an assertion fails, because the entity is
			// shared with the other tests.
			BaseDadosTeste.registrarFabricas();
			new ProcuradorSQLDAO();
		}
	}
}
