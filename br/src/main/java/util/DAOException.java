/*
 * Exception for data-access failures; each constructor only forwards its message, cause, numeric
 * code and location to the matching BaseException constructor. Unlike BancoDadosException, it
 * reports nothing to monitoring.
 */
package util;

public class DAOException extends BaseException 
{     
	public DAOException() 
	{ 
    	super(); 
	}
    
	public DAOException( String mensagem )
	{ 
    	super( mensagem ); 
    }
    
	public DAOException( String mensagem, int umCodigo , String umLocal )
	{ 
		super( mensagem , umCodigo , umLocal ); 
	}

	public DAOException( String mensagem, Throwable causa )
	{  
		super( mensagem, causa );			   
	}

	public DAOException( String mensagem, Throwable causa, int umCodigo , String umLocal )
	{  
		super( mensagem, causa, umCodigo , umLocal );			   
	}
	
	public DAOException( Throwable causa )
	{ 
	   super( causa );
	}	
}
