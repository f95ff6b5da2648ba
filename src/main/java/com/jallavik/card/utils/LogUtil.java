/*
 * Writes Android log lines under the tag "CardApp", followed by "-" and a class name when one is
 * given. To each message it appends two caller stack frames as an indented trace: the method that
 * called the logger and that method's caller. A static enabled flag gates verbose, debug and warn
 * output. warn(Throwable) logs the whole printed stack trace, capped at 0x1ffff characters.
 */
package com.jallavik.card.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class LogUtil {
	private static String tag = "CardApp";
	private static boolean enabled = true;

	/**
	 * Keeps the text after the last dot, e.g. "com.jallavik.card.utils.LogUtil" becomes "LogUtil".
	 */
	private static String simpleName(String classPath) {
		String[] split = classPath.split("\\.");
		return split[split.length - 1];
	}

	/**
	 * Returns the index of the last LogUtil frame, the one just above the first frame from index 3
	 * on that belongs to another class, or -1 if every frame is LogUtil's.
	 */
	private static int findCallerIndex(StackTraceElement[] allElements) {
		String logUtilClassName = LogUtil.class.getName();
		// we start at 3 because we know the top
		// two elements are getStackTrace() and methodName()
		for (int i = 3; i < allElements.length; i++) {
			if (!allElements[i].getClassName().equals(logUtilClassName)) {
				return i - 1;
			}
		}
		return -1;
	}

	private static String buildCallerTrace() {
		try {
			StackTraceElement[] allElements = Thread.currentThread()
					.getStackTrace();
			int callerStart = findCallerIndex(allElements);
			int callerDepth = 2;
			// Shrinks the depth near the bottom of the stack, e.g. 10 frames with callerStart 8
			// leaves a depth of 1.
			if ((callerStart + callerDepth) > allElements.length) {
				callerDepth = allElements.length - (callerStart + 1);
			}

			String indent = "    ";
			StringBuilder callerTrace = new StringBuilder();
			// Counts down so the outer frame prints first and the direct caller of the logger
			// prints last, each further indented by four spaces.
			for (int i = callerDepth; i > 0; i--) {
				if ((i + callerStart) < allElements.length) {
					callerTrace.append("\n").append(indent)
							.append(simpleName(allElements[i + callerStart]
									.getClassName()))
							.append(".")
							.append(allElements[i + callerStart].getMethodName())
							.append(" ").append("(")
							.append(allElements[i + callerStart].getFileName())
							.append(":")
							.append(allElements[i + callerStart].getLineNumber())
							.append(")");
					indent += "    ";
				}
			}
			
			return callerTrace.toString();
		} catch (Exception e) {
			// A failure while walking the stack is logged, and an empty trace is returned so the
			// message itself still gets logged.
			Log.w(tag, e);
		}
		return "";
	}

	public static void verbose(Object from, String message) {
		// Uses the runtime class of the object, so a subclass logs under its own simple name.
		verbose(from.getClass().getSimpleName(), message);
	}

	public static void verbose(String message) {
		verbose("", message);
	}

	public static void verbose(String simpleClassName, String message) {
		if (enabled) {
			// A non-blank name "Foo" gives the tag "CardApp-Foo", and an empty or blank name gives
			// "CardApp" with no dash.
			Log.v(tag + ((simpleClassName != null)
					&& (simpleClassName.trim().length() != 0) ? "-" : "")
					+ simpleClassName, message + buildCallerTrace());
		}
	}

	public static String stackTraceToString(Throwable t) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		t.printStackTrace(pw);
		String message = sw.toString();
		// Longer traces are cut so that the text plus the marker is exactly 0x1ffff characters
		// long.
		if (message.length() > 0x1ffff) {
			String th_message = " [stack trace too large]";
			message = (new StringBuilder())
					.append(message.substring(0, 0x1ffff - th_message.length()))
					.append(th_message).toString();
		}
		pw.close();
		return message;
	}

	public static void debug(String message) {
		debug("", message);
	}

	public static void debug(String clazz, String message) {
		if (enabled) {
			Log.d(tag + ((clazz != null) && (clazz.trim().length() != 0) ? "-"
					: "") + clazz, message + buildCallerTrace());
		}
	}

	public static void warn(Throwable t) {
		warn(stackTraceToString(t));
	}

	public static void warn(String message) {
		warn("", message);
	}

	public static void warn(String clazz, String message) {
		if (enabled) {
			Log.w(tag + ((clazz != null) && (clazz.trim().length() != 0) ? "-"
					: "") + clazz, message + buildCallerTrace());
		}
	}
}
