/*
 * invoke() waits delay milliseconds, then runs block, and cancelling skips it.
 */
package app.voice2

import kotlinx.coroutines.delay

class DelayedInvoker(
  val delay: Long,
  val block: () -> Unit,
)  {
  suspend fun invoke() {
    delay(delay)
    block()
  }
}
