/*
 * Keeps a map of sinks keyed by name and sends each line to every sink whose minLevel is at or
 * below the line's level, in enum order from Verbose to Assert. The lambda helpers skip building
 * the message when no sink would take it, while the string helpers build it first. Error lines
 * from either path are wrapped in a LoggedException before any sink sees them.
 */
package logging

import java.util.concurrent.ConcurrentHashMap

/** The app's logging facade: each line goes to every registered sink whose level lets it through. */
object Logger {
    /**
     * The ConcurrentHashMap lets sinks be added or removed while another thread iterates over them
     * in log; registering a name again replaces the sink stored under it.
     */
    @JvmField
    val sinks: MutableMap<String, LogSink> = ConcurrentHashMap()

    /** The message as error lines carry it: "tag: message", or whichever of the two is given. */
    @JvmStatic
    fun format(tag: String?, message: String?): String = listOfNotNull(tag, message).joinToString(": ")

    @JvmStatic
    fun log(level: LogLevel, tag: String?, message: String, throwable: Throwable? = null) {
        for (sink in sinks.values) {
            // For example, a sink at Info takes a Warn line, because Info <= Warn, and skips a
            // Debug line.
            if (sink.minLevel <= level) sink.log(level, tag, message, throwable)
        }
    }

    inline fun v(tag: String? = null, throwable: Throwable? = null, message: () -> String) = at(LogLevel.Verbose, tag, throwable, message)

    inline fun d(tag: String? = null, throwable: Throwable? = null, message: () -> String) = at(LogLevel.Debug, tag, throwable, message)

    inline fun i(tag: String? = null, throwable: Throwable? = null, message: () -> String) = at(LogLevel.Info, tag, throwable, message)

    inline fun w(tag: String? = null, throwable: Throwable? = null, message: () -> String) = at(LogLevel.Warn, tag, throwable, message)

    inline fun e(tag: String? = null, throwable: Throwable? = null, message: () -> String) = at(LogLevel.Error, tag, throwable, message)

    /**
     * These static overloads take a ready-made message; there is no verbose overload.
     */
    @JvmStatic
    fun d(tag: String?, message: String, throwable: Throwable? = null) = log(LogLevel.Debug, tag, message, throwable)

    @JvmStatic
    fun i(tag: String?, message: String, throwable: Throwable? = null) = log(LogLevel.Info, tag, message, throwable)

    @JvmStatic
    fun w(tag: String?, message: String, throwable: Throwable? = null) = log(LogLevel.Warn, tag, message, throwable)

    /** An error line; the sinks get a [LoggedException] carrying the formatted message and the cause. */
    @JvmStatic
    fun e(tag: String?, message: String, throwable: Throwable? = null) =
        log(LogLevel.Error, tag, message, LoggedException(format(tag, message), throwable))

    /** Evaluates [message] only when some sink takes [level]. */
    inline fun at(level: LogLevel, tag: String?, throwable: Throwable?, message: () -> String) {
        // Public and inline like its callers, since a public inline function may only call public
        // members. message() runs once, and only when some sink will take the line.
        if (sinks.values.any { it.minLevel <= level }) {
            if (level == LogLevel.Error) e(tag, message(), throwable) else log(level, tag, message(), throwable)
        }
    }

    /**
     * Returns a new TaggedLogger on every call; it holds nothing but the tag.
     */
    fun withTag(tag: String): TaggedLogger = TaggedLogger(tag)
}

/** [Logger] with a fixed tag. */
class TaggedLogger(val tag: String) {
    /**
     * Each method forwards to the matching Logger lambda helper, so the same lazy evaluation and
     * Error wrapping apply.
     */
    inline fun v(throwable: Throwable? = null, message: () -> String) = Logger.v(tag, throwable, message)

    inline fun d(throwable: Throwable? = null, message: () -> String) = Logger.d(tag, throwable, message)

    inline fun i(throwable: Throwable? = null, message: () -> String) = Logger.i(tag, throwable, message)

    inline fun w(throwable: Throwable? = null, message: () -> String) = Logger.w(tag, throwable, message)

    inline fun e(throwable: Throwable? = null, message: () -> String) = Logger.e(tag, throwable, message)
}
