package outline

object Outlines {
    /** The exception that tells of [value]: Kotlin's `error(value)` builds the same. */
    fun exceptionOf(value: Any?): Throwable = IllegalStateException(value.toString())
}
