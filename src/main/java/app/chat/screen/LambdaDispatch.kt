/*
 * Holds a zero-argument callback whose opcode, from 0 to 28 plus a default branch, selects one
 * action on a single captured object. That object is cast to the type the chosen action expects,
 * and a value of the wrong type makes the cast throw. The branches share no state beyond the
 * captured value. Several branches only run side effects and return Unit or true, while others
 * return a value built from the captured object. Branch 12 gathers class path roots, both plain
 * directories and jar files, and branch 27 wakes a frame awaiter of a recomposer.
 */
package app.chat.screen

import G2.a1_2
import ai.x.grok.GrokApplication
import android.app.Application
import android.content.Context
import com.google.android.gms.internal.measurement.I1_2
import io.intercom.android.sdk.AppIdentityInjector
import java.io.File
import java.net.URI
import java.util.Collections
import kotlin.coroutines.resume
import p3.P0_2

// Zero-argument callback that runs the action selected by opcode on the captured object.
class LambdaDispatch(@JvmField val opcode: Int, @JvmField val captured: Any?) : () -> Any? {
    override fun invoke(): Any? = when (opcode) {
        // Returns true whether or not h1 is set; the call itself is skipped when h1 is null.
        0 -> { (captured as C2.V_2).h1?.invoke(); true }
        1 -> {
            val node = captured as C2.X0_2
            val value = b4.f_2.i(node, C2.K0_2.a)
            node.X0 = value
            // Y0 is rebuilt from the four components of the new X0, and it becomes null whenever
            // X0 is null.
            node.Y0 = value?.let { C2.v_2(it.a, it.b, it.c, it.d) }
            Unit
        }
        2 -> (captured as a1_2).J0
        3 -> I1_2.p((captured as Jc.L_2).a, "PermissionRequesterStorage")
        // This is integer division, so a width of 1081 pixels gives 540.
        4 -> (captured as L.N_2).a.resources.displayMetrics.widthPixels / 2
        5 -> {
            (captured as androidx.compose.foundation.lazy.layout.b_2).j?.let { b4.f_2.m(it) }
            Unit
        }
        6 -> captured as H3.g_2
        7 -> captured as m4.i_2
        8 -> {
            val e = (captured as z4.q_2).e()
            z4.o_2(e)
        }
        9 -> {
            (captured as I8.l_2).a(U8.i_2.a)
            Unit
        }
        10 -> {
            val list = captured as X8.c_2
            X8.c_2(qf.s_2.o0(1, list.a))
        }
        11 -> {
            (captured as Y.v_2).a.k(app.feed.M_2.a)
            Unit
        }
        12 -> {
            val fileSystem = captured as Zg.f_2
            val loader = fileSystem.Z
            // Directory roots on the class path
            val files = Collections.list(loader.getResources("")).mapNotNull { url ->
                if (url.protocol != "file") null
                else Pair(fileSystem.z0, Yg.H_2.b(Yg.I_2.Companion, File(url.toURI())))
            }
            // Jar roots, found through their manifests
            val jarsList = Collections.list(loader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                val path = url.toString()
                // Only URLs starting with jar:file: are parsed. Any other manifest location gets
                // -1 and is skipped.
                val sep = if (path.startsWith("jar:file:")) Of.v_2.V0(6, path, "!") else -1
                if (sep == -1) null
                else {
                    // substring(4, sep) drops the leading jar: so the URI text starts at file: and
                    // stops before the separator.
                    val jar = Yg.H_2.b(Yg.I_2.Companion, File(URI.create(path.substring(4, sep))))
                    Pair(Zg.j_2.d(jar, fileSystem.z0, X6.A_2(8)), Zg.f_2.B0)
                }
            }
            qf.s_2.E0(jarsList, files)
        }
        13 -> {
            val node = captured as a3.i_2
            if (node.J0) Ge.m_2.B(node) else { X2.c_2.a(); X2.d_2.b }
        }
        14 -> androidx.lifecycle.m0_2.f(captured as androidx.lifecycle.D0_2)
        15 -> {
            val app = captured as GrokApplication
            val scope = app.applicationScope
            c.c_2(ob.d_2(23), ob.d_2(7), ob.d_2(5), Db.b_2(6), app, app, scope)
        }
        16 -> (captured as Ph.S_2).a()
        17 -> {
            val holder = (captured as e3.J0_2).a
            val first = holder.x.value
            // Null comes back when either x or Y is unset; d runs only when both values are
            // present.
            if (first == null) null
            else {
                val second = holder.Y.value
                if (second == null) null else holder.d(first, second)
            }
        }
        18 -> {
            val chat = captured as f3.k_2
            // The computed value is used when P0 is set or the mode is Touch. Otherwise a fixed
            // constant is wrapped instead.
            if (chat.P0 || chat.N0.s.value == f3.n_2.Touch) {
                H3.e_2(V8.h_2.s(chat.M0, chat.N0, chat.O0, (chat.Q0.value).a))
            } else H3.e_2(9205357640488583168L)
        }
        // Clears b1 first, then calls o, n and m in that order, and reports true.
        19 -> { (captured as h3.t_2).b1 = null; b4.f_2.o(captured); b4.f_2.n(captured); b4.f_2.m(captured); true }
        // Takes the same steps as branch 19, but clears V0 instead.
        20 -> { (captured as h3.w_2).V0 = null; b4.f_2.o(captured); b4.f_2.n(captured); b4.f_2.m(captured); true }
        21 -> Ja.b_2.C(captured as Pair<*, *>)
        22 -> V5.l0_2(false, false).apply { V5.l0_2.u(this, (captured as com.google.firebase.messaging.r_2).x as Context) }.f()
        23 -> AppIdentityInjector.j(captured as Application)
        24 -> { b4.f_2.m(captured as k3.a_2); Unit }
        25 -> { (captured as n7.i_2).lifecycle.a(n7.c_2(captured)); Unit }
        26 -> (captured as p3.t_2).m()
        27 -> {
            val recomposer = captured as P0_2
            // Taking the next awaiter and checking the state happen under the same lock on b. A
            // shutdown seen here therefore throws before any awaiter is resumed.
            val awaiter = synchronized(recomposer.b) {
                val next = recomposer.w()
                if (recomposer.t.value <= p3.J0_2.ShuttingDown) {
                    throw W8.g_2.d("Recomposer shutdown; frame clock awaiter will never resume", recomposer.d)
                }
                next
            }
            // The awaiter is resumed only after the lock is released, and only if w() returned
            // one.
            awaiter?.resume(Unit)
            Unit
        }
        28 -> (captured as Array<Any?>).iterator()
        else -> {
            val context = (captured as s1.a_2).a
            val store = app.flags.M0_2(context)
            val options = c6.o_2(context)
            // The options receive the flag store before the builder reads them, and a() produces
            // the result.
            options.f(store)
            val builder = V5.q_2(context)
            builder.b(options)
            builder.a()
        }
    }
}
