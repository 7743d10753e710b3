/*
 * Keeps message texts and payment-code records in memory and reloads both from DBCorpDAO once a
 * day, at the configured HHMM time, on a background thread. inicializar sets the log, makes this
 * the DBCorpEntity singleton, loads both tables synchronously and then starts the thread that runs
 * run. A reload builds a new Hashtable and swaps the field reference, so readers see either the
 * whole old table or the whole new one. finalizar sets the flag before it interrupts the sleep,
 * which ends the loop.
 */
package br.com.elnoza.negocio.dbcorp;

import java.io.PrintWriter;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;

import util.BancoDadosException;
import util.config.Config;
import util.config.ConfigManager;
import util.dataAccess.DAOFactoryHome;

public class DBCorpEntityImpl extends DBCorpEntity implements Runnable {
	private Thread atualizaDbCorp;
	
	private Config devConfig;
	
	/**
	 * Keys are message codes as strings and values are message texts, as built by DBCorpSQLDAO.
	 */
	private Hashtable mensagens;
	
	/**
	 * Keys are Integer payment codes and values are CodigoReceitaGPSTO records.
	 */
	private Hashtable pagamentos;
	
	
	private String horaAtualizacao = "0400";
	
	private boolean finalizar = false;
	
	private DBCorpDAO dao;
	
	private PrintWriter log;
	
	public DBCorpEntityImpl() {
		this.mensagens = new Hashtable();
		this.pagamentos = new Hashtable();
		// A DBCorpDAOFactory, such as DBCorpSQLDAOFactory, must already be registered under
		// FACTORY_NAME when this constructor runs.
		dao = ((DBCorpDAOFactory) DAOFactoryHome.getHome().lookupFactory(DBCorpDAOFactory.FACTORY_NAME)).getDAO();
		devConfig = ConfigManager.getDevConfig("bradesco.negocio.dbcorp");
		this.horaAtualizacao = devConfig.getString("horaAtualizacao");
	}

	public String getMensagemDetalhada(int pCdMensagem) throws CodigoInvalidoException {
		String dsMensagem = null;
		// The code becomes its decimal string, so 15 becomes "15", to match the string keys read
		// from IdMSG.
		String _cdMensagem = String.valueOf(pCdMensagem);
		Hashtable v;
		if (mensagens != null) {
			// Only the reference is taken under the lock. A reload replaces the whole table
			// instead of changing it, so the lookup below works on one consistent table.
			synchronized (mensagens) {
				v = mensagens;
			}
			if(v.containsKey(_cdMensagem)) {
				dsMensagem = (String) v.get(_cdMensagem);
			}
			else {
				throw new CodigoInvalidoException("Código de mensagem:" + pCdMensagem + " não encontrado.");
			}
		}
		else {
			throw new CodigoInvalidoException("Código de mensagem:" + pCdMensagem + " não encontrado.");
		}
		
		return dsMensagem;
	}

	public CodigoReceitaGPSTO getReceitaGPS(int pCdPagamento) throws CodigoInvalidoException {
		CodigoReceitaGPSTO dsPagamento = null;
		Integer _cdPagamento = new Integer(pCdPagamento);
		Hashtable v;
		if (pagamentos != null) {
			synchronized (pagamentos) {
				v = pagamentos;
			}
			if(v.containsKey(_cdPagamento)) {
				dsPagamento = (CodigoReceitaGPSTO) v.get(_cdPagamento);
			}
			else {
				throw new CodigoInvalidoException("Código de pagamento:" + pCdPagamento + " não encontrado.");
			}
		}
		else {
			throw new CodigoInvalidoException("Código de pagamento:" + pCdPagamento + " não encontrado.");
		}
		return dsPagamento;
	}
	
