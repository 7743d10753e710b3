/*
 * Each call reads nome + ".properties" afresh through this class's loader and caches nothing. A
 * missing resource or a read error comes out as an unchecked IllegalStateException.
 */
package util.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the settings called nome from the classpath resource nome.properties.
 */
public class ConfigManager
{
	public static Config getDevConfig( String nome )
	{
		String recurso = nome + ".properties";
		Properties propriedades = new Properties();
		try ( InputStream entrada = ConfigManager.class.getClassLoader().getResourceAsStream( recurso ) )
		{
			if ( entrada == null )
			{
				throw new IllegalStateException( "Configura\u00e7\u00e3o n\u00e3o encontrada: " + recurso );
			}
			propriedades.load( entrada );
		}
		catch ( IOException e )
		{
			throw new IllegalStateException( "Erro ao ler " + recurso, e );
		}
		return new Config( propriedades );
	}
}
