/*
 * Waits duration milliseconds, then returns code applied to value.
 */
package app.coroutine4

import kotlinx.coroutines.delay

suspend fun <T, R> delayedBlock(duration: Long, value: T, code: suspend (T) -> R): R {
    delay(duration)
    return code(value)
}
