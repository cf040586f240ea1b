/*
 * A no-argument function object whose behaviour is picked by caseIndex, using three captured slots
 * that each branch casts to the types it needs. The caller must pass values that match the chosen
 * case, or the cast throws ClassCastException when the thunk runs rather than when it is built.
 * Indices 0 to 7 have their own branches, and any other index falls through to the last one.
 * Branches that only cause side effects return Unit explicitly, so every path yields a value for
 * the Any? result.
 */
package app.session

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.intercom.android.sdk.AppIdentityInjector

public class ActionThunk public constructor(private val first: Any?, private val second: Any?, private val third: Any?, private val caseIndex: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(): Any? = when (caseIndex) {
        // Case 0 passes the captured InputAction to the captured handler, then calls b on the
        // third value only when that value is non-null.
        0 -> {
            val onAction = first as (InputAction) -> Any?

            onAction.invoke(second as InputAction)

            val controller = third as c4.g1_2?

            if (controller != null) {
                (controller as c4.F0_2).b()
            }
            Unit
        }

        // Case 1 runs the captured callback when the conversation options are enabled; otherwise
        // it dispatches Indication to the conversation actions.
        1 -> {
            if ((first as ConversationState).options.enabled) {
                (second as () -> Any?).invoke()
            } else {
                (third as ConversationActions).dispatch(Indication)
            }
            Unit
        }

        2 -> {
            // The State value is read on each invocation, not when the thunk is built, so every
            // call sees the latest value.
            val selectionRange = (first as State<*>).value as M2.j_2
            val scrollState = second as M2.E_2

            val range = (scrollState.e.e as O2.V_2).value as Lf.l_2
            val imageLoader = O2.o0_2(range, selectionRange)

            M2.m_2(scrollState, selectionRange, third as M2.d_2, imageLoader)
        }

        // Case 3 removes the captured key from the map or adds it. A new map is assigned instead
        // of changing the old one, so readers of the MutableState see the update. The added entry
        // is rebuilt from the first three fields of the content entry, with null as the fourth
        // argument.
        3 -> {
            val contentEntry = first as N8.a_2
            val isExiting = U9.a_2.G(contentEntry.b)
            val state = third as MutableState<Map<Any?, Any?>>
            val key = second
            if (isExiting) {
                state.value = state.value - key
            } else {
                val entry = N8.a_2(contentEntry.a, contentEntry.b, contentEntry.c, null)

                state.value = state.value + (key to entry)
            }
            Unit
        }

        // Case 4 reads both MutableState values and calls the count provider on every invocation;
        // going through Number accepts any numeric return type.
        4 -> {
            val content = (first as MutableState<*>).value as (Any?, Any?, Any?) -> Any?
            val key = (second as MutableState<*>).value as (Any?) -> Any?
            val count = ((third as () -> Any?).invoke() as Number).toInt()
            Q2.t_2(content, key, count)
        }

        5 -> {
            val s0 = second as b4.s0_2
            val boundsInRoot = third as F3.e_2
            val r0 = first as R2.i_2

            val requestedRootRect = R2.i_2.g1(r0, s0, boundsInRoot)

            // When g1 yields no rectangle, case 5 returns null and nothing else is evaluated.
            if (requestedRootRect != null) {
                val layoutNode = app.focusring.K0

                if (z4.s_2.b(layoutNode.S0, 0L)) {
                    J2.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                }

                // 翻转两个分量的符号位，即对打包的偏移取反
                requestedRootRect.m(layoutNode.k1(layoutNode.S0, requestedRootRect) xor (Long.MIN_VALUE or 0x80000000L))
            } else {
                null
            }
        }

        // Case 6 handles a clicked link. For the m4.y_2 kind a listener wins and the URI handler
        // is the fallback, and an IllegalArgumentException from it is swallowed; for the m4.x_2
        // kind only a listener is called, so with no listener nothing happens.
        6 -> {
            val uriHandler = third as c4.k0_2
            val link = (second as m4.g_2).a as m4.z_2

            first as U2.i1_2

            if (link is m4.y_2) {
                val listener = link.c
                if (listener != null) {
                    listener.a(link)
                } else {
                    try {
                        uriHandler.a(link.a)
                    } catch (e: IllegalArgumentException) {
                        // 无法打开的链接直接忽略
                    }
                }
            } else if (link is m4.x_2) {
                val listener = link.c
                if (listener != null) {
                    listener.a(link)
                }
            }
            Unit
        }

        // Case 7 and the default both pass the first value as a String plus the application to
        // AppIdentityInjector; they differ in the method called and in whether the second value is
        // a String or an AppIdentityInjector.
        7 -> {
            val application = third as Application

            AppIdentityInjector.c(first as String, second as String, application)
        }
        else -> {
            val application = third as Application

            AppIdentityInjector.b(first as String, second as AppIdentityInjector, application)
        }
    }
}
