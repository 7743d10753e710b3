/*
 * Holds per-request state (service and operation stages, a control value, an error code, a message
 * and named attributes) and binds one context to each thread through a static ThreadLocal. Callers
 * store a context with setInstance and read it back with getInstance on the same thread.
 * Subclasses supply limparContextoRequisicao and the log accessors.
 */
package br.com.elnoza.util;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractContextoRequisicao implements IContextoRequisicao
{
    private String etapaServico = "00";
    private String etapaOperacao = "00";
    private String controle;
    private String codigoErro = "00";
    private String mensagem = "";    

    /**
     * Keyed by attribute name, so setting a name again replaces its value; getAttribute returns
     * null for a name never set.
     */
    private Map attributes = new HashMap();
    
    private final static String DOIS_ZEROS = "00";
    
    /**
     * Starts as null on every thread, so getInstance returns null until setInstance has run on
     * that thread, and a context set on one thread is not seen from another.
     */
    private static ThreadLocal ctx = new ThreadLocal()
    {
        protected synchronized Object initialValue()
        {
            return null;
        }
    };

    public static IContextoRequisicao getInstance()
    {
        return (IContextoRequisicao) ctx.get();
    }

    public static void setInstance(
            IContextoRequisicao instance)
    {
        ctx.set(instance);
    }

    public String getEtapaOperacao()
    {
        return etapaOperacao;
    }

    public String getEtapaServico()
    {
        return etapaServico;
    }

    public abstract IFormatadorLog getLog();
    
    public String getControle()
    {
        return controle;
    }

    public String getCodigoErro()
    {
        return codigoErro;
    }

    public String getMensagem()
    {
        return mensagem;
    }

    public void setEtapaOperacao(String valor)
    {
        this.etapaOperacao = valor;
    }

    public void setEtapaServico(String valor)
    {
        this.etapaServico = valor;
    }

    public abstract void setLog(IFormatadorLog log);

    public void setControle(String valor)
    {
        this.controle = valor;
    }

    public void setCodigoErro(String valor)
    {
        this.codigoErro = valor;
    }

    public void setMensagem(String valor)
    {
        this.mensagem = valor;
    }    
    
    public Object getAttribute(String name)
    {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value)
    {
        attributes.put(name, value);
    }
}
