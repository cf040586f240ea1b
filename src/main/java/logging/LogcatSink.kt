/*
 * Maps each LogLevel to the android.util.Log priority of the same name and writes one entry, with
 * the throwable's stack trace after a newline.
 */
package logging

import android.util.Log

/** Writes log lines to Logcat. */
class LogcatSink(override val minLevel: LogLevel = LogLevel.Verbose) : LogSink {
    override fun log(level: LogLevel, tag: String?, message: String?, throwable: Throwable?) {
        val priority = when (level) {
            LogLevel.Verbose -> Log.VERBOSE
            LogLevel.Debug -> Log.DEBUG
            LogLevel.Info -> Log.INFO
            LogLevel.Warn -> Log.WARN
            LogLevel.Error -> Log.ERROR
            LogLevel.Assert -> Log.ASSERT
        }
        val text = if (throwable == null) message.orEmpty() else "${message.orEmpty()}\n${Log.getStackTraceString(throwable)}"
        // A null tag becomes Logger; a null message becomes empty, so a line with only a throwable
        // starts with a newline.
        Log.println(priority, tag ?: "Logger", text)
    }
}
