/*
 * Captures System.out into a byte buffer and records every log record of the "com.bellatia" logger
 * until close() restores both. Tests open it in try-with-resources before a TestServer, so the
 * startup banner and warnings land here for out() and log() to search.
 */
package com.bellatia.web;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/** Collects what the framework prints to standard output and logs while it is open. */
final class Console implements AutoCloseable {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	/**
	 * This is read in a field initializer, before the constructor swaps the stream, so close() can
	 * put the previous stream back.
	 */
	private final PrintStream old = System.out;
	/**
	 * A concurrent list, so records published on other threads can be added while log() joins it.
	 */
	private final List<String> logs = new CopyOnWriteArrayList<>();
	private final Logger logger = Logger.getLogger("com.bellatia");
	private final Handler handler = new Handler() {
		@Override
		public void publish(LogRecord record) {
			// Each entry is the level, a space and the formatted message, e.g. "WARNING ...",
			// which WebStartTest looks for.
			logs.add(record.getLevel() + " " + new SimpleFormatter().formatMessage(record));
		}

		@Override
		public void flush() {
		}

		@Override
		public void close() {
		}
	};

	Console() {
		// Autoflush is on, so printed lines reach the buffer without an explicit flush.
		System.setOut(new PrintStream(bytes, true, UTF_8));
		logger.addHandler(handler);
	}

	String out() {
		return bytes.toString(UTF_8);
	}

	String log() {
		return String.join("\n", logs);
	}

	@Override
	public void close() {
		System.setOut(old);
		// Removing the handler stops later tests' records from reaching this list.
		logger.removeHandler(handler);
	}
}
