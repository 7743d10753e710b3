/*
 * Exception for the service layer; its six constructors forward message, cause, numeric code and
 * location unchanged to BaseException. Its constructors match those of NegocioException and
 * DAOException, so callers can pick the layer by type alone.
 */
package util;

public class ServicoException extends BaseException 
{     
	public ServicoException() 
	{ 
    	super(); 
	}
    
	public ServicoException( String mensagem )
	{ 
    	super( mensagem ); 
    }
	
	public ServicoException( String mensagem, int umCodigo , String umLocal )
	{ 
		super( mensagem , umCodigo, umLocal); 
	}
	
	public ServicoException( String mensagem, Throwable causa )
	{  
		super( mensagem, causa );			   
	}
	
	public ServicoException( String mensagem, Throwable causa, int umCodigo , String umLocal )
	{  
		super( mensagem, causa, umCodigo, umLocal );			   
	}
	
	public ServicoException( Throwable causa )
	{ 
	   super( causa );
	}
}
