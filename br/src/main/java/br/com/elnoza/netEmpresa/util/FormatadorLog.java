/*
 * Builds one comma-separated log line per call from a ContextoRequisicao and writes it through a
 * shared ApiLog. Each gravaLog overload takes a timestamp from the static df, then appends
 * controle and the zero-padded agencia, conta and transaction number. Next comes a quoted field
 * holding a dotted code (grupo, servico, two steps, operacao) and the message. getLog creates the
 * ApiLog on first use under the class lock and returns that same object afterwards; finalize
 * destroys it. The overloads differ in whether a level is passed, whether an [ERRO] marker is
 * added, and whether the steps come from the context or from arguments.
 */
package br.com.elnoza.netEmpresa.util;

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

public class FormatadorLog
{
	/**
	 * Indica que o log eh de mensagem de informacao
	 */
	public static final int TIPO_INFORMACAO = 1;
	/**
	 * Indica que o log eh de mensagem de aviso
	 */
	public static final int TIPO_AVISO = 2;
	/**
	 * Indica que o log eh de mensagem de erro
	 */
	public static final int TIPO_ERRO = 3;

	/**
	 * ZEROS[n] holds exactly n zeros, for n from 0 to 15, so a value of length L padded to width W
	 * uses ZEROS[W - L]. A value longer than its width gives a negative index and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String[] ZEROS = { "", "0", "00", "000", "0000", "00000", "000000", "0000000", "00000000", "000000000", "0000000000", "00000000000", "000000000000", "0000000000000", "00000000000000", "000000000000000" };

	/**
	 * Shared by every caller. Only getLog sets it and only finalize clears it, and both hold the
	 * FormatadorLog class lock while doing so.
	 */
	private static ApiLog logInfraEstrutura;

	private static StringWriter writer = new StringWriter();

	private static PrintWriter pw = new PrintWriter(writer);

	/**
	 * Any int fits, since Integer.toString yields at most 11 characters and ZEROS goes up to 15.
	 */
	private static final int TAM_CONTA = 15;

	private static final int TAM_BUFFER = 700;

	private static final int SEGS_HORA = 60;

	/**
	 * Yields fourteen digits, day first and seconds last. SimpleDateFormat keeps a mutable
	 * Calendar inside, so concurrent calls would corrupt each other; every format call below locks
	 * on df.
	 */
	private static SimpleDateFormat df = new SimpleDateFormat("ddMMyyyyHHmmss", new Locale("pt", "BR"));

	/**
	 * The offset is fixed and carries no daylight-saving rules, so timestamps stay at UTC-3
	 * whatever the JVM default zone is.
	 */
	static
	{
		// Fuso de Brasilia: UTC-3, em milissegundos
		df.setTimeZone(new SimpleTimeZone(-10800000, "BRL"));
		pw.println("");
	}

	private int nivelExecucao = 4;

	private static final FormatadorLog INSTANCIA = new FormatadorLog();

