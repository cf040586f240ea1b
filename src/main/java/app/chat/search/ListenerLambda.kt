/*
 * Holds one of many one-argument callbacks, chosen by kind, with two captured values. Most kinds
 * treat the argument as a list index, fetch that element from captured2, and pass it to the
 * function in captured1, either alone or with the index. Kinds 1, 2 and 7 handle Compose key
 * events and return a Boolean saying whether the event was consumed. Kind 9 draws a viewer layer,
 * kind 10 removes a waiting continuation from a stack source under its lock, and kind 11 ignores
 * its argument and forwards a wrapped captured value.
 */
package app.chat.search

import U2.v0_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.key.KeyEvent
import c4.F0_2
import com.google.android.gms.internal.play_billing.i_2
import drawing.LayerDrawing
import i3.Q0_2
import kotlinx.coroutines.CancellableContinuation
import menu.DismissAction
import stacksource.StackSource
import viewer.ViewerPainter
import viewer.ViewerState

class ListenerLambda(val kind: Int, val captured1: Any?, val captured2: Any?) : (Any?) -> Any? {

    /**
     * Builds the kind-7 key handler from a dismiss action and the Boolean state that it resets on
     * each event.
     */
    constructor(captured1: DismissAction, flag: Boolean, captured2: MutableState<*>) : this(kind = 7, captured1 = captured1, captured2 = captured2)

