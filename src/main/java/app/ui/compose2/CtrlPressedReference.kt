/*
 * Implements a property reference to the isCtrlPressed extension on the Compose KeyEvent. get
 * reads the Ctrl modifier state from the wrapped Android key event. The companion's init builds
 * one reference against the KeyEvent_androidKt class.
 */
package app.ui.compose2

import androidx.compose.ui.input.key.KeyEvent
import kotlin.jvm.internal.PropertyReference1Impl

class CtrlPressedReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * The receiver is cast directly, so any receiver that is not a KeyEvent throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as KeyEvent).nativeKeyEvent.isCtrlPressed()

    companion object {
        @JvmField
        val PRIORITY = 0

        init {
            CtrlPressedReference(
                Class.forName("androidx.compose.ui.input.key.KeyEvent_androidKt"),
                "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
                1
            )
        }
    }
}
