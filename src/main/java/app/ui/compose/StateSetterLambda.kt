/*
 * Single-argument callback over one shared state holder, with kind picking the action. Most kinds
 * cast the argument, store it in state (sometimes after a conversion) and return Unit. Some kinds
 * call a function kept in state, and others read state to drive further calls. The cast in each
 * branch is the only type check, so a value of the wrong type throws ClassCastException. Kinds
 * above 22 store a String.
 */
package app.ui.compose

import M2.w_2
import Z3.L_2
import android.view.View
import app.billing.SubscriptionContent
import app.billing.SubscriptionState
import app.focusring.CallMetadata
import app.ui.screens.NoOpCallback
import m4.g0_2
import media.MediaItem
import p3.i0_2

internal class StateSetterLambda(
    private val state: i0_2<Any?>,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // Stores the nested b.d?.a, so state becomes null when d is null; kind 3 does the
            // same.
            state.value = (arg as i8.i_2).b.d?.a
            Unit
        }
        1 -> {
            state.value = arg as g0_2
            Unit
        }
        // Returns a Float: the stored function's result must be a Number and is converted with
        // toFloat.
        2 -> ((state.value as Function1<Float, Any?>)(arg as Float) as Number).toFloat()
        3 -> {
            state.value = (arg as i8.i_2).b.d?.a
            Unit
        }
        4 -> {
            // Stores a new H3.k_2 built from the node's n() passed through X8.e_2.Z, not the node
            // itself.
            state.value = H3.k_2(X8.e_2.Z((arg as L_2).n()))
            Unit
        }
        5 -> {
            val scope = arg as w_2
            // The header always comes first. Standard features follow when the standard offer is
            // selected. Otherwise pro features follow when the pro offer is selected, and nothing
            // more is added when neither is selected. If both are selected, the standard offer
            // wins.
            w_2.b(scope, null, SubscriptionContent.header, 3)
            val subscription = (state.value as SubscriptionState)
            val activeOffer = subscription.standardOffer
            when {
                activeOffer?.isSelected == true -> {
                    w_2.b(scope, null, SubscriptionContent.standardFeature1, 3)
                    w_2.b(scope, null, SubscriptionContent.standardFeature2, 3)
                    w_2.b(scope, null, SubscriptionContent.standardFeature3, 3)
                    w_2.b(scope, null, SubscriptionContent.standardFeature4, 3)
                    w_2.b(scope, null, SubscriptionContent.standardFeature5, 3)
                }
                (state.value as SubscriptionState)
                    .proOffer
                    ?.isSelected == true -> {
                    w_2.b(scope, null, SubscriptionContent.proFeature1, 3)
                    w_2.b(scope, null, SubscriptionContent.proFeature2, 3)
                    w_2.b(scope, null, SubscriptionContent.proFeature3, 3)
                    w_2.b(scope, null, SubscriptionContent.proFeature4, 3)
                    w_2.b(scope, null, SubscriptionContent.proFeature5, 3)
                    w_2.b(scope, null, SubscriptionContent.proFeature6, 3)
                }
            }
            Unit
        }
        // Calls the stored function with the argument and returns Unit whatever that function
        // produced.
        6 -> {
            (state.value as Function1<H3.e_2, Any?>)(arg as H3.e_2)
            Unit
        }
        7 -> {
            state.value = arg as View
            Unit
        }
        8 -> {
            state.value = arg as L_2?
            Unit
        }
        9 -> {
            state.value = arg as L_2?
            Unit
        }
        10 -> {
            state.value = arg as i3.E_2?
            Unit
        }
        // Kinds 11 and 12 pass state and the Boolean to outside functions and return their result.
        11 -> io.intercom.android.sdk.m5.home.ui.header.g(state, arg as Boolean)
        12 -> io.intercom.android.sdk.m5.home.ui.header.e(state, arg as Boolean)
        13 -> {
            val scope = arg as j4.B_2
            // state must hold a String; a blank or whitespace-only value is skipped and nothing is
            // set on the scope.
            if ((state.value as CharSequence).isNotBlank()) {
                val simpleName = state.value as String
                (scope as j4.n_2).m(j4.w_2.K, simpleName)
            }
            Unit
        }
        14 -> {
            state.value = arg as L_2?
            Unit
        }
        15 -> {
            // Stores a fresh z4.h_2 built from the argument's x field rather than the argument
            // itself.
            state.value = z4.h_2((arg as z4.h_2).x)
            Unit
        }
        // The stored Boolean chooses which pair goes to a_2.c, and the result is returned.
        16 -> if (state.value as Boolean) {
            androidx.compose.animation.a_2.c(
                androidx.compose.animation.c_2.f(),
                androidx.compose.animation.c_2.g(),
            )
        } else {
            androidx.compose.animation.a_2.c(
                z2.c0_2.a,
                z2.f0_2.a,
            )
        }
        // Runs the stored action first, then returns a new NoOpCallback.
        17 -> {
            (state.value as Function0<Unit>).invoke()
            NoOpCallback()
        }
        // Stores the node's bounds inside its parent together with the parent's own rectangle.
        18 -> (arg as L_2).run {
            // When J() yields no parent, state is left unchanged and Unit is returned.
            val parent = J() ?: return@run
            val bounds = parent.O(this, true)
            // The parent rectangle is built from 0L and the converted size from parent.n(), while
            // bounds come from parent.O with true.
            val parentBounds = U9.a_2.i(0L, X8.e_2.Z(parent.n()))
            state.value = CallMetadata(bounds, parentBounds)
        }
        19 -> {
            state.value = arg as Boolean
            Unit
        }
        20 -> {
            state.value = arg as String
            Unit
        }
        21 -> {
            state.value = arg as MediaItem?
            Unit
        }
        22 -> {
            state.value = arg as Boolean
            Unit
        }
        else -> {
            state.value = arg as String
            Unit
        }
    }
}
