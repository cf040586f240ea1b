/*
 * Holds the gesture-transform settings and the channel that joins the gesture tracker, which sends
 * into it, to the input loop, which receives from it. Its two callbacks read the current settings
 * on each call. updateState refreshes the holder only when the state or the enabled flag changes.
 */
package app.transform

import H3.e_2
import V3.H_2
import V3.O_2
import app.chat.screen.PointerInputHandler
import app.imagebitmap.StopHolder
import app.misc.MiscState
import b4.l_2
import b4.n_2
import com.google.android.gms.internal.measurement.O1_2
import kotlinx.coroutines.channels.Channel

class TransformState(
    var state: MiscState,
    var transform: (e_2) -> Boolean,
    var isEnabled: Boolean,
    var onTransformStopped: StopHolder
) : n_2(),
    l_2 {
    
    /**
     * Kind 0 checks positions through transform, and kind 1 hands on stop velocities.
     */
    val inputCallback = TransformCallback(this, 0)
    val transformCallback = TransformCallback(this, 1)
    
    val channel: Channel<Any> = O1_2.a(Int.MAX_VALUE, null, null, 6)
    
    /**
     * The holder is created once and registered through g1 while the object is being built.
     */
    val stateHolder: O_2 = H_2.a(PointerInputHandler(4, this)).also { g1(it) }
    
    fun updateState(
        state: MiscState,
        transform: (e_2) -> Boolean,
        enabled: Boolean,
        onTransformStopped: StopHolder
    ) {
        // The lambdas are replaced without a refresh, because the callbacks read them again on
        // every call.
        this.transform = transform
        this.onTransformStopped = onTransformStopped
        if (this.state != state || isEnabled != enabled) {
            this.state = state
            isEnabled = enabled
            stateHolder.i1()
        }
    }
}
