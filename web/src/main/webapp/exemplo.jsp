<%@ page contentType="text/html; charset=UTF-8" import="java.util.Iterator, br.com.elnoza.negocio.dbcorp.*, br.com.elnoza.netEmpresa.negocio.menu.*, br.com.elnoza.netEmpresa.negocio.procurador.*" %>
<%-- Example: the components as one of the application's pages calls them.
     Parameters: cdEmpresa, cdProcurador, cdAmbiente, cdMenu, cdMensagem, cdPagamento. --%>
<html><body>
<%
  ProcuradorPK chave = new ProcuradorPK(Integer.parseInt(request.getParameter("cdEmpresa")), Integer.parseInt(request.getParameter("cdProcurador")));
  ProcuradorTO procurador = ProcuradorEntity.getProcuradorEntity().obter(chave);
  Menu menu = (procurador == null) ? null : MenuEntity.getMenuEntity().getMenu(chave, procurador.getDvNivel());
%>
<h1>Procurador: <%= (procurador == null) ? "não encontrado" : procurador.getNmProcurador() + " (nível " + procurador.getDvNivel() + ")" %></h1>
<% for (Iterator grupos = (menu == null) ? null : menu.getGrupos(); grupos != null && grupos.hasNext();) {
     GrupoMenu grupo = (GrupoMenu) grupos.next(); %>
<h2><%= grupo.getDescricao() %></h2>
<ul>
<%   for (Iterator links = grupo.getLinks(); links.hasNext();) {
       LinkMenu link = (LinkMenu) links.next(); %>
  <li><a href="<%= link.getUrl() %>"><%= link.getDescricao() %></a></li>
<%   } %>
</ul>
<% }
   String[] caminho = MenuHelper.getInstance().obterCaminhoServico(request);
   DBCorpEntity dbCorp = DBCorpEntity.getInstance();
   String mensagem, receita;
   try {
     mensagem = dbCorp.getMensagemDetalhada(Integer.parseInt(request.getParameter("cdMensagem")));
   } catch (CodigoInvalidoException e) {
     mensagem = e.getMessage();
   }
   try {
     CodigoReceitaGPSTO gps = dbCorp.getReceitaGPS(Integer.parseInt(request.getParameter("cdPagamento")));
     receita = gps.getCdPagamento() + " " + gps.getCdIdentificacao() + " " + gps.getDsPagamento();
   } catch (CodigoInvalidoException e) {
     receita = e.getMessage();
   } %>
<p>Caminho: <%= (caminho == null) ? "" : String.join(" &gt; ", caminho) %></p>
<p>Mensagem CICS: <%= mensagem %></p>
<p>Receita GPS: <%= receita %></p>
</body></html>
