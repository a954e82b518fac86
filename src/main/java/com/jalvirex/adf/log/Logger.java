/*
 * Static logger that writes each message to logcat and, once initOutputStream has been called,
 * also writes it with a timestamp to that stream.
 */
package com.jalvirex.adf.log;

import android.util.Log;

import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志: 写入logcat, 设置了输出流时同时写入该流
 */
public class Logger {

	private static PrintStream out;

	public static synchronized void initOutputStream(OutputStream stream) {
		// Autoflush, so each println reaches the stream at once.
		out = new PrintStream(stream, true);
	}

	public static void info(Class<?> src, String msg) {
		info(src, msg, null);
	}

	public static synchronized void info(Class<?> src, String msg, Throwable t) {
		// A null class falls back to the tag Logger, and a null message prints as null.
		String tag = src == null ? "Logger" : src.getSimpleName();
		String text = String.valueOf(msg);
		Log.i(tag, text, t);
		if (out != null) {
			out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + tag + ": " + text);
			if (t != null) {
				t.printStackTrace(out);
			}
		}
	}
}
