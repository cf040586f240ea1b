package app.activity

import kotlin.random.Random

/**
 * 65536 + 2147418111 is exactly Int.MAX_VALUE, so the sum never overflows.
 */
object MaxRequestCodeProvider : kotlin.jvm.functions.Function0<Int> {
    // Random code in [0x10000, Int.MAX_VALUE], above the 16-bit range.
    override fun invoke(): Int = 65536 + Random.nextInt(2147418112)
}