	public void run() {
		GregorianCalendar dataAtualizacao;

		while(true) {
			dataAtualizacao = new GregorianCalendar();
			// "0400" gives 04:00:00.000. A value shorter than four characters throws here.
			dataAtualizacao.set(Calendar.HOUR_OF_DAY, Integer.parseInt(this.horaAtualizacao.substring(0,2)));
			dataAtualizacao.set(Calendar.MINUTE, Integer.parseInt(this.horaAtualizacao.substring(2,4)));
			dataAtualizacao.set(Calendar.SECOND, 0);
			dataAtualizacao.set(Calendar.MILLISECOND, 0);
			
			GregorianCalendar dataSistema = new GregorianCalendar();
			// A time not after now moves to tomorrow, so the timeout is never negative. At 10:00
			// with "0400", the sleep lasts 18 hours.
			if(!dataAtualizacao.after(dataSistema))
				dataAtualizacao.add(Calendar.DATE, +1);
			
			long timeout = dataAtualizacao.getTime().getTime() - dataSistema.getTime().getTime();
						
			// Checked before sleeping, so a stop requested while the time was being computed ends
			// the loop without waiting up to a day.
			if(this.finalizar) 
				return;
			
			try {
				Thread.sleep(timeout);
			}
			catch(InterruptedException e) {
				// An interrupt while finalizar is unset cuts the wait short: both tables reload at
				// once and the next run is then scheduled.
				if(this.finalizar) {
					return;
				}
			} 

			// Messages reload before payments. Each method catches its own BancoDadosException, so
			// a failure in one does not stop the other.
			this.atualizaListaMensagens();
			this.atualizaListaPagamentos();
		}
	}
	
	private void atualizaListaMensagens() {
		Hashtable _mensagens = null;

		try {		
			_mensagens = dao.consultaMensagensPadraoCICS();
		} catch (BancoDadosException e) {
			log.println("#####Erro ao consultar mensagens padrão CICS#####");
			log.println("#####INICIO STACK TRACE:#####");
			e.printStackTrace(log);
			log.println("#####FIM STACK TRACE:#####");
		}

		// The DAO returns null when the procedure yields no rows, and _mensagens stays null on
		// error, so in both cases the previous table is kept.
		if(_mensagens != null) {
			synchronized (this.mensagens){
				this.mensagens = _mensagens;		
			}
		}
	}
	
	private void atualizaListaPagamentos() {
		Hashtable _pagamentos = null;

		try {		
			_pagamentos = dao.consultaCodigoReceitaGPS();
		} catch (BancoDadosException e) {
			log.println("#####Erro ao consultar codigos receita GPS#####");
			log.println("#####INICIO STACK TRACE:#####");
			e.printStackTrace(log);
			log.println("#####FIM STACK TRACE:#####");
		}

		// As with messages, an empty result or a failed query leaves the current payment table in
		// place.
		if(_pagamentos != null) {
			synchronized (this.pagamentos){
				this.pagamentos = _pagamentos;		
			}
		}
	}
	
	public void setFinalizar(boolean pFinalizar) {
		finalizar = pFinalizar;
	}
	
	/**
	 * inicializar must already have started the thread. The flag is set first so that run sees it
	 * when the sleep is interrupted and returns.
	 */
	public void finalizar() {
		setFinalizar(true);
		atualizaDbCorp.interrupt();
	}
	
	/**
	 * Both tables load before the thread starts, so lookups succeed as soon as this returns, and
	 * the thread's first reload waits for the next scheduled time.
	 */
	public void inicializar(PrintWriter pLog) {
		log = pLog;
		
		DBCorpEntity.setInstance(this);

		this.atualizaListaMensagens();
		this.atualizaListaPagamentos();
		
		atualizaDbCorp = new Thread(this);
		atualizaDbCorp.start();
	}
	
	/**
	 * Same steps as inicializar(PrintWriter), with an autoflushing log on standard output.
	 */
	public void inicializar() {
		log = new PrintWriter(System.out, true);
	
		DBCorpEntity.setInstance(this);

		this.atualizaListaMensagens();
		this.atualizaListaPagamentos();
		
		atualizaDbCorp = new Thread(this);
		atualizaDbCorp.start();
	}
}
