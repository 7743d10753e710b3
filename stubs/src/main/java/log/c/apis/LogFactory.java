// Stand-in for the logging API (log.c.apis), which is not part of this project.
package log.c.apis;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Opens the log named by the properties resource arquivoProperties: its key ArquivoLog is the path
 * of the file every line is appended to.
 */
public class LogFactory {

	public static ApiLog iniciaLog(String nomeAplicacao, int tipo, String arquivoProperties, String categoria, int opcoes)
			throws ConfigLogException, CreateFileLogException, TransmissorLogException, CreateControlFileException {
		Properties propriedades = new Properties();
		try (InputStream entrada = LogFactory.class.getClassLoader().getResourceAsStream(arquivoProperties)) {
			if (entrada == null) {
				throw new ConfigLogException("Arquivo de propriedades do log n\u00e3o encontrado: " + arquivoProperties);
			}
			propriedades.load(entrada);
		} catch (IOException e) {
			throw new ConfigLogException("Erro ao ler " + arquivoProperties + ": " + e.getMessage());
		}
		String arquivoLog = propriedades.getProperty("ArquivoLog");
		if (arquivoLog == null) {
			throw new ConfigLogException("ArquivoLog n\u00e3o definido em " + arquivoProperties);
		}
		try {
			return new ApiLog(new FileWriter(arquivoLog, true));
		} catch (IOException e) {
			throw new CreateFileLogException("N\u00e3o foi poss\u00edvel abrir " + arquivoLog + ": " + e.getMessage());
		}
	}
}
