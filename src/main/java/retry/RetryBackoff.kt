/*
 * Hands out doubling retry delays from a counter kept by each instance.
 */
package retry

/**
 * The wait between the attempts of a retry loop: 1 s before the first retry, doubling after each
 * (1 s, 2 s, 4 s ...). One instance serves one loop.
 */
class RetryBackoff(private val initialDelayMillis: Long = 1_000L) {
    private var attempt = 0

    /**
     * From the 21st call on, the shift stays at 20.
     */
    fun nextDelayMillis(): Long = initialDelayMillis shl attempt++.coerceAtMost(20)
}
