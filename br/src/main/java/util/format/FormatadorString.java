package util.format;

/**
 * Text formatting helpers.
 */
public class FormatadorString
{
	/**
	 * Fills texto with preenchimento up to tamanho characters, on the left when esquerda is true,
	 * else on the right. A longer texto is returned as it is.
	 */
	public static String expandir( String texto, int tamanho, char preenchimento, boolean esquerda )
	{
		StringBuffer sb = new StringBuffer( tamanho );
		for ( int i = texto.length(); i < tamanho; i++ )
		{
			sb.append( preenchimento );
		}
		return esquerda ? sb.append( texto ).toString() : sb.insert( 0, texto ).toString();
	}
}
