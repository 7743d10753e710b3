// Stand-in for the logging API (log.c.apis), which is not part of this project.
package log.c.apis;

public class CreateFileLogException extends Exception {

	public CreateFileLogException(String mensagem) {
		super(mensagem);
	}
}
