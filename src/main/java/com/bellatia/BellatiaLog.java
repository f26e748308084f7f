package com.bellatia;

/**
 * Bellatia's internal logging facade. Wraps {@link System.Logger} so framework
 * code has a single place to discover, configure, or replace the logger.
 *
 * <p>Each call site obtains a logger via {@code BellatiaLog.getLogger(MyClass.class)}.
 * The underlying {@code System.Logger} is bound to {@code MyClass.class.getName()}
 * so log output groups messages by the originating class.</p>
 */
public final class BellatiaLog {

    /**
     * There is one System.Logger per instance. This class adds no filtering or formatting of its
     * own.
     */
    private final System.Logger logger;

    private BellatiaLog(System.Logger logger) {
        this.logger = logger;
    }

    /**
     * Returns a logger bound to the given class.
     *
     * @param clazz the class from which the logger is conceptually originating
     * @return the logger
     */
    public static BellatiaLog getLogger(Class<?> clazz) {
        // Each call builds a new wrapper. The System.Logger is named by the fully qualified class
        // name, so a null class throws NullPointerException.
        return new BellatiaLog(System.getLogger(clazz.getName()));
    }

    /**
     * Checks if the given log level is enabled.
     *
     * @param level the log level
     * @return true if the log level is enabled
     */
    public boolean isLoggable(System.Logger.Level level) {
        // This lets callers skip building costly arguments when the level is off.
        return logger.isLoggable(level);
    }

    /**
     * Logs a message at {@link System.Logger.Level#TRACE TRACE} level.
     *
     * @param msg the message
     */
    public void trace(String msg) {
        logger.log(System.Logger.Level.TRACE, msg);
    }

    /**
     * Logs a message with associated Throwable at {@link System.Logger.Level#TRACE TRACE} level.
     *
     * @param msg the message
     * @param thrown the Throwable
     */
    public void trace(String msg, Throwable thrown) {
        // Overload resolution picks this method over the varargs form when the second argument is
        // a Throwable. So trace("{0}", ex) logs the message unformatted, with ex as the cause.
        logger.log(System.Logger.Level.TRACE, msg, thrown);
    }

    /**
     * Logs a parameterized message at {@link System.Logger.Level#TRACE TRACE} level.
     * The format uses {@code {0}}, {@code {1}}, etc. placeholders.
     *
     * @param format the message format string
     * @param args the parameters
     */
    public void trace(String format, Object... args) {
        // The format follows java.text.MessageFormat, so a literal single quote must be doubled to
        // appear in the output.
        logger.log(System.Logger.Level.TRACE, format, args);
    }

    /**
     * Logs a message at {@link System.Logger.Level#DEBUG DEBUG} level.
     *
     * @param msg the message
     */
    public void debug(String msg) {
        logger.log(System.Logger.Level.DEBUG, msg);
    }

    /**
     * Logs a message with associated Throwable at {@link System.Logger.Level#DEBUG DEBUG} level.
     *
     * @param msg the message
     * @param thrown the Throwable
     */
    public void debug(String msg, Throwable thrown) {
        logger.log(System.Logger.Level.DEBUG, msg, thrown);
    }

    /**
     * Logs a parameterized message at {@link System.Logger.Level#DEBUG DEBUG} level.
     * The format uses {@code {0}}, {@code {1}}, etc. placeholders.
     *
     * @param format the message format string
     * @param args the parameters
     */
    public void debug(String format, Object... args) {
        logger.log(System.Logger.Level.DEBUG, format, args);
    }

    /**
     * Logs a message at {@link System.Logger.Level#INFO INFO} level.
     *
     * @param msg the message
     */
    public void info(String msg) {
        logger.log(System.Logger.Level.INFO, msg);
    }

    /**
     * Logs a message with associated Throwable at {@link System.Logger.Level#INFO INFO} level.
     *
     * @param msg the message
     * @param thrown the Throwable
     */
    public void info(String msg, Throwable thrown) {
        logger.log(System.Logger.Level.INFO, msg, thrown);
    }

    /**
     * Logs a parameterized message at {@link System.Logger.Level#INFO INFO} level.
     * The format uses {@code {0}}, {@code {1}}, etc. placeholders.
     *
     * @param format the message format string
     * @param args the parameters
     */
    public void info(String format, Object... args) {
        logger.log(System.Logger.Level.INFO, format, args);
    }

    /**
     * Logs a message at {@link System.Logger.Level#WARNING WARNING} level.
     *
     * @param msg the message
     */
    public void warning(String msg) {
        logger.log(System.Logger.Level.WARNING, msg);
    }

    /**
     * Logs a message with associated Throwable at {@link System.Logger.Level#WARNING WARNING} level.
     *
     * @param msg the message
     * @param thrown the Throwable
     */
    public void warning(String msg, Throwable thrown) {
        logger.log(System.Logger.Level.WARNING, msg, thrown);
    }

    /**
     * Logs a parameterized message at {@link System.Logger.Level#WARNING WARNING} level.
     * The format uses {@code {0}}, {@code {1}}, etc. placeholders.
     *
     * @param format the message format string
     * @param args the parameters
     */
    public void warning(String format, Object... args) {
        logger.log(System.Logger.Level.WARNING, format, args);
    }

    /**
     * Logs a message at {@link System.Logger.Level#ERROR ERROR} level.
     *
     * @param msg the message
     */
    public void error(String msg) {
        logger.log(System.Logger.Level.ERROR, msg);
    }

    /**
     * Logs a message with associated Throwable at {@link System.Logger.Level#ERROR ERROR} level.
     *
     * @param msg the message
     * @param thrown the Throwable
     */
    public void error(String msg, Throwable thrown) {
        logger.log(System.Logger.Level.ERROR, msg, thrown);
    }

    /**
     * Logs a parameterized message at {@link System.Logger.Level#ERROR ERROR} level.
     * The format uses {@code {0}}, {@code {1}}, etc. placeholders.
     *
     * @param format the message format string
     * @param args the parameters
     */
    public void error(String format, Object... args) {
        logger.log(System.Logger.Level.ERROR, format, args);
    }
}
