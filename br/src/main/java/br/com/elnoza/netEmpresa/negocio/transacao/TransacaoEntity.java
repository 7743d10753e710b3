/*
 * Maps the first row returned by spb_obtTransacao or spb_obtDadosPost into a TransacaoTO or a
 * DispatcherTO. Callers share one instance from getTransacaoEntity, and its first call captures
 * the connection factory registered under NetEmpresaDSDbConnectionFactory.FACTORY_NAME. A factory
 * registered later is never seen, and any further rows a procedure returns are ignored.
 */
package br.com.elnoza.netEmpresa.negocio.transacao;

import br.com.elnoza.netEmpresa.negocio.EntityException;
import br.com.elnoza.netEmpresa.negocio.NetEmpresaDSDbConnectionFactory;
import br.com.elnoza.netEmpresa.util.DispatcherTO;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import util.dataAccess.jdbc.DbConnectionFactory;
import util.dataAccess.jdbc.DbConnectionFactoryHome;

/**
 * Loads transactions and their post data through stored procedures, one call per method, on a
 * connection of its own.
 */
public class TransacaoEntity {
	/**
	 * Created lazily by the first getTransacaoEntity call and reused after that.
	 */
	private static TransacaoEntity singleton;

	private DbConnectionFactory connFactory;

	private TransacaoEntity() {
		// lookupFactory returns null when nothing is registered yet, and this field is never
		// refreshed. So NetEmpresaDSDbConnectionFactory or BaseDadosTeste.registrarFabricas must
		// run before the first getTransacaoEntity.
		connFactory = DbConnectionFactoryHome.getHome().lookupFactory(NetEmpresaDSDbConnectionFactory.FACTORY_NAME);
	}

	public static TransacaoEntity getTransacaoEntity() {
		if (singleton == null) {
			singleton = new TransacaoEntity();
		}
		return singleton;
	}

	/**
	 * Throws EntityException when no transaction has that number, or the query fails.
	 */
	public TransacaoTO obterTransacao(int nuTransacao) throws EntityException {
		// Connection and statement close on every exit, the not-found throw included. The
		// ResultSet is not listed because JDBC closes a statement's current result set together
		// with the statement.
		try (Connection conn = connFactory.getConnection();
				CallableStatement call = conn.prepareCall("{call spb_obtTransacao(?)}")) {
			call.setInt(1, nuTransacao);
			ResultSet resultSet = call.executeQuery();
			if (!resultSet.next()) {
				throw new EntityException("Transa\u00e7\u00e3o " + nuTransacao + " n\u00e3o encontrada.");
			}
			// Only the first character of stTransacao is kept, so the row stored as "P" yields
			// 'P'.
			return new TransacaoTO(resultSet.getInt("nuTransacao"), resultSet.getString("stTransacao").charAt(0));
		} catch (SQLException e) {
			throw new EntityException("Erro ao obter a transa\u00e7\u00e3o " + nuTransacao + ": " + e.getMessage());
		}
	}

	/**
	 * Throws EntityException when the transaction has no post data, or the query fails.
	 */
	public DispatcherTO obterDadosPost(int nuTransacao) throws EntityException {
		try (Connection conn = connFactory.getConnection();
				CallableStatement call = conn.prepareCall("{call spb_obtDadosPost(?)}")) {
			call.setInt(1, nuTransacao);
			ResultSet resultSet = call.executeQuery();
			if (!resultSet.next()) {
				throw new EntityException("Dados de post da transa\u00e7\u00e3o " + nuTransacao + " n\u00e3o encontrados.");
			}
			// Each call builds a new DispatcherTO from the three text columns of the row.
			DispatcherTO dadosPost = new DispatcherTO();
			dadosPost.setUrlDispatcher(resultSet.getString("dsUrlDispatcher"));
			dadosPost.setTextoAssinado(resultSet.getString("dsTextoAssinado"));
			dadosPost.setDadosComplementares(resultSet.getString("dsDadosComplementares"));
			return dadosPost;
		} catch (SQLException e) {
			throw new EntityException("Erro ao obter os dados de post da transa\u00e7\u00e3o " + nuTransacao + ": " + e.getMessage());
		}
	}
}
