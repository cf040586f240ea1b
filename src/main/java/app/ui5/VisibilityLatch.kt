/*
 * Returns a callback that ignores its argument and sets shown once trigger is true.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import app.layout.Answer2

fun visibilityLatch(trigger: Boolean, shown: MutableState<Boolean>): (Answer2) -> Unit = {
    if (trigger && shown.value.not()) shown.value = true
}
