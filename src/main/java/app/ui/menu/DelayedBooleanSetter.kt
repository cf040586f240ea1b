/*
 * Writes a boolean into Compose state, delaying first only when it is true.
 */
package app.ui.menu

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedBooleanSetter(private val value: Boolean, private val delayMillis: Long) {
  suspend operator fun invoke(target: MutableState<Boolean>) {
    if (value) {
      delay(delayMillis)
    }

    target.value = value
  }
}
