// Stand-in for the logging API (log.c.apis), which is not part of this project.
package log.c.apis;

public class CreateControlFileException extends Exception {

	public CreateControlFileException(String mensagem) {
		super(mensagem);
	}
}
