/*
 * Exception for database failures; the constructors that take dataBase and procedure also report
 * the error to MonitoracaoIntegrada while the exception is being built. The monitor is named by
 * joining the database and procedure with an underscore. The reported text is built from whichever
 * of message, cause message, code and location that constructor received. The other constructors
 * only pass their arguments to BaseException.
 */
package util;

import util.integracao.monitoracao.MonitoracaoIntegrada;

/**
 * Realiza o log quando ocorrer erro ao atualizar, recuperar, inserir, excluir, etc do Banco 
 */
public class BancoDadosException extends BaseException
{
    public BancoDadosException()
    {
        super();
    }

    public BancoDadosException( String mensagem )
    {
        super( mensagem );
    }
    
    public BancoDadosException( String mensagem , String dataBase, String procedure )
    {
        super( mensagem );

        // Example: dataBase "DB" and procedure "sp_x" give the monitor name "DB_sp_x"; the report
        // is sent whether or not the exception is later thrown.
        MonitoracaoIntegrada monitoracao = new MonitoracaoIntegrada( dataBase + "_" + procedure );		
		monitoracao.registraErroBD( mensagem );                
    }

    public BancoDadosException( String mensagem , int umCodigo, String umLocal )
    {
        super( mensagem , umCodigo , umLocal );
    }    
    
    public BancoDadosException( String mensagem , int umCodigo, String umLocal, String dataBase, String procedure )
    {
        super( mensagem , umCodigo , umLocal );

        MonitoracaoIntegrada monitoracao = new MonitoracaoIntegrada( dataBase + "_" + procedure );		
		// Example: mensagem "falha", code 5 and local "DAO" report "MSG:falha, Codigo:5,
		// Local:DAO".
		monitoracao.registraErroBD( "MSG:" + mensagem + ", Codigo:" + umCodigo + ", Local:" + umLocal );                
    }    
    
    public BancoDadosException( String mensagem , Throwable causa )
    {
        super( mensagem , causa );
    }

	public BancoDadosException( String mensagem , Throwable causa, String dataBase, String procedure )
	{
	    super( mensagem , causa );

        MonitoracaoIntegrada monitoracao = new MonitoracaoIntegrada( dataBase + "_" + procedure );		
		// causa must not be null here, because its getMessage is read to build the report; a cause
		// with no message yields "Causa:null".
		monitoracao.registraErroBD( "MSG:" + mensagem + ", Causa:" + causa.getMessage() );                
	}

	public BancoDadosException( String mensagem , Throwable causa, int umCodigo, String umLocal )
	{
	    super( mensagem , causa, umCodigo , umLocal );
	}	
	
	public BancoDadosException( String mensagem , Throwable causa, int umCodigo, String umLocal, String dataBase, String procedure )
	{
	    super( mensagem , causa , umCodigo , umLocal );

        MonitoracaoIntegrada monitoracao = new MonitoracaoIntegrada( dataBase + "_" + procedure );		
		monitoracao.registraErroBD( "MSG:" + mensagem + ", Causa:" + causa.getMessage() + ", Codigo:" + umCodigo + ", Local:" + umLocal );                
	}	
	
    public BancoDadosException( Throwable causa )
    {
        super( causa );
    }  
    
	public BancoDadosException( Throwable causa, String dataBase, String procedure )
	{
	    super( causa );

        MonitoracaoIntegrada monitoracao = new MonitoracaoIntegrada( dataBase + "_" + procedure );		
		monitoracao.registraErroBD( "Causa:" + causa.getMessage() );                
	}   	    
}
