// Stand-in for the logging API (log.c.apis), which is not part of this project.
package log.c.apis;

public class TransmissorLogException extends Exception {

	public TransmissorLogException(String mensagem) {
		super(mensagem);
	}
}
