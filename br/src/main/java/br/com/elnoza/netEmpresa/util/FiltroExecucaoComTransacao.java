/*
 * Servlet filter that admits a request only when the caller's address is in the configured list
 * and the numbered transaction it names has status 'P'. init parses the "validos" list once.
 * doFilter then loads the TransacaoTO and its DispatcherTO through TransacaoEntity, stores both as
 * request attributes and continues the chain. Otherwise it writes an XML error through
 * XmlRespostaDispatcher for a bad address, a missing or non-numeric number, an unknown
 * transaction, a wrong status or missing post data. Rejected addresses are also logged.
 */
package br.com.elnoza.netEmpresa.util;

import br.com.elnoza.netEmpresa.negocio.EntityException;
import br.com.elnoza.netEmpresa.negocio.transacao.TransacaoEntity;
import br.com.elnoza.netEmpresa.negocio.transacao.TransacaoTO;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class FiltroExecucaoComTransacao implements Filter {

    private ArrayList ips;

    private FilterConfig config;

    private String validos;

    private PrintWriter log = new PrintWriter(System.out, true);

    public void init(FilterConfig config) throws ServletException {
        this.config = config;

        // Splits on commas and spaces with empty tokens skipped, so "x, y" yields x and y. Later
        // matching is exact string equality with getRemoteAddr.
        validos = config.getInitParameter("validos");
        StringTokenizer tokenizer = new StringTokenizer(validos, ", ");
        ips = new ArrayList();

        while (tokenizer.hasMoreTokens()) {
            ips.add(tokenizer.nextToken());
        }

    }

    public void doFilter(ServletRequest request, ServletResponse response,
            FilterChain chain) throws IOException, ServletException {
        
        // config is set only by init, so an uninitialised filter returns without writing anything
        // or calling the chain.
        if (config == null) {
            return;
        }

        String remoteAddr = request.getRemoteAddr();
        // Declared outside the try so the EntityException handler can tell which lookup failed.
        TransacaoTO to = null;
        DispatcherTO dadosPost = null;
        
        try {
            
            if (ips.contains(remoteAddr)) {
                // A missing parameter also ends in NumberFormatException, since Integer.parseInt
                // rejects null.
                int nuTransacao = Integer.parseInt(request.getParameter("nutransacao"));
                TransacaoEntity transacaoEntity = TransacaoEntity.getTransacaoEntity(); 
                
                to = transacaoEntity.obterTransacao(nuTransacao);
                if (to!=null) {
                    dadosPost = transacaoEntity.obterDadosPost(nuTransacao);
                    
                    // Only status 'P' lets the request through; the two attributes are what
                    // downstream handlers read.
                    if (to.getStTransacao() == 'P') {

                        request.setAttribute("TransacaoTO", to);
                        request.setAttribute("DadosPostTO", dadosPost);
                            
                        chain.doFilter(request, response);
                    } else {
                        XmlRespostaDispatcher.enviarXML(response.getWriter(),
                                XmlRespostaDispatcher.STATUS_ESTADO_INVALIDO, "Erro = estado inv\u00e1lido da transacao");
                    }
                } 
                
            } else {
                // When the servlet context has a "logGeral" writer, it replaces the field and
                // stays in use for later requests on this filter instance.
                PrintWriter logGeral = (PrintWriter) config.getServletContext()
                        .getAttribute("logGeral");

                if (logGeral != null) {
                    log = logGeral;
                }

                log
                        .println("FiltroExecucaoServico: Tentativa de execu\u00e7\u00e3o de transa\u00e7\u00e3o por IP inv\u00e1lido");
                log.println("FiltroExecucaoServico: ips v\u00e1lidos: '"
                        + validos + "'");
                log.println("FiltroExecucaoServico: ip origem  : '"
                        + remoteAddr + "'");
                log.println("FiltroExecucaoServico: nutransacao  : '"
                        + request.getParameter("nutransacao")  + "'");
                
                XmlRespostaDispatcher.enviarXML(response.getWriter(),
                        XmlRespostaDispatcher.STATUS_IPDISPATCHER_INVALIDO, "Erro = ip origem inv\u00e1lido");
            }

        } catch (NumberFormatException e) {
            XmlRespostaDispatcher.enviarXML(response.getWriter(),
                    XmlRespostaDispatcher.STATUS_NUTRANSACAO_NAOENCONTRADO, "Erro = nuTransacao n\u00e3o enviado ou com formato inv\u00e1lido");
        } catch (EntityException e) { 
            // to is still null when obterTransacao threw, meaning the transaction was not found;
            // otherwise it was obterDadosPost that threw.
            if (to == null) {
                XmlRespostaDispatcher.enviarXML(response.getWriter(),
                        XmlRespostaDispatcher.STATUS_TRANSACAO_NAO_ENCONTRADA, "Erro = transa\u00e7\u00e3o n\u00e3o encontrada");
            } else {
                XmlRespostaDispatcher.enviarXML(response.getWriter(),
                        XmlRespostaDispatcher.STATUS_ESTADO_INVALIDO, "Erro = estado inv\u00e1lido da transacao (n\u00e3o encontrou DadosPost)");
            }
        }
    }

    public void destroy() {
    }
}
