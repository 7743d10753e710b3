/*
 * Implements IFormatadorLog by writing the same comma-separated line as FormatadorLog: a df
 * timestamp, controle, the zero-padded agencia, conta and transaction number, a quoted dotted
 * code, and the texts. Each gravarLog casts its context to ContextoRequisicaoImpl, builds the
 * line, and sends it to a shared ApiLog that getLog creates lazily under the class lock. The
 * constructor and finalize count instances in a static field, and the log is destroyed when that
 * count falls back to zero.
 */
package br.com.elnoza.netEmpresa.util;

import br.com.elnoza.util.IContextoRequisicao;
import br.com.elnoza.util.IFormatadorLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

import log.c.apis.ApiLog;
import log.c.apis.ConfigLogException;
import log.c.apis.CreateControlFileException;
import log.c.apis.CreateFileLogException;
import log.c.apis.LogFactory;
import log.c.apis.TransmissorLogException;

import util.config.Config;
import util.config.ConfigManager;

public class FormatadorLogImpl implements IFormatadorLog
{
	/**
	 * ZEROS[n] is n zeros, and the 5, 15 and 10 below are field widths. A value longer than its
	 * width throws ArrayIndexOutOfBoundsException before the try, so the exception reaches the
	 * caller.
	 */
	private static final String[] ZEROS = { "", "0", "00", "000", "0000", "00000", "000000", "0000000", "00000000", "000000000", "0000000000", "00000000000", "000000000000", "0000000000000", "00000000000000", "000000000000000" };

	private static ApiLog logInfraEstrutura;

	private static StringWriter writer = new StringWriter();

	private static PrintWriter pw = new PrintWriter(writer);

	private static final int TAM_CONTA = 15;

	private static final int TAM_BUFFER = 700;

	private static final int SEGS_HORA = 60;

	/**
	 * Shared by all instances, and a SimpleDateFormat must not format on two threads at once,
	 * hence the synchronized blocks around each format call.
	 */
	private static SimpleDateFormat df = new SimpleDateFormat("ddMMyyyyHHmmss", new Locale("pt", "BR"));

	static
	{
		// Fuso de Brasilia: UTC-3, em milissegundos
		df.setTimeZone(new SimpleTimeZone(-10800000, "BRL"));
		pw.println("");
	}

	/**
	 * Both gravarLog forms pass this value as the level.
	 */
	private int nivelExecucao = 4;

	/**
	 * Instances not yet collected. The shared log is closed only when the last one is.
	 */
	private static int instancias = 0;

	public FormatadorLogImpl()
	{
		// Uses the same lock as getLog and finalize, so the count and the log reference change
		// together.
		synchronized (FormatadorLogImpl.class)
		{
			instancias++;
		}
	}

	public ApiLog getLog()
	{
		synchronized (FormatadorLogImpl.class)
		{
			if (logInfraEstrutura == null)
			{
				try
				{
					Config conf = ConfigManager.getDevConfig("br.com.netEmpresa.util.log");
					logInfraEstrutura = LogFactory.iniciaLog(conf.getString("NomeAplicacao"), 0, conf.getString("ArquivoProperties"), conf.getString("Categoria"), 0);
				}
				catch (ConfigLogException e)
				{
					// The failure is only printed; the field stays null and the next getLog
					// retries.
					System.out.println(e.getMessage());
				}
				catch (CreateFileLogException e)
				{
					System.out.println(e.getMessage());
				}
				catch (TransmissorLogException e)
				{
					System.out.println(e.getMessage());
				}
				catch (CreateControlFileException e)
				{
					System.out.println(e.getMessage());
				}
			}
		}

		return logInfraEstrutura;
	}