	public ApiLog getLog()
	{
		// The class lock makes the null check and the creation one step, so concurrent first calls
		// build only one ApiLog.
		synchronized (FormatadorLog.class)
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
					// Each failure is only printed. The field stays null, this call returns null,
					// and the next call tries again.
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
	 * Returns the same instance on every call, so it is never collected and its finalize never
	 * closes the log while callers still write to it. The log and the date format are static.
	 */
	public static FormatadorLog getInstance()
	{
		return INSTANCIA;
	}

	public void gravaLog(ContextoRequisicao ctx)
	{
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
		// Example: agencia 42 gives "42", ZEROS[3] is "000", and the field becomes "00042". A
		// string longer than five characters makes the index negative, and that exception reaches
		// the caller because it is thrown before the try below.
		sb.append(ZEROS[5 - str.length()]);
		sb.append(str);
		sb.append(',');
		str = Integer.toString(ctx.getConta());
		// Conta 12345 uses ZEROS[10], so this field is always 15 characters.
		sb.append(ZEROS[TAM_CONTA - str.length()]);
		sb.append(str);
		sb.append(',');
		str = Long.toString(ctx.getNuTransacao());
		sb.append(ZEROS[10 - str.length()]);
		sb.append(str);
		sb.append(',');
		// This quote opens the field holding the dotted code and the message; the quote appended
		// just before the line separator closes it.
		sb.append('\'');
		// A code below 10 gets one leading zero, so 7 becomes "07". Codes of 100 or more are
		// written in full.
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
		// Steps are strings, and one shorter than two characters gets a single zero: "3" becomes
		// "03" and "" becomes "0". A null step throws NullPointerException outside the try.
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
		// A null message is written as the text null.
		sb.append(ctx.getMensagem());
		sb.append('\'');
		sb.append(System.getProperty("line.separator"));

		try
		{
			// Written without a level, unlike the other overloads. If getLog returned null, the
			// resulting NullPointerException is caught here and only reported on stderr.
			this.getLog().gravaLog(sb.toString());
		}
		catch (Exception e)
		{
			System.err.println("N\u00e3o foi poss\u00edvel logar : " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Writes the same line as the one-argument form, with two differences: [ERRO] goes directly
	 * before mensagem when tipo is TIPO_ERRO, and nivel is passed to the log. Any other tipo adds
	 * nothing.
	 */
	public void gravaLog(ContextoRequisicao ctx, String mensagem, int tipo, int nivel)
	{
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
		if (tipo == TIPO_ERRO)
		{
			sb.append("[ERRO]");
		}

		sb.append(mensagem);
		sb.append('\'');
		sb.append(System.getProperty("line.separator"));

		try
		{
			this.getLog().gravaLog(nivel, sb.toString());
		}
		catch (Exception e)
		{
			System.err.println("N\u00e3o foi poss\u00edvel logar : " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Takes the steps from the arguments instead of ctx and writes erro, one space, then mensagem,
	 * so an error line's text reads "[ERRO]erro mensagem".
	 */
	public void gravaLog(ContextoRequisicao ctx, String mensagem, int tipo, int nivel, String erro, String etapaServico, String etapaOperacao)
	{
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
		if (etapaServico.length() < 2)
		{
			sb.append('0');
		}
		sb.append(etapaServico);

		sb.append('.');
		if (etapaOperacao.length() < 2)
		{
			sb.append('0');
		}
		sb.append(etapaOperacao);

		sb.append('.');
		if (ctx.getServicoOperacao().getCdOperacao() < 10)
		{
			sb.append('0');
		}
		sb.append(ctx.getServicoOperacao().getCdOperacao());

		sb.append(',');
		if (tipo == TIPO_ERRO)
		{
			sb.append("[ERRO]");
		}

		sb.append(erro);
		sb.append(' ');
		sb.append(mensagem);
		sb.append('\'');
		sb.append(System.getProperty("line.separator"));

		try
		{
			this.getLog().gravaLog(nivel, sb.toString());
		}
		catch (Exception e)
		{
			System.err.println("N\u00e3o foi poss\u00edvel logar : " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Like the four-argument form, but the two steps come from the arguments; ctx still supplies
	 * every other field.
	 */
	public void gravaLog(ContextoRequisicao ctx, String mensagem, int tipo, int nivel, String etapaServico, String etapaOperacao)
	{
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
		if (etapaServico.length() < 2)
		{
			sb.append('0');
		}
		sb.append(etapaServico);

		sb.append('.');
		if (etapaOperacao.length() < 2)
		{
			sb.append('0');
		}
		sb.append(etapaOperacao);

		sb.append('.');
		if (ctx.getServicoOperacao().getCdOperacao() < 10)
		{
			sb.append('0');
		}
		sb.append(ctx.getServicoOperacao().getCdOperacao());

		sb.append(',');
		if (tipo == TIPO_ERRO)
		{
			sb.append("[ERRO]");
		}

		sb.append(mensagem);
		sb.append('\'');
		sb.append(System.getProperty("line.separator"));

		try
		{
			this.getLog().gravaLog(nivel, sb.toString());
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
	 * Locks the object from getClass(), which for a FormatadorLog is the same lock getLog uses. It
	 * then destroys the shared log and nulls it, so a later getLog would build a new one.
	 */
	protected void finalize() throws Throwable
	{
		synchronized (getClass())
		{
			if (logInfraEstrutura != null)
			{
				logInfraEstrutura.destroy();
				logInfraEstrutura = null;
			}
		}
		super.finalize();
	}
}
