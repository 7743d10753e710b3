// Stand-in for the integrated monitoring client; the monitoring server itself is not here.
package util.integracao.monitoracao;

/**
 * Reports a database error under a key, as one line on standard error.
 */
public class MonitoracaoIntegrada {

	private String chave;

	public MonitoracaoIntegrada(String chave) {
		this.chave = chave;
	}

	public void registraErroBD(String mensagem) {
		System.err.println("[MonitoracaoIntegrada] " + chave + ": " + mensagem);
	}
}
