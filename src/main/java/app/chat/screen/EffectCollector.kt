/*
 * A flow collector whose emit behaviour depends on kind, with the four untyped slots read
 * differently by each branch. Kind 0 tallies interaction events into three counters and mirrors
 * them onto an InteractionStateNode. Kind 1 attaches or detaches an overlay on a boolean. Kind 2
 * builds a date from a month count. Kind 3 routes a result. Any other kind maps a value to one of
 * three strings. The slots must hold the types each branch casts to, or emit throws
 * ClassCastException.
 */
package app.chat.screen

import android.content.Context
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import app.composer.m4_2

/** Flow collector whose handling of each value is selected by [kind]. */
class EffectCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : dg.j_2<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Each start event increments its counter and each end event decrements it. The
                // first counter has two end events (p and n_2), and unknown events leave all
                // counters alone.
                when (value as I2.k_2) {
                    is I2.o_2 -> (first as Ref.IntRef).element++
                    is I2.p -> (first as Ref.IntRef).element--
                    is I2.n_2 -> (first as Ref.IntRef).element--
                    is I2.h_2 -> (second as Ref.IntRef).element++
                    is I2.i_2 -> (second as Ref.IntRef).element--
                    is I2.d_2 -> (third as Ref.IntRef).element++
                    is I2.e_2 -> (third as Ref.IntRef).element--
                    else -> {}
                }
                // A flag stays true while starts outnumber ends; one press start followed by one
                // press end returns the count to 0, so isPressed becomes false.
                val anchored = ((first as Ref.IntRef).element > 0)
                val drag = ((second as Ref.IntRef).element > 0)
                val spring = ((third as Ref.IntRef).element > 0)
                val s = fourth as InteractionStateNode
                var changed = false
                if (s.isPressed != anchored) { s.isPressed = anchored; changed = true }
                if (s.isHovered != drag) { s.isHovered = drag; changed = true }
                if (s.isFocused != spring) { s.isFocused = spring; changed = true }
                // b4.f_2.m runs only when at least one flag actually changed.
                if (changed) b4.f_2.m(s)
            }
            1 -> {
                val spinnerd = value as Boolean
                val systemUiController = first as U2.v0_2
                // Attaches only when the value is true and b() also holds; every other case goes
                // to e2.d_2.U.
                if (spinnerd && systemUiController.b()) {
                    val slot = third as i3.Q0_2
                    val frontend = slot.n()
                    val convo = slot.b
                    val window = Ref.ObjectRef<Any?>()
                    val listener = A0.f_2(
                        systemUiController.d, systemUiController.v, window, 8
                    )
                    val touchLayer = second as r4.G_2
                    val constraints = touchLayer.a
                    val table = systemUiController.w
                    val measureRunnable = fourth as r4.o_2
                    constraints.f(frontend, measureRunnable, listener, table)
                    val batchedOverlay = r4.L_2(touchLayer, constraints)
                    touchLayer.b.set(batchedOverlay)
                    // The window ref was captured by the listener while still empty, so it is
                    // filled only here, with the same overlay that touchLayer.b and
                    // systemUiController.e now hold.
                    window.element = batchedOverlay
                    systemUiController.e = batchedOverlay
                    e2.d_2.e0(systemUiController, frontend, convo)
                } else {
                    e2.d_2.U(systemUiController)
                }
            }
            2 -> {
                val info = (first as M2.E_2).e
                // f() counts months: 14 gives y = 1 and m = 3, so the date is March 1 of the base
                // year plus one. The emitted value is ignored.
                val y = (info.b as p3.q0_2).f() / 12
                val m = (info.b as p3.q0_2).f() % 12 + 1
                val date = LocalDate.of(((fourth as Lf.l_2).x+y), m, 1)
                (second as (Any?) -> Any?).invoke((third as m3.P_2).e(date).e)
            }

            3 -> {
                when (val r = value as a0.f0_2) {
                    is a0.e0 -> {
                        W9.g_2.I(r.a, first as m4_2, second as Context)
                    }
                    is a0.d0_2 -> {
                        // An f_2 result does nothing; a g_2 result stores the value and forwards
                        // its ids; anything else throws pf.g_2.
                        when (val energy = r.a) {
                            is d0.f_2 -> {}
                            is d0.g_2 -> {
                                val reality = energy.a
                                (fourth as p3.i0_2).setValue(reality)
                                val articleId = I8.q_2.m0(reality.a).toTypedArray()
                                // An empty id array is not forwarded.
                                if (articleId.isNotEmpty()) (third as s0.n_2).a.a(articleId)
                            }
                            else -> throw pf.g_2()
                        }
                    }
                    else -> throw pf.g_2()
                }
            }

            else -> {
                val m = value as td.p
                // Only m.a chooses among the three strings in the first three slots; an unknown
                // m.a throws pf.g_2.
                val message = when (m.a) {
                    td.q_2.a -> first as String
                    td.r_2.a -> second as String
                    td.s_2.a -> third as String
                    else -> throw pf.g_2()
                }
                (fourth as m4_2).b(message)
            }
        }
    }
}
