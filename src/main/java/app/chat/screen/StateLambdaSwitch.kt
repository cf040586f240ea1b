/*
 * A table of unrelated two-argument functions, chosen by kind. Many branches ignore p1 and turn p2
 * into a list of its parts through Ja.b_2.f or Ja.b_2.D, and several pass p1 as a scope to
 * m4.W_2.a for each part. Others fold context elements (13, 16, 17, 18), compare, or count. Each
 * branch casts its arguments to fixed types, so the wrong kind for a value throws
 * ClassCastException.
 */
package app.chat.screen

import com.google.android.gms.internal.measurement.l2_2

/** Two-argument callbacks; [kind] selects which one [invoke] runs. */
class StateLambdaSwitch(
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // p1 is ignored.
            0 -> return (p2 as RichTextSerializer).state.f()
            1 -> {
                val size = p1 as Int
                // start bias, mirrored when the layout direction is not left-to-right
                val bias = if ((p2 as z4.t_2) != z4.t_2.Ltr) -1f * -1 else -1f
                // Example with size 100: Ltr gives bias -1 and result 0; any other direction gives
                // bias 1 and result 100.
                return Math.round((1 + bias) * (size / 2f))
            }
            2 -> { val slot = (p2 as M2.E_2).e; return Ja.b_2.D(*arrayOf((slot.b as p3.q0_2).f(), (slot.c as p3.q0_2).f())) }
            // An empty result becomes null.
            3 -> return (p2 as O2.n0_2).b().takeIf { it.isNotEmpty() }
            4 -> { val w = p2 as Q2.d_2; return Ja.b_2.D(*arrayOf<Any?>(w.k(), l2_2.t(w.d.c.f(), -0.5f, 0.5f), w.m())) }
            5 -> return Unit
            6 -> return V8.a_2((p1 as V8.l_2).a.b, p2 as List<*>)
            7 -> return W8.e_2((p2 as W8.f_2).b().invoke((p1 as W8.e_2).a))
            8 -> return W8.a_2(qf.s_2.t0(p2 as List<*>) as? I8.a_2)
            9 -> return X8.c_2((p2 as X8.d_2).a.invoke((p1 as X8.c_2).a) as List<*>)
            10 -> { val children = p2 as List<*>; return X8.a_2(qf.s_2.A0(children) as I8.a_2, qf.s_2.o0(1, children)) }
            11 -> {
                NullGuards.check(p1)
                NullGuards.check(p2)
                return true
            }
            // Folded over elements, the result becomes true once p1 is true or any element is
            // ag.u.
            12 -> return (p1 as Boolean) || p2 is ag.u
            13 -> {
                val context = p1 as uf.i_2
                val element = p2 as uf.g_2
                return if (element is ag.u) {
                    // An ag.u element is replaced in the combined context by the copy that P()
                    // returns.
                    context.plus(element.P() as uf.i_2)
                } else {
                    context.plus(element as uf.i_2)
                }
            }
            14 -> return p1 == p2
            // p1 must already be an Int.
            15 -> return p1 as Int + 1
            16 -> {
                var result = p1
                if (p2 is ag.u) {
                    // a missing count counts as one
                    val count = p1 as? Int ?: 1
                    // Example: count 0 returns the element itself; count 3 returns 4; a non-Int p1
                    // such as an earlier element counts as 1 and returns 2. A p2 that is not ag.u
                    // returns p1 unchanged.
                    result = if (count == 0) p2 else count + 1
                }
                return result
            }
            // Prefers p1 and falls back to p2 only when p2 is ag.u.
            17 -> return (p1 as ag.u?) ?: (p2 as? ag.u)
            18 -> {
                val state = p1 as fg.x_2
                // Any ag.u element ends in an exception, either from NullGuards.check or from the
                // explicit throw.
                if (p2 is ag.u) {
                    NullGuards.check(p2)
                    throw NullPointerException()
                }
                return state
            }
            19 -> {
                val scope = p1 as y3.n_2
                val range = p2 as m4.i_2
                return Ja.b_2.f(*arrayOf<Any?>(range.Y, m4.W_2.a(range.x, m4.W_2.b, scope)))
            }
            20 -> return (p2 as x4.A_2).a
            21 -> { val h = p2 as x4.H_2; return Ja.b_2.f(*arrayOf(h.a, h.b)) }
            22 -> {
                val scope = p1 as y3.n_2
                val j = p2 as x4.J_2
                val x = z4.w_2(j.a)
                val t = m4.W_2.s
                return Ja.b_2.f(*arrayOf<Any?>(m4.W_2.a(x, t, scope), m4.W_2.a(z4.w_2(j.b), t, scope)))
            }
            23 -> return (p2 as q4.I_2).x
            24 -> {
                val scope = p1 as y3.n_2
                val y = p2 as m4.y_2
                val j = m4.W_2.j
                return Ja.b_2.f(*arrayOf<Any?>(y.a, m4.W_2.a(y.b, j, scope)))
            }
            25 -> return (p2 as x4.b_2).a
            26 -> {
                val scope = p1 as y3.n_2
                val src = p2 as List<*>
                // Preallocated to the source size, and every element must be an m4.g_2.
                val dst = ArrayList<Any?>(src.size)
                var j = 0
                val len = src.size
                while (j < len) {
                    val elem = src[j] as m4.g_2
                    dst.add(m4.W_2.a(elem, m4.W_2.c, scope))
                    j++
                }
                return dst
            }
            // The high and low 32 bits become two Ints; for example, 0x0000000500000007 gives [5,
            // 7].
            27 -> { val l = p2 as m4.l0_2; return Ja.b_2.f(*arrayOf((l.a shr 32).toInt(), (l.a and 0xFFFFFFFFL).toInt())) }
            28 -> {
                val scope = p1 as y3.n_2
                val shadow = p2 as I3.v0_2
                val color = shadow.a
                return Ja.b_2.f(
                    *arrayOf<Any?>(
                        m4.W_2.a(I3.B_2(color), m4.W_2.r, scope),
                        m4.W_2.a(H3.e_2(shadow.b), m4.W_2.t, scope),
                        shadow.c,
                    ),
                )
            }
            else -> {
                // A null p2 passes the check and then makes node!! throw NullPointerException.
                val node = p2 as z4.w_2?
                // the unspecified value is saved as false
                if (node != null && z4.w_2.a(node.a, z4.w_2.c)) return false
                // Otherwise, the saved form is a two-item list built from z4.w_2.c and z4.w_2.b of
                // the same value.
                return Ja.b_2.f(
                    *arrayOf<Any?>(
                        z4.w_2.c(node!!.a),
                        z4.y_2(z4.w_2.b(node.a)),
                    ),
                )
            }
        }
    }
}