    override fun invoke(event: Any?): Any? {
        // For the index-based kinds, an index outside the list makes get throw
        // IndexOutOfBoundsException, and a null element is passed on as is.
        return when (kind) {
            0 -> {
                val index = (event as Number).toInt()
                val item = (captured2 as List<*>).get(index)
                (captured1 as (Int, Any?) -> Any?).invoke(index, item)
            }
            1 -> {
                val nativeEvent = (event as KeyEvent).nativeKeyEvent
                // The event is consumed, and g(null) runs on captured2, only when both checks
                // pass. Otherwise the handler returns false and leaves the event unconsumed.
                if ((captured1 as v0_2).a() == U2.e0.Selection && A7.B_2.N(nativeEvent)) {
                    (captured2 as Q0_2).g(null)
                    true
                } else {
                    false
                }
            }
            2 -> {
                val nativeEvent = (event as KeyEvent).nativeKeyEvent
                val device = nativeEvent.device
                var handled = false
                // Events from a null device, from a virtual device, or from a device lacking
                // source 513 are never handled here and return false.
                if (device != null && (device.supportsSource(513) && !device.isVirtual)) {
                    val type = i_2.S(nativeEvent)
                    // D-pad key-down from a hardware, non-keyboard source moves focus
                    if (T3.e_2.a(type, 2) && nativeEvent.source != 257) {
                        val isUp = Jh.i_2.e(19, nativeEvent)
                        val focusManager = captured1 as G3.k_2
                        // Each of the first four codes calls g with its own argument (19 gives 5,
                        // 20 gives 6, 21 gives 3, 22 gives 4) and reports g's result. Code 23
                        // calls b() on captured2's c field when it is non-null, and reports
                        // handled even when that field is null.
                        if (isUp) {
                            handled = (focusManager as G3.o_2).g(5)
                        } else if (Jh.i_2.e(20, nativeEvent)) {
                            handled = (focusManager as G3.o_2).g(6)
                        } else if (Jh.i_2.e(21, nativeEvent)) {
                            handled = (focusManager as G3.o_2).g(3)
                        } else if (Jh.i_2.e(22, nativeEvent)) {
                            handled = (focusManager as G3.o_2).g(4)
                        } else if (Jh.i_2.e(23, nativeEvent)) {
                            val keyboard = (captured2 as v0_2).c
                            if (keyboard != null) {
                                (keyboard as F0_2).b()
                            }
                            handled = true
                        }
                    }
                }
                handled
            }
            3 -> {
                val index = (event as Number).toInt()
                val item = (captured2 as List<*>).get(index)
                (captured1 as (Any?) -> Any?).invoke(item)
            }
            4 -> {
                val index = (event as Number).toInt()
                val item = (captured2 as List<*>).get(index)
                (captured1 as (Any?) -> Any?).invoke(item)
            }
            5 -> {
                val index = (event as Number).toInt()
                val item = (captured2 as List<*>).get(index)
                (captured1 as (Int, Any?) -> Any?).invoke(index, item)
            }
            6 -> {
                val index = (event as Number).toInt()
                val item = (captured2 as List<*>).get(index)
                (captured1 as (Any?) -> Any?).invoke(item)
            }
            7 -> {
                val nativeEvent = (event as KeyEvent).nativeKeyEvent
                val type = i_2.S(nativeEvent)
                // on key-up, matching keys trigger the dismiss action
                if (T3.e_2.a(type, 1)) {
                    // A key equal to any of three keys dismisses at once. Otherwise the key
                    // derived from the raw key code is compared with a fourth key, which also
                    // dismisses.
                    val key = i_2.Q(nativeEvent)
                    val matched = T3.b_2.a(key, T3.b_2.h) || T3.b_2.a(key, T3.b_2.m) || T3.b_2.a(key, T3.b_2.q)
                    if (!matched) {
                        val keyFromCode = W9.g_2.k(nativeEvent.keyCode)
                        if (T3.b_2.a(keyFromCode, T3.b_2.l)) {
                            (captured1 as DismissAction).invoke()
                        }
                    } else {
                        (captured1 as DismissAction).invoke()
                    }
                }
                (captured2 as MutableState<Boolean>).value = false
                // This is reached for every event type after the state has been set to false, so
                // this handler never consumes a key.
                false
            }
            8 -> {
                val index = (event as Number).toInt()
                val item = (captured2 as List<*>).get(index)
                (captured1 as (Any?) -> Any?).invoke(item)
            }
            9 -> {
                val drawScope = event as DrawScope
                val node = (captured2 as ViewerState).node
                // The node and its layer are both read from the current ViewerState each time a
                // draw happens.
                LayerDrawing.drawLayer(drawScope, captured1 as ViewerPainter, node, node.layer)
                Unit
            }
            10 -> {
                val source = captured1 as StackSource
                val lock = source.lock
                val waiter = captured2 as CancellableContinuation<*>
                // Removal runs while holding the source's lock, so it cannot interleave with other
                // code synchronized on that lock. A waiter already absent is simply not found.
                synchronized(lock) {
                    (source.waiters as ArrayList<Any?>).remove(waiter)
                }
                Unit
            }
            11 -> {
                // The event argument is ignored. Each call wraps captured2 anew before passing it
                // to the captured1 function.
                val wrapped = a0.i0_2(captured2 as image.api.model.B_2)
                (captured1 as (Any?) -> Any?).invoke(wrapped)
                Unit
            }
            12 -> {
                val index = (event as Number).toInt()
                val item = (captured2 as List<*>).get(index)
                (captured1 as (Int, Any?) -> Any?).invoke(index, item)
            }
            13 -> {
                val index = (event as Number).toInt()
                val item = (captured2 as List<*>).get(index)
                (captured1 as (Any?) -> Any?).invoke(item)
            }
            14 -> {
                val index = (event as Number).toInt()
                val item = (captured2 as List<*>).get(index)
                (captured1 as (Any?) -> Any?).invoke(item)
            }
            15 -> {
                val index = (event as Number).toInt()
                val item = (captured2 as List<*>).get(index)
                (captured1 as (Int, Any?) -> Any?).invoke(index, item)
            }
            16 -> {
                val index = (event as Number).toInt()
                val item = (captured2 as List<*>).get(index)
                (captured1 as (Int, Any?) -> Any?).invoke(index, item)
            }
            17 -> {
                val index = (event as Number).toInt()
                val item = (captured2 as List<*>).get(index)
                (captured1 as (Int, Any?) -> Any?).invoke(index, item)
            }
            else -> {
                val index = (event as Number).toInt()
                val item = (captured2 as List<*>).get(index)
                (captured1 as (Int, Any?) -> Any?).invoke(index, item)
            }
        }
    }
}
