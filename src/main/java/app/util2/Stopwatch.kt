package app.util2

/** Measures the time since it was made. */
class Stopwatch {
    private val startNanos = System.nanoTime()

    /** Milliseconds since this stopwatch was made. */
    fun elapsed(): Long = (System.nanoTime() - startNanos) / 1_000_000
}
