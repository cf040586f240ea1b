package logging

/** Level of a log line; a sink takes the lines at or above its [LogSink.minLevel]. */
enum class LogLevel { Verbose, Debug, Info, Warn, Error, Assert }
