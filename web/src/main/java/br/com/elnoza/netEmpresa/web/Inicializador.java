package br.com.elnoza.netEmpresa.web;

import br.com.elnoza.negocio.dbcorp.DBCorpDSDbConnectionFactory;
import br.com.elnoza.negocio.dbcorp.DBCorpEntityImpl;
import br.com.elnoza.negocio.dbcorp.DBCorpSQLDAO;
import br.com.elnoza.negocio.dbcorp.DBCorpSQLDAOFactory;
import br.com.elnoza.netEmpresa.negocio.NetEmpresaDSDbConnectionFactory;
import br.com.elnoza.netEmpresa.negocio.menu.MenuEntity;
import br.com.elnoza.netEmpresa.negocio.procurador.ProcuradorSQLDAOFactory;

import java.io.PrintWriter;

import javax.naming.NamingException;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Start of the web application: registers the connection factories over the JNDI data sources,
 * then the DAO factories, hands the general log to the filters, DBCorpSQLDAO and MenuEntity, and
 * loads DBCorp with its daily refresh, which stops when the application does.
 */
public class Inicializador implements ServletContextListener {
	private DBCorpEntityImpl dbCorp;

	public void contextInitialized(ServletContextEvent evento) {
		try {
			new DBCorpDSDbConnectionFactory();
			new NetEmpresaDSDbConnectionFactory();
		} catch (NamingException e) {
			throw new IllegalStateException("Fonte de dados n\u00e3o encontrada no JNDI: " + e.getMessage(), e);
		}
		DBCorpSQLDAOFactory dbCorpDAOFactory = new DBCorpSQLDAOFactory();
		new ProcuradorSQLDAOFactory();

		PrintWriter log = new PrintWriter(System.out, true);
		evento.getServletContext().setAttribute("logGeral", log);
		((DBCorpSQLDAO) dbCorpDAOFactory.getDAO()).inicializar(log);
		MenuEntity.getMenuEntity().inicializar(log);

		dbCorp = new DBCorpEntityImpl();
		dbCorp.inicializar(log);
	}

	public void contextDestroyed(ServletContextEvent evento) {
		dbCorp.finalizar();
	}
}