	/**
	 * Works only with ContextoRequisicaoImpl; any other IContextoRequisicao throws
	 * ClassCastException at the cast. The steps come from ctx, detalhe is written before msg with
	 * one space between them, and the line goes to the log at nivelExecucao. The line has no field
	 * for codSistema and codigoServico.
	 */
	public void gravarLog(IContextoRequisicao aCtx, String codSistema, int codigoServico, int tipoLog, String msg, String detalhe)
	{
		ContextoRequisicaoImpl ctx = (ContextoRequisicaoImpl)aCtx;
		StringBuffer sb = new StringBuffer(TAM_BUFFER);
		String data;
		synchronized (df)
		{
			data = df.format(new Date());
		}
		sb.append(data);
		sb.append(',');
		sb.append(ctx.getControle());
		sb.append(',');
		String str = Integer.toString(ctx.getAgencia());
		// Example: agencia 42 becomes "00042"; conta and the transaction number are padded the
		// same way, to 15 and 10 characters.
		sb.append(ZEROS[5 - str.length()]);
		sb.append(str);
		sb.append(',');
		str = Integer.toString(ctx.getConta());
		sb.append(ZEROS[TAM_CONTA - str.length()]);
		sb.append(str);
		sb.append(',');
		str = Long.toString(ctx.getNuTransacao());
		sb.append(ZEROS[10 - str.length()]);
		sb.append(str);
		sb.append(',');
		sb.append('\'');
		if (ctx.getServicoOperacao().getCdGrupo() < 10)
		{
			sb.append('0');
		}
		sb.append(ctx.getServicoOperacao().getCdGrupo());
		sb.append('.');
		if (ctx.getServicoOperacao().getCdServico() < 10)
		{
			sb.append('0');
		}
		sb.append(ctx.getServicoOperacao().getCdServico());

		sb.append('.');
		// "3" becomes "03", and a null step throws NullPointerException to the caller.
		if (ctx.getEtapaServico().length() < 2)
		{
			sb.append('0');
		}
		sb.append(ctx.getEtapaServico());

		sb.append('.');
		if (ctx.getEtapaOperacao().length() < 2)
		{
			sb.append('0');
		}
		sb.append(ctx.getEtapaOperacao());

		sb.append('.');
		if (ctx.getServicoOperacao().getCdOperacao() < 10)
		{
			sb.append('0');
		}
		sb.append(ctx.getServicoOperacao().getCdOperacao());

		sb.append(',');
		if (tipoLog == TIPO_ERRO)
		{
			// Joined to detalhe with no space between them.
			sb.append("[ERRO]");
		}

		sb.append(detalhe);
		sb.append(' ');
		sb.append(msg);
		sb.append('\'');
		sb.append(System.getProperty("line.separator"));

		try
		{
			// A null log from a failed getLog throws inside the try and is only reported on
			// stderr.
			this.getLog().gravaLog(getNivelExecucao(), sb.toString());
		}
		catch (Exception e)
		{
			System.err.println("N\u00e3o foi poss\u00edvel logar : " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Same as the six-argument form, with valorCampos after msg and one space between them.
	 */
	public void gravarLog(IContextoRequisicao aCtx, String codSistema, int codigoServico, int tipoLog, String msg, String detalhe, String valorCampos)
	{
		ContextoRequisicaoImpl ctx = (ContextoRequisicaoImpl)aCtx;
		StringBuffer sb = new StringBuffer(TAM_BUFFER);
		String data;
		synchronized (df)
		{
			data = df.format(new Date());
		}
		sb.append(data);
		sb.append(',');
		sb.append(ctx.getControle());
		sb.append(',');
		String str = Integer.toString(ctx.getAgencia());
		sb.append(ZEROS[5 - str.length()]);
		sb.append(str);
		sb.append(',');
		str = Integer.toString(ctx.getConta());
		sb.append(ZEROS[TAM_CONTA - str.length()]);
		sb.append(str);
		sb.append(',');
		str = Long.toString(ctx.getNuTransacao());
		sb.append(ZEROS[10 - str.length()]);
		sb.append(str);
		sb.append(',');
		sb.append('\'');
		if (ctx.getServicoOperacao().getCdGrupo() < 10)
		{
			sb.append('0');
		}
		sb.append(ctx.getServicoOperacao().getCdGrupo());
		sb.append('.');
		if (ctx.getServicoOperacao().getCdServico() < 10)
		{
			sb.append('0');
		}
		sb.append(ctx.getServicoOperacao().getCdServico());

		sb.append('.');
		if (ctx.getEtapaServico().length() < 2)
		{
			sb.append('0');
		}
		sb.append(ctx.getEtapaServico());

		sb.append('.');
		if (ctx.getEtapaOperacao().length() < 2)
		{
			sb.append('0');
		}
		sb.append(ctx.getEtapaOperacao());

		sb.append('.');
		if (ctx.getServicoOperacao().getCdOperacao() < 10)
		{
			sb.append('0');
		}
		sb.append(ctx.getServicoOperacao().getCdOperacao());

		sb.append(',');
		if (tipoLog == TIPO_ERRO)
		{
			sb.append("[ERRO]");
		}

		// With tipoLog equal to TIPO_ERRO, the text field reads "[ERRO]detalhe msg valorCampos".
		sb.append(detalhe);
		sb.append(' ');
		sb.append(msg);
		sb.append(' ');
		sb.append(valorCampos);
		sb.append('\'');
		sb.append(System.getProperty("line.separator"));

		try
		{
			this.getLog().gravaLog(getNivelExecucao(), sb.toString());
		}
		catch (Exception e)
		{
			System.err.println("N\u00e3o foi poss\u00edvel logar : " + e.getMessage());
			e.printStackTrace();
		}
	}

	private int getNivelExecucao()
	{
		return nivelExecucao;
	}

	private void setNivelExecucao(final int nivel)
	{
		nivelExecucao = nivel;
	}

	/**
	 * Collecting the last instance closes the shared log. The next getLog call recreates it.
	 */
	protected void finalize() throws Throwable
	{
		synchronized (FormatadorLogImpl.class)
		{
			// The decrement runs on every finalize, because && evaluates it before the null test;
			// destroy runs only when no counted instance remains.
			if (--instancias == 0 && logInfraEstrutura != null)
			{
				logInfraEstrutura.destroy();
				logInfraEstrutura = null;
			}
		}
		super.finalize();
	}
}
