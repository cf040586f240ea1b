/*
 * Draws BackdropControls.Panel from the stored modifier, enabled, checked and onClick values,
 * ignoring its scope and changed arguments and always passing null fourth.
 */
package app.capture

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import controls.BackdropControls

class BackdropContentLambda(
    val modifier: Modifier,
    val enabled: Boolean,
    val checked: Boolean,
    val onClick: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        BackdropControls.Panel(modifier, enabled, checked, null, onClick, composer as Composer, 0)
        return Unit
    }
}
