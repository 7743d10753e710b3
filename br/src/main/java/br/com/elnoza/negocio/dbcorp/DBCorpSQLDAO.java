/*
 * Loads the two lookup tables by calling stored procedures that take no parameters and turning
 * each row into a Hashtable entry. Both methods get a connection from the factory registered as
 * DBCorpConnectionFactory and return null when the procedure yields no rows. They wrap
 * SQLException in BancoDadosException and close the statement and connection in finally, printing
 * any close errors to log.
 */
package br.com.elnoza.negocio.dbcorp;

import java.io.PrintWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import util.BancoDadosException;
import util.dataAccess.jdbc.DbConnectionFactory;
import util.dataAccess.jdbc.DbConnectionFactoryHome;

public class DBCorpSQLDAO implements DBCorpDAO {
	/**
	 * Static, so each new DBCorpSQLDAO overwrites the factory shared by all instances.
	 */
	private static DbConnectionFactory connFactory;
	
	private PrintWriter log = new PrintWriter(System.out, true);
	
	public DBCorpSQLDAO() {
		// A missing factory is only reported on standard error. DBCorpDSDbConnectionFactory must
		// already be constructed for this lookup to find one.
		connFactory = DbConnectionFactoryHome.getHome().lookupFactory (DBCorpDbConnectionFactory.FACTORY_NAME);
		if (connFactory == null) {
			System.err.println ("[DBCorpSQLDAO] Não foi possível obter Factory de conexão à base de dados. Nome de registro = " + DBCorpDbConnectionFactory.FACTORY_NAME);
		}		
	}

	public Hashtable consultaMensagensPadraoCICS() throws BancoDadosException{
		CallableStatement cstmt = null;
		Connection con = null;
		Hashtable padroes = null;
		try {
			con = connFactory.getConnection();
			cstmt = con.prepareCall("{call " + PROCEDURE_PADROES_CICS + "}");	
			// Not closed separately: closing the statement in finally also closes its result set.
			ResultSet rs = cstmt.executeQuery();
			String chave, valor;

			while (rs.next()) {
				if(padroes == null) {
					padroes = new Hashtable();
				}
				chave = rs.getString("IdMSG");
				valor = rs.getString("DsMSG");
				// Hashtable rejects null keys and values, so a row with a null IdMSG or DsMSG
				// throws NullPointerException, which the SQLException handler does not catch. A
				// repeated IdMSG keeps the last row's text.
				padroes.put(chave, valor);
			}
			return padroes;
		} 
		catch (SQLException we) {
			throw new BancoDadosException("Erro ao recuperar relação de mensagens padrão CICS.", we);
		}
		finally {
			if (cstmt != null) {
				try {
					cstmt.close();
				} 
				catch (SQLException e) {
					e.printStackTrace(log);
				}
			}
			if (con != null) {
				try {
					con.close();
				} 
				catch (SQLException e) {
					e.printStackTrace(log);
				}
			}		
		}
	}
	
	public Hashtable consultaCodigoReceitaGPS() throws BancoDadosException{
		CallableStatement cstmt = null;
		Connection con = null;
		Hashtable pagamentos = null;
		CodigoReceitaGPSTO rtoGPS = null;
		
		try {
			con = connFactory.getConnection();
			cstmt = con.prepareCall("{call " + PROCEDURE_CODIGO_RECEITA_GPS + "}");	
			ResultSet rs = cstmt.executeQuery();

			while (rs.next()) {
				if(pagamentos == null) {
					pagamentos = new Hashtable();
				}
				rtoGPS = new CodigoReceitaGPSTO(rs.getInt("CdPagamento"),
								   				rs.getString("CdIdentificacao"),
								   				rs.getString("DsPagamento"),
								   				rs.getString("DtUltimaAtualizacao"));
				// CdPagamento is read again as an Integer key to match getReceitaGPS; a repeated
				// code keeps the last row.
				pagamentos.put(new Integer(rs.getInt("CdPagamento")), rtoGPS);
			}
			return pagamentos;
		} 
		catch (SQLException we) {
			throw new BancoDadosException("Erro ao recuperar relação de mensagens padrão CICS.", we);
		}
		finally {
			if (cstmt != null) {
				try {
					cstmt.close();
				} 
				catch (SQLException e) {
					e.printStackTrace(log);
				}
			}
			if (con != null) {
				try {
					con.close();
				} 
				catch (SQLException e) {
					e.printStackTrace(log);
				}
			}		
		}
	}
	/**
	 * Only changes where close errors are printed; the default is standard output.
	 */
	public void inicializar(PrintWriter pLog) {
		log = pLog;
	}	
	
	private static final String PROCEDURE_PADROES_CICS = "spb_obtMensagemPadraoCICS";
	
	private static final String PROCEDURE_CODIGO_RECEITA_GPS = "spb_obtTbCodigoReceitaGPS";
}
