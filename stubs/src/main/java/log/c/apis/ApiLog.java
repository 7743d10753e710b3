// Stand-in for the logging API (log.c.apis), which is not part of this project.
package log.c.apis;

import java.io.IOException;
import java.io.Writer;

/**
 * Appends each line to the log file and flushes it at once.
 */
public class ApiLog {

	private Writer arquivo;

	ApiLog(Writer arquivo) {
		this.arquivo = arquivo;
	}

	public synchronized void gravaLog(String linha) throws IOException {
		arquivo.write(linha);
		arquivo.flush();
	}

	public void gravaLog(int nivel, String linha) throws IOException {
		gravaLog(linha);
	}

	public synchronized void destroy() {
		try {
			arquivo.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
