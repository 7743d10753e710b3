// Stand-in for the logging API (log.c.apis), which is not part of this project.
package log.c.apis;

public class ConfigLogException extends Exception {

	public ConfigLogException(String mensagem) {
		super(mensagem);
	}
}
