/*
 * Bundles many unrelated zero-argument actions into one callable object. Each constructor stores
 * an integer kind and three untyped slots (callback, target, payload), and invoke switches on
 * kind, casts those slots to the types that branch expects, and runs it. Every branch casts
 * without checking, so the kind and slot values must be paired correctly; a mismatch throws
 * ClassCastException. Most branches run one or two supplied lambdas and return Unit. A few return
 * a computed value, such as the kebab menu result, a packed position or a layout modifier. Nothing
 * changes between calls except through the objects held in the slots.
 */
package app.compose.actions

import G2.d2_2
import I.A0_2
import I.t0_2
import I.z0_2
import J7.p
import K2.C
import Za.u0_2
import ag.D_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.impl.WorkDatabase_Impl
import c4.k0_2
import image.api.model.y0_2
import image.api.model.y_2
import app.media.post.N_2
import app.analytics.o_2
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt
import java.time.DateTimeException
import java.time.LocalDate
import java.util.UUID
import app.composer.a4_2
import app.composer.b3_2
import app.composer.b4_2
import app.composer.p1_2
import app.composer.y5_2
import p3.Z0_2
import p3.e0
import p3.e1_2
import p3.i0_2
import p3.q0_2
import p3.t_2
import q3.L_2
import render.model.H_2
import chat.M_2
import app.ui.menu.q_2
import app.ui.menu.r_2
import z7.A_2
import z7.I_2

class ActionRunner : () -> Any? {
    /**
     * Selects the branch of invoke; 24 and any value outside 0 to 23 fall to the final else
     * branch.
     */
    @JvmField val kind: Int
    @JvmField val callback: Any?
    @JvmField val target: Any?
    @JvmField val payload: Any?

    constructor(callback: () -> Any?, target: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.callback = callback
        this.target = target
        this.payload = payload
    }

    constructor(target: Any?, callback: () -> Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.callback = callback
        this.payload = payload
    }

    constructor(target: Any?, payload: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.callback = callback
    }

    /**
     * Fixes kind at 12 and ignores extra. It is the only constructor with typed slots, and those
     * types match the casts in branch 12.
     */
    constructor(target: t_2, payload: q3.a_2, callback: Z0_2, extra: e0) {
        this.kind = 12
        this.target = target
        this.payload = payload
        this.callback = callback
    }

