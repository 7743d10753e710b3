package util.config;

import java.util.Properties;

/**
 * One set of settings, as read by ConfigManager.
 */
public class Config
{
	private Properties propriedades;

	Config( Properties propriedades )
	{
		this.propriedades = propriedades;
	}

	/**
	 * Returns null for a key that is not set.
	 */
	public String getString( String chave )
	{
		return propriedades.getProperty( chave );
	}
}
