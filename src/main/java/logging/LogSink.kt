/*
 * A sink implements only minLevel and log; the level helpers are defaults that forward with a
 * fixed level. None of them checks minLevel, because Logger filters before it calls log.
 */
package logging

/** Where log lines go; the Application registers its sinks in [Logger.sinks]. */
interface LogSink {
    val minLevel: LogLevel

    fun log(level: LogLevel, tag: String?, message: String?, throwable: Throwable?)

    fun verbose(tag: String?, message: String, throwable: Throwable?) = log(LogLevel.Verbose, tag, message, throwable)

    fun debug(tag: String?, message: String, throwable: Throwable?) = log(LogLevel.Debug, tag, message, throwable)

    fun info(tag: String?, message: String, throwable: Throwable?) = log(LogLevel.Info, tag, message, throwable)

    fun warn(tag: String?, message: String, throwable: Throwable?) = log(LogLevel.Warn, tag, message, throwable)

    /**
     * Unlike the other helpers, error takes the throwable before the message, and its message may
     * be null.
     */
    fun error(tag: String?, throwable: Throwable?, message: String?) = log(LogLevel.Error, tag, message, throwable)
}
