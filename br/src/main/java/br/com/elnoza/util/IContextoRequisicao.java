/*
 * Defines the per-request context contract: stage, control, error and message accessors, a log
 * formatter, a named attribute store, and limparContextoRequisicao, whose behavior each
 * implementation defines.
 */
package br.com.elnoza.util;

public interface IContextoRequisicao 
{
    void limparContextoRequisicao();
    
    String getEtapaOperacao();
    String getEtapaServico();
    IFormatadorLog getLog();
    String getControle();
    String getCodigoErro();
    String getMensagem();
    
    void setEtapaOperacao(String valor);
    void setEtapaServico(String valor);
    void setLog(IFormatadorLog valor);
    void setControle(String valor);
    void setCodigoErro(String valor);
    void setMensagem(String valor);
    
    Object getAttribute(String name);
    void setAttribute(String name, Object value);
}
