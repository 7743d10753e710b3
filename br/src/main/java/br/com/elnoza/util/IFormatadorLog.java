package br.com.elnoza.util;

/**
 * Both gravarLog overloads take the same arguments. The second adds valorCampos for the field
 * values tied to the entry.
 */
public interface IFormatadorLog
{
    //valores para o Tipo de Log
    final static int TIPO_INFORMACAO = 1;
    /**
     * tipoLog is meant to be one of these constants. The int parameter itself accepts any value.
     */
    final static int TIPO_AVISO = 2;
    final static int TIPO_ERRO = 3;
    
    /**
     * Gera log de erro/info de acordo com o padrão da cana
     * 
     * @param contexto Instancia com o contexto
     * @param codSistema Codigo Sistema
     * @param codigoServico Codigo Servico
     * @param tipoLog Tipo do Log
     * @param msg Mensagem
     * @param detalhe Detalhe do erro - API e lugar
     */
    void gravarLog(IContextoRequisicao contexto,String codSistema,int codigoServico,int tipoLog,String msg,String detalhe);
    
    /**
     * Gera log de erro/info de acordo com o padrão da cana
     * 
     * @param contexto Instancia com o contexto
     * @param codSistema Codigo Sistema
     * @param codigoServico Codigo Servico
     * @param tipoLog Tipo do Log
     * @param msg Mensagem
     * @param detalhe Detalhe do erro - API e lugar
     * @param valorCampos Valor dos Campos 
     */
    void gravarLog(IContextoRequisicao contexto,String codSistema,int codigoServico,int tipoLog,String msg,String detalhe,String valorCampos);
        
}