    override fun invoke(): Any? {
        when (kind) {
            // Passes the template's mode and prompt, keyed as template_mode and template_prompt,
            // together with IMAGE_TEMPLATE_CLICKED to u0_2.V before the callback runs. The call
            // happens even if the callback later throws.
            0 -> {
                val imageTemplateState = payload as y0_2
                val mode = imageTemplateState.d
                val prompt = imageTemplateState.c
                u0_2.V(
                    target as o_2,
                    g.c_2.IMAGE_TEMPLATE_CLICKED,
                    arrayOf(
                        "template_mode" to mode,
                        "template_prompt" to prompt
                    )
                )
                (callback as Function0<*>).invoke()
                return Unit
            }

            1 -> {
                val manager = target as G2.j_2
                val queue = manager.O0
                // Works from the top of the request stack. A request whose bounds lambda returns
                // null, or whose bounds pass manager.i1 against S0, is removed and its
                // continuation resumed. The loop stops at the first request that fails i1, or when
                // the stack is empty.
                while (true) {
                    val requests = queue.a
                    val size = requests.Z
                    if (size == 0) {
                        break
                    }
                    val bounds = (requests.x[size - 1] as G2.g_2).a.invoke() as H3.g_2?
                    if (bounds != null && !manager.i1(manager.S0, bounds)) {
                        break
                    }
                    // Reads the queue again and removes index Z - 1, which is the same request
                    // examined above.
                    val pending = queue.a
                    (pending.m(pending.Z - 1) as G2.g_2).b.resumeWith(Result.success(Unit))
                }
                // Clears Q0 only when h1 returns bounds that also pass i1. A null result leaves
                // the flag set.
                if (manager.Q0) {
                    val focused = manager.h1()
                    if (focused != null && manager.i1(manager.S0, focused)) {
                        manager.Q0 = false
                    }
                }
                // The value computed by g1 is stored on the payload rather than returned.
                val result = G2.j_2.g1(manager, callback as G2.d_2)
                (payload as d2_2).e = result
                return Unit
            }

            // Writes progress for a work id. The outer database work is bracketed by c() before
            // the try, m() only after success, and j() on every exit.
            2 -> {
                val dependency = target as p
                val id = payload as UUID
                val idString = id.toString()
                val logger = A_2.d()
                val progress = callback as z7.n_2
                val tag = p.c
                logger.a(tag, "Updating progress for $id ($progress)")
                val databaseInstance = dependency.a
                databaseInstance.c()
                try {
                    // No record for the id is an error. The throw goes through the catch below, so
                    // j() still runs.
                    val workInfo = databaseInstance.u().h(idString)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is stored only while the work is RUNNING. Any other state is logged
                    // and skipped, but the outer block still reaches m().
                    if (workInfo.b == I_2.RUNNING) {
                        val workProgress = I7.n_2(idString, progress)
                        val progressDao = databaseInstance.t()
                        val roomDatabase = progressDao.x as WorkDatabase_Impl
                        // The progress write is nested in its own b()/c() … m()/j() bracket on the
                        // Room database. j() runs in finally even if the insert throws.
                        roomDatabase.b()
                        roomDatabase.c()
                        try {
                            (progressDao.Y as I7.b_2).f(workProgress)
                            roomDatabase.m()
                        } finally {
                            roomDatabase.j()
                        }
                    } else {
                        A_2.d().g(tag, "Ignoring setProgressAsync(...). WorkSpec ($idString) is not in a RUNNING state.")
                    }
                    databaseInstance.m()
                } catch (error: Throwable) {
                    try {
                        A_2.d().c(tag, "Error updating Worker progress", error)
                        throw error
                    } finally {
                        databaseInstance.j()
                    }
                }

                databaseInstance.j()

                // Returns null rather than Unit, unlike most branches.
                return null
            }

            3 -> {
                // Runs the callback only when the flag i.a in the state's value is set. Otherwise
                // it sends t0_2.a to the target.
                val policyState = payload as i0_2<*>
                if ((policyState.value as z0_2).i.a) {
                    (callback as Function0<*>).invoke()
                } else {
                    (target as A0_2).l(t0_2.a)
                }
                return Unit
            }

            // Converts epoch milliseconds to a whole day by integer division; for example,
            // 172800000 ms gives epoch day 2. With no selection, the fallback date in callback is
            // passed instead.
            4 -> {
                val millis = (payload as p1_2).b()
                val picked: lg.p? = if (millis != null) {
                    val epochDay = (millis / 86400000L).toInt()
                    try {
                        lg.p(LocalDate.ofEpochDay(epochDay.toLong()))
                    } catch (e: DateTimeException) {
                        throw IllegalArgumentException(e)
                    }
                } else {
                    null
                }
                val cal = picked ?: (callback as lg.p)
                (target as (lg.p) -> Any?).invoke(cal)
                return Unit
            }

            // Resets the boolean state to false before handing the item to the target lambda.
            5 -> {
                (callback as i0_2<Boolean>).value = false
                (target as (lg.k_2) -> Any?).invoke(payload as lg.k_2)
                return Unit
            }

            // Same order as branch 5, but for a b1.k_2 value.
            6 -> {
                (callback as i0_2<Boolean>).value = false
                (target as (b1.k_2) -> Any?).invoke(payload as b1.k_2)
                return Unit
            }

            7 -> {
                // Calls preview.i() first on every path. A non-null, non-blank string then goes to
                // k0_2.a, while a null or blank string calls i() a second time.
                val preview = target as dd.l_2
                preview.i()
                val onCanPreview = ((payload as i0_2<*>).value as dd.t_2).g
                if (onCanPreview != null) {
                    if (onCanPreview.isBlank()) {
                        preview.i()
                    } else {
                        (callback as k0_2).a(onCanPreview)
                    }
                } else {
                    preview.i()
                }
                return Unit
            }

            8 -> {
                // Passes the Int? from f() to the target before the callback runs.
                val mediaResult = payload as q0_2
                val attachment = mediaResult.f()
                (target as (Int?) -> Any?).invoke(attachment)
                (callback as Function0<*>).invoke()
                return Unit
            }

            // Delegates to the Intercom conversation kebab helper and returns its result
            // unchanged.
            9 -> return ConversationKebabKt.b(
                target as (Any?) -> Any?,
                payload as HeaderMenuItem,
                callback as (Any?) -> Any?
            )

            10 -> {
                // Calls D_2.B only when state.e.d accepts b4_2.Expanded. The branch returns true
                // either way.
                val state = target as a4_2
                val shouldOpen = state.e.d.invoke(b4_2.Expanded) as Boolean
                if (shouldOpen) {
                    D_2.B(
                        payload as ag.A_2,
                        null,
                        null,
                        b3_2(
                            callback as a4_2,
                            null
                        ),
                        3
                    )
                }
                return true
            }

            11 -> {
                // Converts two rect values to pixels with the density and packs their raw float
                // bits into one Long, the first in the high 32 bits and the second in the low 32.
                // For example, 1.0f and 2.0f pack to 0x3F80000040000000.
                val rect = y5_2.q(target as l3.m_2)
                val toPx = z4.j_2.a(rect)
                val density = payload as z4.d_2
                val dx = density.t0(toPx)
                val dy = density.t0(z4.j_2.b(rect))
                // The mask keeps the second value's sign bit from spreading into the upper half
                // when the Int is widened to Long.
                val position = (dx.toRawBits().toLong() shl 32) or
                    (dy.toRawBits().toLong() and 0xffffffffL)
                return ((callback as i0_2<*>).value as H3.g_2).a(position)
            }

            12 -> {
                // Each saved value is put back by the finally that matches its own try. So
                // builder.e is restored first, then G, o and v_3, and builder.b last. The caller
                // never gets a normal return from this branch.
                val anchor = payload as q3.a_2
                val provider = callback as Z0_2
                val layout = target as t_2
                val builder = layout.M
                val previousAnchor = builder.b
                try {
                    builder.b = anchor
                    val expression = layout.G
                    val argument = layout.o
                    val sharedArg = layout.v_3
                    layout.o = null
                    layout.v_3 = null
                    try {
                        layout.G = provider
                        val chainsDispatch = builder.e
                        try {
                            builder.e = false
                            // This path always fails; the state above is restored on the way out.
                            throw NullPointerException()
                        } finally {
                            builder.e = chainsDispatch
                        }
                    } finally {
                        layout.G = expression
                        layout.o = argument
                        layout.v_3 = sharedArg
                    }
                } finally {
                    builder.b = previousAnchor
                }
            }

            // Delegates to Ge.m_2.E and returns its result.
            13 -> return Ge.m_2.E(payload as tc.f_2, callback as tc.e_2, target as H_2)

            14 -> {
                // Sizes to the painter's intrinsic size, scaled down to fit the limit read from
                // constraintsScope.b. For example, an 800 by 400 size under a 400 limit gives
                // scale 0.5, so 400 by 200 is passed to density.c0. Sizes within the limit keep
                // scale 1 and are never enlarged.
                val painter = ((target as R7.o_2).N0.value as R7.j_2).a()
                val intrinsicSize = if (painter != null) H3.k_2(painter.h()) else null
                if (intrinsicSize != null) {
                    val packed = intrinsicSize.a
                    // Skip an unspecified or infinite intrinsic size.
                    if (packed != 9205357640488583168L) {
                        // Width is held in the high 32 bits and height in the low 32, each as raw
                        // float bits.
                        val widthBits = (packed shr 32).toInt()
                        if (Float.fromBits(widthBits) != Float.POSITIVE_INFINITY) {
                            val heightBits = (packed and 0xffffffffL).toInt()
                            if (Float.fromBits(heightBits) != Float.POSITIVE_INFINITY) {
                                val width = Float.fromBits(widthBits)
                                val height = Float.fromBits(heightBits)
                                val constraintsScope = payload as C
                                val scale = if (width > z4.b_2.i(constraintsScope.b)) {
                                    z4.b_2.i(constraintsScope.b) / width
                                } else {
                                    1.0f
                                }
                                val density = callback as z4.d_2
                                return androidx.compose.foundation.layout.d_2.m(
                                    density.c0(width * scale),
                                    density.c0(height * scale),
                                    B3.v_2.Companion
                                )
                            }
                        }
                    }
                }
                // A missing painter or an unusable size falls back to the modifier built with
                // pc.f_2.a.
                return androidx.compose.foundation.layout.d_2.l(B3.v_2.Companion, pc.f_2.a)
            }

            15 -> {
                // When a group is given, reader.a is called with the gap between the group's
                // position from c and the current position t, before tracing starts.
                val reader = payload as e1_2
                val group = target as p3.a_2?
                if (group != null) {
                    reader.a(reader.c(group) - reader.t)
                }
                val start = reader.t
                val trace = Ge.m_2.y(reader, null, start, null)
                val key = (qf.s_2.B0(trace) as A3.b_2?)?.a
                // When both a key and entries exist, the entries are rebuilt with n0 and E0 around
                // an A3.b_2 holding only the key. The trace is then joined to them by E0.
                var entries = (callback as L_2).c(key)
                if (key != null && !entries.isEmpty()) {
                    entries = qf.s_2.E0(qf.s_2.n0(entries, 1), Ja.b_2.C(A3.b_2(null, key)))
                }
                return qf.s_2.E0(entries, trace)
            }

            16 -> {
                (callback as Function0<*>).invoke()
                val link = payload as String
                val uri = Uri.parse(link)
                val action = Intent("android.intent.action.VIEW", uri)
                (target as Context).startActivity(action)
                return Unit
            }

            17 -> {
                // s0.o_2 calls payload with null, q_2 sets the captured flag to true and s0.p does
                // nothing. Any other subtype throws NoWhenBranchMatchedException.
                val dragMode = target as r_2
                if (dragMode is s0.o_2) {
                    (payload as (Any?) -> Any?).invoke(null)
                } else if (dragMode is q_2) {
                    val captured = callback as i0_2<Boolean>
                    captured.value = true
                } else if (dragMode !is s0.p) {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            // Runs the callback before passing the item to the target, the reverse of branch 8's
            // order.
            18 -> {
                (callback as Function0<*>).invoke()
                (target as (N_2) -> Any?).invoke(payload as N_2)
                return Unit
            }

            19 -> {
                // Forwards the converted value only when a selection exists. The callback runs in
                // both cases.
                val millis = (target as p1_2).b()
                if (millis != null) {
                    val instant = Pf.g_2.a(millis)
                    (payload as (Pf.h_2) -> Any?).invoke(instant)
                }
                (callback as Function0<*>).invoke()
                return Unit
            }

            20 -> {
                // Leading and trailing whitespace is trimmed before the text is saved. G3.k_2.a
                // then runs on the callback.
                val text = (payload as d3.k_2).c().Z.toString().trim()
                val savedText = target as (String) -> Any?
                savedText(text)
                G3.k_2.a(callback as G3.k_2)
                return Unit
            }

            21 -> {
                // Wraps the string in y_2 before the target receives it. G3.k_2.a then runs on the
                // callback, as in branch 20.
                val type = payload as String
                val descriptor = y_2(type)
                (target as (y_2) -> Any?).invoke(descriptor)
                G3.k_2.a(callback as G3.k_2)
                return Unit
            }

            22 -> {
                val dynamic = target as w.m_2
                val button = payload as v.H_2
                // Passes null when dynamic.a is set and s.y0_2.d otherwise, then runs the
                // callback.
                if (dynamic.a) {
                    button.invoke(null)
                } else {
                    button.invoke(s.y0_2.d)
                }
                (callback as Function0<*>).invoke()
                return Unit
            }

            23 -> {
                // w.g_2.a runs payload, w.h_2.a runs callback and w.i_2.a does nothing. Any other
                // state throws NoWhenBranchMatchedException.
                val state = target as w.p
                if (state == w.g_2.a) {
                    (payload as Function0<*>).invoke()
                } else if (state == w.h_2.a) {
                    (callback as Function0<*>).invoke()
                } else if (state != w.i_2.a) {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            else -> {
                // Handles kind 24 and every unmatched kind by building M_2 from the parent and id
                // and passing it to the target.
                val id = payload as String
                val parent = callback as s.g0_2
                val field = target as (M_2) -> Any?
                field(M_2(parent, id))
                return Unit
            }
        }
    }
}
