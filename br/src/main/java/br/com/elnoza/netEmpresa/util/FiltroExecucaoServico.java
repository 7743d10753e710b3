/*
 * Servlet filter that passes a request down the chain only when its remote address is in the
 * "validos" list read at init. Any other address is logged together with the list, the address and
 * the nutransacao parameter. It is then answered with an XML invalid-address status through
 * XmlRespostaDispatcher.
 */
package br.com.elnoza.netEmpresa.util;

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

public class FiltroExecucaoServico implements Filter {

    private ArrayList ips;

    private FilterConfig config;

    private String validos;

    private PrintWriter log = new PrintWriter(System.out, true);

    public void init(FilterConfig config) throws ServletException {
        this.config = config;

        // Tokens are split on commas and spaces, so spacing in the parameter does not matter, but
        // each entry must equal getRemoteAddr exactly.
        validos = config.getInitParameter("validos");
        StringTokenizer tokenizer = new StringTokenizer(validos, ", ");
        ips = new ArrayList();

        while (tokenizer.hasMoreTokens()) {
            ips.add(tokenizer.nextToken());
        }

    }

    public void doFilter(ServletRequest request, ServletResponse response,
            FilterChain chain) throws IOException, ServletException {
        
        // Without init there is no config, so the request is dropped with no response and no chain
        // call.
        if (config == null) {
            return;
        }

        String remoteAddr = request.getRemoteAddr();

        if (ips.contains(remoteAddr)) {
                chain.doFilter(request, response);
        } else {

            // A "logGeral" writer in the servlet context replaces the default stdout writer for
            // this and later requests.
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
    }

    public void destroy() {
    }
}
