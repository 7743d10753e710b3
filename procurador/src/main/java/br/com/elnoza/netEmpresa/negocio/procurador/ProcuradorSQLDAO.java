/*
 * Implements the procurador DAO over JDBC stored procedures. Each method takes a new connection
 * from the connection factory looked up at construction, calls one procedure and maps the result
 * rows into transfer objects. The statement and connection are then closed in a finally block. The
 * factory sits in a static field, so all instances share the one most recently looked up. Every
 * SQLException is rethrown as a BancoDadosException, while errors raised on close are only
 * printed.
 */
package br.com.elnoza.netEmpresa.negocio.procurador;

import br.com.elnoza.netEmpresa.negocio.empresa.EmpresaTO;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import util.BancoDadosException;
import util.dataAccess.jdbc.DbConnectionFactory;
import util.dataAccess.jdbc.DbConnectionFactoryHome;

/**
 * Implementação do DAO de Procurador baseado em SQL.
 */
public class ProcuradorSQLDAO implements ProcuradorDAO
{	
	/**
	 * Fábrica de conecções do Bradesco Net Empresa.
	 */
	private static DbConnectionFactory connFactory;
	
	/**
	 * Cria uma nova instancia do tipo ProcuradorSQLDAO e,
	 * obtém uma referência ao COnnectionFactory da aplicação.
	 */
	public ProcuradorSQLDAO()
	{
        DbConnectionFactoryHome homeFactory = DbConnectionFactoryHome.getHome();
        // Each construction repeats this lookup and overwrites the shared static field.
        connFactory = homeFactory.lookupFactory("NetEmpresaConnectionFactory"); 
	}

