/*
 * Routes the four overridden callbacks to one of two owners, chosen by the constructor and
 * recorded in kind. Kind 0 passes a, b, c and d straight to A_2's c, d, e and f with the raw
 * event. Kind 1 converts each event with toBackEvent and keeps state in the owner between calls: d
 * stores the converted event with the callback from M5.b_2.w in owner.b, and a later a acts on
 * that stored pair and then clears it.
 */
package app.state

import app.chat.screen.DispatchLambda

/**
 * Back callback that forwards each back callback either to the wrapped
 * dispatcher (kind 0) or to the wrapped back dispatcher and its callbacks (kind 1).
 */
class BackCallbackAdapter : z1.u {

    val kind: Int
    val owner: Any

    constructor(e: a9.h_2) : super(e.e()) {
        this.kind = 1
        this.owner = e
        // The owner's set is replaced by a new set holding this adapter's DispatchLambda, so
        // registration happens once, when the adapter is built.
        e.c = (e.c as Set<Any>) + DispatchLambda(27, this)
    }

    constructor(e: z1.A_2) : super(e.h) {
        this.kind = 0
        this.owner = e
    }

    override fun a() {
        when (kind) {
            0 -> (owner as z1.A_2).c()
            else -> {
                val e = owner as a9.h_2
                val b = e.b
                // If d never ran, or found no callback, b is null and nothing is invoked.
                b?.i()?.b()
                // Clearing the pair means a second a call does nothing until d stores a new one.
                e.b = null
            }
        }
    }

    override fun b() {
        when (kind) {
            0 -> (owner as z1.A_2).d()
            else -> (owner as a9.h_2).d()
        }
    }

    override fun c(backEvent: z1.b_2) {
        when (kind) {
            0 -> {
                val e = owner as z1.A_2
                e.e(backEvent)
            }
            else -> {
                val d = toBackEvent(backEvent)
                (owner as a9.h_2).g(d)
            }
        }
    }

    override fun d(backEvent: z1.b_2) {
        when (kind) {
            0 -> {
                val e = owner as z1.A_2
                e.f(backEvent)
            }
            else -> {
                val d = toBackEvent(backEvent)
                val e = owner as a9.h_2
                // When w returns null for owner.a, b is not set and no callback gets the event.
                val b = M5.b_2.w(e.a as Iterable<a9.b_2>)
                if (b != null) {
                    e.b = app.flags.M0_2(d, b)
                    b.d(d)
                }
            }
        }
    }

    companion object {
        /** Converts a platform back event to the dispatcher's back event. */
        fun toBackEvent(b: z1.b_2): a9.e_2 {
            // For example, b() returning 1 gives RIGHT, and any value other than 0 or 1, such as
            // 5, gives UNKNOWN.
            val swipeEdge = when (b.b()) {
                0 -> a9.d_2.LEFT
                1 -> a9.d_2.RIGHT
                else -> a9.d_2.UNKNOWN
            }
            return a9.e_2(b.a(), swipeEdge, b.c(), b.d())
        }
    }
}
