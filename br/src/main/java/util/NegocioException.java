/*
 * Exception for the business layer; each constructor passes its message, cause, numeric code and
 * location unchanged to the matching BaseException constructor and adds no behavior of its own.
 */
package util;

public class NegocioException extends BaseException 
{     
	public NegocioException() 
	{ 
    	super(); 
	}
    
	public NegocioException( String mensagem )
	{ 
    	super( mensagem ); 
	}
	
	public NegocioException( String mensagem, int umCodigo , String umLocal )
	{ 
		super( mensagem , umCodigo, umLocal); 
	}
	
	public NegocioException( String mensagem, Throwable causa )
	{  
		super( mensagem, causa );			   
	}	
	
	public NegocioException( String mensagem, Throwable causa, int umCodigo , String umLocal )
	{  
		super( mensagem, causa, umCodigo, umLocal );			   
	}	
	
	public NegocioException( Throwable causa )
	{ 
	   super( causa );
	}
}