    /**
     * @see br.com.elnoza.netEmpresa.negocio.procurador.ProcuradorDAO#obter(br.com.elnoza.netEmpresa.negocio.procurador.ProcuradorPK)
     */
    public ProcuradorTO obter(ProcuradorPK chave) throws BancoDadosException
    {
    	Connection conn = null;
    	CallableStatement stmt = null;
    	ResultSet rs = null;
    	ProcuradorTO procuradorTO = null;
        	
        try
        {
			conn = connFactory.getConnection();

			// Parameter 1 is the company code and parameter 2 is the procurador code, both taken
			// from the key.
			stmt = conn.prepareCall( "{call spb_obtProcurador(?,?)}"); //$NON-NLS-1$

			//seta os parametros da procedure
			stmt.setInt(1,chave.getCdEmpresa());
			stmt.setInt(2, chave.getCdProcurador());
			rs = stmt.executeQuery();

			// Only the first row is read. With no rows the result stays null; a SQLException is
			// thrown as BancoDadosException.
			if ( rs.next() )
			{
				// The caller's key object is reused as the primary key. The nickname and removal
				// date are null, and agency, account and responsible code are 0. The master flag
				// is true only when the first character of dvMestre equals NIVEL_MASTER, so "M"
				// gives true and "N" gives false. A null or empty dvMestre, dvNivel or
				// stProcurador makes charAt throw a runtime exception, which is not converted to
				// BancoDadosException.
				procuradorTO = new ProcuradorTO(chave, rs.getString("nmProcurador"), //$NON-NLS-1$
					    		      		null, rs.getString("nuCPF"), //$NON-NLS-1$
					    		      		rs.getString("dvMestre").charAt(0)==ConstantesProcurador.NIVEL_MASTER, rs.getString("dvNivel").charAt(0), 0, 0, 0, rs.getDate("dtCriacao"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
										    	null, rs.getString("stProcurador").charAt(0), rs.getDate("dtUltAcesso"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					    		      		rs.getInt("nuAcessos"), rs.getString("cdAutorizado"), rs.getFloat("vrAlcada")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
        } 
        catch (SQLException e)
        {
            // The SQLException is kept as the cause.
            throw new BancoDadosException("Erro ao obter o procurador.", e);
        }
        finally
        {
			//fecha a stored procedure
			if (stmt != null)
			{
				try
				{
					// Under JDBC, closing the statement also closes its ResultSet.
					stmt.close();
				}
				catch (Exception excPoller)
				{
				    // A close failure is only printed, so it neither replaces the result nor masks
				    // an exception already in flight.
				    excPoller.printStackTrace();
				}
				stmt = null;
			}
			//fecha a conexao
			if (conn != null)
			{
				try 
				{
				    // The connection is closed after the statement, even if the statement could
				    // not be closed.
				    conn.close();
				}
				catch (Exception excPoller) 
				{
				    excPoller.printStackTrace();
				}
				conn = null;
			}	    
        }
         
        return procuradorTO;
    }

    /**
     * @see br.com.elnoza.netEmpresa.negocio.procurador.ProcuradorDAO#obterCodigoAutorizado(br.com.elnoza.netEmpresa.negocio.procurador.ProcuradorPK)
     */
    public String obterCodigoAutorizado(ProcuradorPK chave) throws BancoDadosException
    {
    	Connection conn = null;
    	CallableStatement stmt = null;
    	ResultSet rs = null;
		String cdAutorizado = null;
        	
        try
        {
			conn = connFactory.getConnection();

			// This procedure takes the same two parameters in the same order as spb_obtProcurador.
			stmt = conn.prepareCall("{call pj_A_Procurador (?,?)}");

			//seta os parametros da procedure
			stmt.setInt(1, chave.getCdEmpresa());
			stmt.setInt(2, chave.getCdProcurador());
			rs = stmt.executeQuery();

			// Returns null when no row matches.
			if ( rs.next() )
			{
				// Only this column is read, and it is returned exactly as stored.
				cdAutorizado = rs.getString("cdAutorizado"); //$NON-NLS-1$
			}
        } 
        catch (SQLException e)
        {
        	throw new BancoDadosException("Erro ao obter o código de autorizado do procurador.", e);
        }
        finally
        {
			//fecha a stored procedure
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch (Exception excPoller)
				{
				    excPoller.printStackTrace();
				}
				stmt = null;
			}
			//fecha a conexao
			if (conn != null)
			{
				try 
				{
				    conn.close();
				}
				catch (Exception excPoller) 
				{
				    excPoller.printStackTrace();
				}
				conn = null;
			}	    
        }
         
        return cdAutorizado;
    }

    /**
     * @see br.com.elnoza.netEmpresa.negocio.procurador.ProcuradorDAO#obter(int, java.lang.String)
     */
    public ProcuradorTO obter(int cdEmpresa, String cdAutorizado) throws BancoDadosException
    {
    	Connection conn = null;
    	CallableStatement stmt = null;
    	ResultSet rs = null;
    	ProcuradorTO procuradorTO = null;
    
        try
        {
			conn = connFactory.getConnection();

			stmt = conn.prepareCall( "{call spb_obtProcuradorAutorizado(?,?)}"); //$NON-NLS-1$

			//seta os parametros da procedure
			stmt.setInt(1, cdEmpresa);
			// Through ProcuradorEntityImpl this value arrives already expanded to seven characters
			// with spaces, so it must match the stored code in that padded form.
			stmt.setString(2, cdAutorizado);
			rs = stmt.executeQuery();

			if ( rs.next() )
			{
				// The key is built from the cdEmpresa argument and the returned cdProcurador
				// column. The authorized code is taken from the argument rather than from a
				// column, so the object holds the value that was passed in.
				procuradorTO = new ProcuradorTO(new ProcuradorPK(cdEmpresa, rs.getInt("cdProcurador")), //$NON-NLS-1$
					    		      		rs.getString("nmProcurador"), //$NON-NLS-1$
					    		      		null, rs.getString("nuCPF"), //$NON-NLS-1$
					    		      		rs.getString("dvMestre").charAt(0)==ConstantesProcurador.NIVEL_MASTER, rs.getString("dvNivel").charAt(0), 0, 0, 0, rs.getDate("dtCriacao"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
										    	null, rs.getString("stProcurador").charAt(0), rs.getDate("dtUltAcesso"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					    		      		rs.getInt("nuAcessos"), cdAutorizado, rs.getFloat("vrAlcada")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
        } 
        catch (SQLException e)
        {
            throw new BancoDadosException("Erro ao obter o procurador pelo apelido.", e);
        }
        finally
        {
			//fecha a stored procedure
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch (Exception excPoller)
				{
				    excPoller.printStackTrace();
				}
				stmt = null;
			}
			//fecha a conexao
			if (conn != null)
			{
				try 
				{
				    conn.close();
				}
				catch (Exception excPoller) 
				{
				    excPoller.printStackTrace();
				}
				conn = null;
			}	    
        }
         
        return procuradorTO;
    }

	/**
	 * Consultar as empresas associadas ao certificado.
	 */
    public Collection getEmpresasCertificado(int numeroCertificado) throws BancoDadosException
    {
    	Connection conn = null;
    	CallableStatement stmt = null;
    	ResultSet rs = null;
        // Created before the query, so a certificate with no companies yields an empty list rather
        // than null.
        Collection empresasList = new ArrayList();
        	
        try
        {
			conn = connFactory.getConnection();

			stmt = conn.prepareCall("{call spb_genListarEmpresasCertificado(?)}");

			//seta os parametros da procedure
			stmt.setInt(1, numeroCertificado);

			rs = stmt.executeQuery();

			while (rs.next())
			{
				EmpresaTO empresaTO = new EmpresaTO();
				
				// The code is read as a string and parsed. A non-numeric value throws
				// NumberFormatException, which is not converted to BancoDadosException.
				empresaTO.setCdEmpresa(Integer.valueOf(rs.getString("cdEmpresa")));
				empresaTO.setNmEmpresa(rs.getString("NmEmpresa"));
				// The NuCGC column fills the CNPJ field.
				empresaTO.setNuCnpj(rs.getString("NuCGC"));
				
				empresasList.add(empresaTO);
			} 
        } 
        catch (SQLException e)
        {
            throw new BancoDadosException("Erro ao consultar as empresas do certificado.", e);
        }
        finally
        {
			//fecha a stored procedure
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch (Exception excPoller)
				{
				    excPoller.printStackTrace();
				}
				stmt = null;
			}
			//fecha a conexao
			if (conn != null)
			{
				try 
				{
				    conn.close();
				}
				catch (Exception excPoller) 
				{
				    excPoller.printStackTrace();
				}
				conn = null;
			}	    
        }
		
        // On success the list holds one EmpresaTO per row, in the order the procedure returned
        // them.
        return empresasList; 
	}	
}
