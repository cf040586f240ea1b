/*
 * After five seconds, sets the holder to true only if it is still null.
 */
package app.voice2

import app.state.StateHolderOwner
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

public suspend fun armFlagAfterDelay(grokSetup: StateHolderOwner) {
  delay(5.seconds)
  grokSetup.holder.compareAndSet(null, true)
}
