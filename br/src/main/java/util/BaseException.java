package util;

/**
 * Base of the project's checked exceptions. Besides message and cause, it may carry an error code
 * and the place where the error happened.
 */
public class BaseException extends Exception
{
	private int codigo;

	private String local;

	public BaseException()
	{
		super();
	}

	public BaseException( String mensagem )
	{
		super( mensagem );
	}

	public BaseException( Throwable causa )
	{
		super( causa );
	}

	public BaseException( String mensagem, Throwable causa )
	{
		super( mensagem, causa );
	}

	public BaseException( String mensagem, int umCodigo, String umLocal )
	{
		super( mensagem );
		codigo = umCodigo;
		local = umLocal;
	}

	public BaseException( String mensagem, Throwable causa, int umCodigo, String umLocal )
	{
		super( mensagem, causa );
		codigo = umCodigo;
		local = umLocal;
	}

	public int getCodigo()
	{
		return codigo;
	}

	public String getLocal()
	{
		return local;
	}
}
