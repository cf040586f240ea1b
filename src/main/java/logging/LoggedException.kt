package logging

/** The throwable that an error log line carries: the formatted message and the cause. */
class LoggedException(message: String, cause: Throwable?) : Exception(message, cause)
