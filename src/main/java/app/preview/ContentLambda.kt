/*
 * Holds up to three captured values and an integer kind, and has a single two-argument invoke that
 * switches on kind to run one of twenty bodies: kinds 0 to 18 plus a catch-all. Most bodies treat
 * the first argument as the composer and the second as an int of flag bits. They skip work when
 * those bits and impl.A() or impl.O allow it. Otherwise they emit layout nodes or call other
 * composables, casting the captured values to the types that kind expects. Callbacks built inside
 * a body are cached through impl.L() and impl.i0(), and are rebuilt only when the slot holds the
 * empty marker or a tracked input reports a change. Kind 10 differs: its second argument is an
 * optional j0_2, and it returns the result of ag.D_2.B instead of Unit.
 */
package app.preview

import A2.z0_2
import B3.v_2
import C2.W0_2
import C2.z_2
import Eh.d0_2
import I3.B_2
import K2.D_2
import K2.G_2
import K2.Q0_2
import K2.e1_2
import K2.p
import K2.u
import K2.u0_2
import Z3.g0_2
import Z3.l0_2
import Z3.m0_2
import app.feed.c0_2
import ag.j0_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import app.isolate.L_2
import c4.T0_2
import com.google.android.gms.internal.measurement.E2_2
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.l2_2
import com.google.android.gms.internal.play_billing.q0_2
import image.api.model.L1_2
import image.api.model.k1_2
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.internal.y_2
import app.composer.B0_2
import app.composer.D0_2
import app.composer.D2_2
import app.composer.G0_2
import app.composer.H0_2
import app.composer.H3_2
import app.composer.M4_2
import app.composer.N4_2
import app.composer.Q5_2
import app.composer.a6_2
import app.composer.b5
import app.composer.m1_2
import app.composer.p1_2
import app.imagefeed.I_2
import p3.A_2
import p3.i0_2
import p3.o_2
import p3.t_2
import q4.r_2
import rc.C
import rc.X_2
import rc.Y_2
import u5.q_2

/**
 * Composable content lambdas grouped into one class; [kind] selects which body [invoke] runs
 * with the captured [first], [second] and [third] values.
 */
class ContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Reorders the arguments so the list lands in first, the click callback in second and the list
     * state in third, and fixes kind to 12. The kind 12 body reads the slots in exactly that
     * order, so passing them in declared order through the primary constructor would make its
     * casts fail.
     */
    constructor(onClick: Function1<*, *>, list: List<*>, listState: L1_2) : this(list, onClick, listState, 12)

    /**
     * Swaps the last two arguments so the callback goes to second and the state to third. Kinds 1
     * and 18 are among the bodies that read a function from second and an i0_2 from third; nothing
     * here checks that kind is one of them.
     */
    constructor(first: Any?, state: i0_2, callback: Function<*>, kind: Int) : this(first, callback, state, kind)

    /**
     * Every branch casts first, second and third to the types its own body needs. A ContentLambda
     * built with a kind that does not match its captured values therefore fails with
     * ClassCastException when invoked, not when constructed. For composable kinds, p1 must be the
     * o_2 composer (also cast to t_2) and p2 a Number.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These four values are read on each call and shared by several branches. scopeInstance is
        // the receiver handed to content in kinds 4 and 6, and startAlignment feeds the column
        // policies in those same kinds. topStart feeds the box policies in kinds 1, 4, 7 and 9,
        // and empty is the marker compared against cached slots.
        val scopeInstance = G_2.a
        val startAlignment = B3.d_2.n
        val topStart = B3.d_2.b
        val empty = p3.n_2.b
        when (kind) {
            0 -> {
                val composer = p1 as o_2
                // When the low two bits of p2 equal 2 (for example p2 = 6, since 6 and 3 = 2) and
                // impl.A() returns true, the body calls impl.R() and returns without emitting
                // anything. Any other bit pattern, such as p2 = 1, always falls through to full
                // composition; kinds 2, 3 and 11 to 18 use the same test.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                // Opens one layout node for the whole tab section, with a measure policy from
                // D_2.a that combines p.c with the centre alignment. The matching impl.p(true) is
                // the last call before this branch returns.
                val modifier = androidx.compose.foundation.layout.d_2.d(v_2.Companion, 1.0f)
                val centerAlignment = B3.d_2.o
                val measurePolicy = D_2.a(p.c, centerAlignment, composer, 48)
                val impl = composer as t_2
                val hashCode = impl.T.hashCode()
                val localMap = impl.l()
                val materialized = Ja.b_2.H(modifier, composer)
                val factory = b4.j_2.b
                // Node emission works the same way in every layout in this class. impl.b0() comes
                // first, then either impl.k(factory) when impl.S is true or impl.l0() otherwise.
                // Only after that are the measure policy, local map, hash and modifier passed to
                // A_2.z, in that fixed order.
                impl.b0()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.l0()
                }
                A_2.z(b4.j_2.f, measurePolicy, composer)
                A_2.z(b4.j_2.e, localMap, composer)
                val setHash = b4.j_2.g
                // The hash setter runs only when impl.S is true or the value from impl.L() differs
                // from hashCode, so an unchanged hash is not written again on a later pass.
                if (impl.S || impl.L() != hashCode) {
                    z_2.y(hashCode, impl, hashCode, setHash)
                }
                A_2.z(b4.j_2.d, materialized, composer)
                val pages = first as List<*>
                val pagesEmpty = pages.isEmpty()
                val posts = second as List<*>
                val postsEmpty = posts.isEmpty()
                // Each impl.X call in the header below is paired with an impl.p(false) on the same
                // path; this outermost one is closed right after the header choice, before O1_2.s
                // runs.
                impl.X(62152946)
                val selectedTab = third as i0_2
                // The two lists decide the header. If both are non-empty, the tab row is shown. If
                // exactly one is non-empty, a titled header is shown and selectedTab is pinned to
                // that list's tab. If both are empty, no header appears. Example: pages = [p] and
                // posts = [] give the header from resource 2131820762 and selectedTab.value =
                // ContentTab.Pages.
                if (!pagesEmpty || !postsEmpty) {
                    if (!pagesEmpty && !postsEmpty) {
                        impl.X(1926876395)
                        q0_2.a(null, null, composer, 0, 3)
                        // The tab row gets its selected position from ContentTab.index, whereas
                        // the content switch further down branches on ordinal.
                        val selectedIndex = (selectedTab.value as ContentTab).index
                        val tabs = ContentTab.entries
                        val label = TabLabel.INSTANCE
                        impl.X(5004770)
                        // The select callback is built from selectedTab alone and stored through
                        // impl.i0. Later passes reuse the stored object, because nothing here
                        // compares selectedTab with an earlier value.
                        var onSelect = impl.L()
                        if (onSelect === empty) {
                            onSelect = TabSelectCallback(selectedTab, 0)
                            impl.i0(onSelect)
                        }
                        val onSelectTab = onSelect as Function2<*, *, *>
                        impl.p(false)
                        F1_2.m(selectedIndex, tabs, label, onSelectTab, null, null, composer, 3072, 48)
                        impl.p(false)
                    } else {
                        impl.X(1927526031)
                        if (!pagesEmpty) {
                            impl.X(1927637693)
                            q0_2.a(null, Hf.a_2.O(composer, 2131820762), composer, 0, 1)
                            // Writing selectedTab.value here makes the content switch below show
                            // the only non-empty list, even if the tab selected before was the
                            // empty one.
                            selectedTab.value = ContentTab.Pages
                            impl.p(false)
                        } else {
                            impl.X(1927829149)
                            q0_2.a(null, Hf.a_2.O(composer, 2131820764), composer, 0, 1)
                            selectedTab.value = ContentTab.Posts
                            impl.p(false)
                        }
                        impl.p(false)
                    }
                }
                impl.p(false)
                O1_2.s(composer, 0)
                // Ordinal 0 shows the pages list and ordinal 1 the posts list, each only when
                // non-empty. Any other ordinal throws the exception built by s.n_2.l. When both
                // lists are empty, the branch for the current tab emits nothing.
                when ((selectedTab.value as ContentTab).ordinal) {
                    0 -> {
                        impl.X(1928182859)
                        if (!pagesEmpty) {
                            q0_2.l(pages, null, composer, 0)
                        }
                        impl.p(false)
                    }
                    1 -> {
                        impl.X(1928262157)
                        if (!postsEmpty) {
                            q0_2.o(posts, null, composer, 0)
                        }
                        impl.p(false)
                    }
                    else -> throw s.n_2.l(62197834, impl, false)
                }
                // Paired with the impl.b0() that opened the tab section's node.
                impl.p(true)
                return Unit
            }
            1 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val impl = composer as t_2
                // impl.O receives the low flag bit and whether the low two bits differ from 2. For
                // example, changed = 3 gives (1, true) and changed = 2 gives (0, false). When it
                // returns false the body only calls impl.R(); kinds 4 to 9 and the catch-all use
                // the same guard.
                if (impl.O(changed and 1, shouldCompose)) {
                    var onPlaced = impl.L()
                    // The placement callback is created from third, cast to i0_2, via D.a_2 only
                    // while the slot is empty. A later call with a different third keeps the first
                    // callback.
                    if (onPlaced === empty) {
                        val state = third as i0_2
                        onPlaced = D.a_2(state, 8)
                        impl.i0(onPlaced)
                    }
                    val onPlacedCallback = onPlaced as Function1<*, *>
                    // first is the caller's modifier; the callback is attached to it through
                    // androidx.compose.ui.layout.a_2.d before the box node is emitted. second is
                    // then invoked inside that node with flags 0.
                    val modifier = androidx.compose.ui.layout.a_2.d(first as v_2, onPlacedCallback)
                    val measurePolicy = u.d(topStart, true)
                    val hashCode = impl.T.hashCode()
                    val localMap = impl.l()
                    val materialized = Ja.b_2.H(modifier, impl)
                    val factory = b4.j_2.b
                    impl.b0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.l0()
                    }
                    A_2.z(b4.j_2.f, measurePolicy, impl)
                    A_2.z(b4.j_2.e, localMap, impl)
                    val setHash = b4.j_2.g
                    if (impl.S || impl.L() != hashCode) {
                        z_2.y(hashCode, impl, hashCode, setHash)
                    }
                    A_2.z(b4.j_2.d, materialized, impl)
                    (second as x3.d_2).invoke(impl, 0)
                    impl.p(true)
                } else {
                    impl.R()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                val impl = composer as t_2
                // Three inputs are tracked for the confirm callback. The eager `or` (not `||`)
                // makes impl.f run for every input on every pass, so the number of checks never
                // depends on an earlier result.
                impl.X(-1746271574)
                val onChange = first as Function1<*, *>
                val changedCallback = impl.f(onChange)
                val state = second as p1_2
                val changedState = changedCallback or impl.f(state)
                val target = third as lg.p
                val changedAny = changedState or impl.f(target)
                var onConfirm = impl.L()
                if (changedAny || onConfirm === empty) {
                    // A0.h_2 receives onChange, state and target with selector 4. Kind 15 calls
                    // the same factory with state, onDismiss, onChange and selector 19.
                    onConfirm = A0.h_2(onChange, state, target, 4)
                    impl.i0(onConfirm)
                }
                val confirm = onConfirm as Function0<*>
                impl.p(false)
                // The confirm callback and b1.c_2.h go to P4.c_2.s with the fixed ints 805306368
                // and 510; kind 15 makes the same call with td.c_2.e instead.
                P4.c_2.s(confirm, null, false, null, null, null, null, null, null, b1.c_2.h, impl, 805306368, 510)
                return Unit
            }
            3 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                val modifierCompanion = v_2.Companion
                val role = j4.k_2(2)
                val impl = composer as t_2
                // Click and long-click callbacks are built separately from the same context and
                // text, differing only in the middle argument to l1.b_2: 0 for the click, 1 for
                // the long click. context is checked with impl.h while text is checked with
                // impl.f.
                impl.X(-1633490746)
                val context = first as Context
                val contextChanged = impl.h(context)
                val text = second as String
                val changed = contextChanged or impl.f(text)
                var onClick = impl.L()
                if (changed || onClick === empty) {
                    onClick = l1.b_2(text, 0, context)
                    impl.i0(onClick)
                }
                val click = onClick as Function0<*>
                impl.p(false)
                impl.X(-1633490746)
                // The second callback re-runs both checks rather than reusing changed, so each
                // cached callback is rebuilt from its own check results.
                val changedAgain = impl.h(context) or impl.f(text)
                var onLongClick = impl.L()
                if (changedAgain || onLongClick === empty) {
                    onLongClick = l1.b_2(text, 1, context)
                    impl.i0(onLongClick)
                }
                val longClick = onLongClick as Function0<*>
                impl.p(false)
                // a_2.g receives the role from j4.k_2(2), both callbacks and the int 235; the
                // resulting modifier is the only one given to the text.
                val modifier = androidx.compose.foundation.a_2.g(modifierCompanion, false, role, click, longClick, 235)
                // The text comes from the x field of third, cast to String. Its colour is the
                // B(impl).d colour passed through B_2.b with 0.3f.
                val displayText = (third as y_2).x as String
                val textStyle = X8.e_2.I(impl).k
                b5.b(displayText, modifier, B_2.b(0.3f, X8.e_2.B(impl).d), null, 0L, null, null, null, 0L, null, x4.y_2(3), 0L,
                    0, false, 0, 0, null, textStyle, impl, 0, 0, 130040)
                return Unit
            }
            4 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                val shouldCompose = (3 and changed) != 2
                val changedBit = changed and 1
                val impl = composer as t_2
                if (impl.O(changedBit, shouldCompose)) {
                    // Builds three nested nodes: an outer column, a box holding first as content,
                    // and an overlay box holding the O1_2.g call. Each impl.b0() here is paired
                    // with one impl.p(true). The content box closes right after first is invoked,
                    // and the last two calls close the overlay and then the column.
                    val arrangement = p.g
                    val modifierCompanion = v_2.Companion
                    val columnPolicy = D_2.a(arrangement, startAlignment, impl, 6)
                    val hashCode = impl.T.hashCode()
                    val localMap = impl.l()
                    val materialized = Ja.b_2.H(modifierCompanion, impl)
                    val factory = b4.j_2.b
                    impl.b0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.l0()
                    }
                    // The setter keys and the factory are kept in locals and reused for all three
                    // nodes in this branch.
                    val setMeasurePolicy = b4.j_2.f
                    A_2.z(setMeasurePolicy, columnPolicy, impl)
                    val setLocalMap = b4.j_2.e
                    A_2.z(setLocalMap, localMap, impl)
                    val setHash = b4.j_2.g
                    if (impl.S || impl.L() != hashCode) {
                        z_2.y(hashCode, impl, hashCode, setHash)
                    }
                    val setModifier = b4.j_2.d
                    A_2.z(setModifier, materialized, impl)
                    // The content box's modifier comes from scopeInstance.c(modifier, false) and
                    // its policy from u.d(topStart, false).
                    val contentModifier = scopeInstance.c(modifierCompanion, false)
                    val contentPolicy = u.d(topStart, false)
                    val contentHash = impl.T.hashCode()
                    val contentLocalMap = impl.l()
                    val contentMaterialized = Ja.b_2.H(contentModifier, impl)
                    impl.b0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.l0()
                    }
                    A_2.z(setMeasurePolicy, contentPolicy, impl)
                    A_2.z(setLocalMap, contentLocalMap, impl)
                    if (impl.S || impl.L() != contentHash) {
                        z_2.y(contentHash, impl, contentHash, setHash)
                    }
                    A_2.z(setModifier, contentMaterialized, impl)
                    (first as x3.d_2).invoke(scopeInstance, impl, 6)
                    impl.p(true)
                    // The overlay box is positioned through scopeInstance.b with B3.d_2.p and then
                    // given G0_2.a through c_2.j.
                    val overlayModifier = androidx.compose.foundation.layout.c_2.j(scopeInstance.b(modifierCompanion, B3.d_2.p), G0_2.a)
                    val overlayPolicy = u.d(topStart, false)
                    val overlayHash = impl.T.hashCode()
                    val overlayLocalMap = impl.l()
                    val overlayMaterialized = Ja.b_2.H(overlayModifier, impl)
                    impl.b0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.l0()
                    }
                    A_2.z(setMeasurePolicy, overlayPolicy, impl)
                    A_2.z(setLocalMap, overlayLocalMap, impl)
                    if (impl.S || impl.L() != overlayHash) {
                        z_2.y(overlayHash, impl, overlayHash, setHash)
                    }
                    A_2.z(setModifier, overlayMaterialized, impl)
                    // The overlay's colour and text style come from o3.p.a and o3.p.b. Its body
                    // passes -1103927529 and be.e_2(4, action, content) to x3.e_2.e, so second and
                    // third end up inside it.
                    val containerColor = l3.i0_2.e(o3.p.a, impl)
                    val textStyle = a6_2.a(o3.p.b, impl)
                    val content = third as x3.d_2
                    val action = second as Function2<*, *, *>
                    O1_2.g(containerColor, textStyle, x3.e_2.e(-1103927529, be.e_2(4, action, content), impl), impl, 384)
                    impl.p(true)
                    impl.p(true)
                } else {
                    impl.R()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val changedBit = changed and 1
                val impl = composer as t_2
                if (impl.O(changedBit, shouldCompose)) {
                    // Forwards five values to D0_2.a.a: the two values read from first (state.b()
                    // then state.a()), the H0_2 from second, a modifier with m1_2.f applied
                    // through c_2.j, and the c colour of third.
                    val defaults = D0_2.a
                    val state = first as p1_2
                    val selection = state.b()
                    val mode = state.a()
                    val modifier = androidx.compose.foundation.layout.c_2.j(v_2.Companion, m1_2.f)
                    val color = (third as B0_2).c
                    defaults.a(selection, mode, second as H0_2, modifier, color, impl, 199680)
                } else {
                    impl.R()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val changedBit = changed and 1
                val impl = composer as t_2
                if (impl.O(changedBit, shouldCompose)) {
                    val minHeight = D2_2.d
                    // The modifier chain is built inside out. It starts from first, then applies
                    // c_2.m with minHeight as its third argument, then c_2.p with u0_2.Max, then
                    // va.a_2.Q with second. The column content is third, invoked with
                    // scopeInstance.
                    val modifier = va.a_2.Q(androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.m(first as v_2,
                        0.0f, minHeight, 1), u0_2.Max), second as W0_2, false, 14)
                    val arrangement = p.c
                    val columnPolicy = D_2.a(arrangement, startAlignment, impl, 0)
                    val hashCode = impl.T.hashCode()
                    val localMap = impl.l()
                    val materialized = Ja.b_2.H(modifier, impl)
                    val factory = b4.j_2.b
                    impl.b0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.l0()
                    }
                    A_2.z(b4.j_2.f, columnPolicy, impl)
                    A_2.z(b4.j_2.e, localMap, impl)
                    val setHash = b4.j_2.g
                    if (impl.S || impl.L() != hashCode) {
                        z_2.y(hashCode, impl, hashCode, setHash)
                    }
                    A_2.z(b4.j_2.d, materialized, impl)
                    (third as x3.d_2).invoke(scopeInstance, impl, 6)
                    impl.p(true)
                } else {
                    impl.R()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val changedBit = changed and 1
                val impl = composer as t_2
                if (impl.O(changedBit, shouldCompose)) {
                    // The padding below reads first and second only for null. For example, first =
                    // null with second non-null passes (0, 0, D2_2.c, 0) to c_2.o, and both null
                    // pass all zeros. Before that, the modifier gets Q0_2.a.a(..., true).
                    val modifierCompanion = v_2.Companion
                    // Horizontal padding only on the sides that have content.
                    val modifier = androidx.compose.foundation.layout.c_2.o(Q0_2.a.a(modifierCompanion, true),
                        if ((first as Function2<*, *, *>?) != null) D2_2.c else 0.0f, 0.0f,
                        if ((second as Function2<*, *, *>?) != null) D2_2.c else 0.0f, 0.0f, 10)
                    val measurePolicy = u.d(topStart, false)
                    val hashCode = impl.T.hashCode()
                    val localMap = impl.l()
                    val materialized = Ja.b_2.H(modifier, impl)
                    val factory = b4.j_2.b
                    impl.b0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.l0()
                    }
                    A_2.z(b4.j_2.f, measurePolicy, impl)
                    A_2.z(b4.j_2.e, localMap, impl)
                    val setHash = b4.j_2.g
                    if (impl.S || impl.L() != hashCode) {
                        z_2.y(hashCode, impl, hashCode, setHash)
                    }
                    A_2.z(b4.j_2.d, materialized, impl)
                    (third as x3.d_2).invoke(impl, 0)
                    impl.p(true)
                } else {
                    impl.R()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val changedBit = changed and 1
                val impl = composer as t_2
                if (impl.O(changedBit, shouldCompose)) {
                    // The animation spec is read on every pass, but only the spec from the first
                    // pass reaches N4_2, because the holder is created only while the slot is
                    // empty.
                    val animationSpec: z0_2 = H3_2.h(o3.E_2.DefaultSpatial, impl)
                    var stateHolder = impl.L()
                    if (stateHolder === empty) {
                        stateHolder = N4_2(animationSpec)
                        impl.i0(stateHolder)
                    }
                    val state = stateHolder as N4_2
                    val modifier = androidx.compose.foundation.layout.d_2.d(v_2.Companion, 1.0f)
                    val content = third as Function3<*, *, *, *>
                    val wrappedContent = x3.e_2.e(-1333331860, K2.A_2(18, content, state), impl)
                    // The three contents are listed in a fixed order: first, second, then third
                    // wrapped with the N4_2 state. M4_2 and the m0_2 measure policy are built from
                    // that same state, so the wrapped content, the policy and the measure policy
                    // all hold one N4_2 instance.
                    val contents = Ja.b_2.D(arrayOf<Function2<*, *, *>>(first as x3.d_2, second as Function2<*, *, *>, wrappedContent))
                    var policyHolder = impl.L()
                    if (policyHolder === empty) {
                        policyHolder = M4_2(state)
                        impl.i0(policyHolder)
                    }
                    val multiPolicy = policyHolder as l0_2
                    // D3.f_2(5, contents) combines the list, and x3.d_2 wraps it with true. The
                    // result goes to E2_2.z only after the node's setters have run.
                    val combined = D3.f_2(5, contents)
                    val multiContent = x3.d_2(1271844412, combined, true)
                    var measureHolder = impl.L()
                    if (measureHolder === empty) {
                        measureHolder = m0_2(multiPolicy)
                        impl.i0(measureHolder)
                    }
                    val measurePolicy = measureHolder as g0_2
                    val hashCode = impl.T.hashCode()
                    val localMap = impl.l()
                    val materialized = Ja.b_2.H(modifier, impl)
                    val factory = b4.j_2.b
                    impl.b0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.l0()
                    }
                    A_2.z(b4.j_2.f, measurePolicy, impl)
                    A_2.z(b4.j_2.e, localMap, impl)
                    val setHash = b4.j_2.g
                    if (impl.S || impl.L() != hashCode) {
                        z_2.y(hashCode, impl, hashCode, setHash)
                    }
                    A_2.z(b4.j_2.d, materialized, impl)
                    E2_2.z(0, multiContent, impl, true)
                } else {
                    impl.R()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val changedBit = changed and 1
                val impl = composer as t_2
                if (impl.O(changedBit, shouldCompose)) {
                    val modifierCompanion = v_2.Companion
                    val offsetState = first as A2.W0_2
                    // The box modifier comes from Ja.b_2.p with B.i_2(13, first), so first must be
                    // an A2.W0_2, not the C2.W0_2 used by kind 6. second is invoked with third, a
                    // Q5_2, as receiver and flags 6.
                    val modifier = Ja.b_2.p(modifierCompanion, B.i_2(13, offsetState))
                    val measurePolicy = u.d(topStart, false)
                    val hashCode = impl.T.hashCode()
                    val localMap = impl.l()
                    val materialized = Ja.b_2.H(modifier, impl)
                    val factory = b4.j_2.b
                    impl.b0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.l0()
                    }
                    A_2.z(b4.j_2.f, measurePolicy, impl)
                    A_2.z(b4.j_2.e, localMap, impl)
                    val setHash = b4.j_2.g
                    if (impl.S || impl.L() != hashCode) {
                        z_2.y(hashCode, impl, hashCode, setHash)
                    }
                    A_2.z(b4.j_2.d, materialized, impl)
                    (second as x3.d_2).invoke(third as Q5_2, impl, 6)
                    impl.p(true)
                } else {
                    impl.R()
                }
                return Unit
            }
            10 -> {
                // Kind 10 is not composable: p1 must be an image.api.model.B0_2 and p2 an optional
                // j0_2. A non-null p2 gets d(null) before anything else. Then ag.D_2.B is called
                // with loader.z0 as scope and an I_2 built from the loader, query and key, and its
                // result is returned instead of Unit.
                p1 as image.api.model.B0_2
                val previousJob = p2 as j0_2?
                previousJob?.d(null)
                val loader = first as L_2
                val scope = loader.z0 as fg.d_2
                val key = third as String
                // The second slot holds the query and the third the key; I_2 takes them as
                // (loader, query, key, null).
                val query = second as String
                return ag.D_2.B(scope, null, null, I_2(loader, query, key, null), 3)
            }
            11 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                // enabled is true when d0_2.U returns true for second's a value or when state.t is
                // set. The field state comes from state.d_3 and readOnly from state.o.
                val state = first as c0_2
                val fieldState = state.d_3
                val enabled = d0_2.U((second as k1_2).a) || state.t
                // The modifier applies d_2.d with 1.0f, then c_2.o with 12.0f as its second value
                // and 13 as its last argument, then c_2.m with 8.0f and 2.
                val modifier = androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.d_2.d(v_2.Companion,
                    1.0f), 0.0f, 12.0f, 0.0f, 0.0f, 13), 8.0f, 0.0f, 2)
                val readOnly = state.o
                a.a_2.f(second as k1_2, fieldState, readOnly, enabled, third as Function1<*, *>, modifier, composer, 196680)
                return Unit
            }
            12 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                // Only the third padding value, 8.0f, is non-zero. The click callback wraps second
                // via M.g_2(..., 23) and is rebuilt only when impl.f reports second changed or the
                // slot is empty.
                val modifier = androidx.compose.foundation.layout.c_2.o(v_2.Companion, 0.0f, 0.0f, 8.0f, 0.0f, 11)
                val impl = composer as t_2
                impl.X(5004770)
                val onItemClick = second as Function1<*, *>
                val changed = impl.f(onItemClick)
                var onClick = impl.L()
                if (changed || onClick === empty) {
                    onClick = M.g_2(onItemClick, 23)
                    impl.i0(onClick)
                }
                val click = onClick as Function0<*>
                impl.p(false)
                // The clickable modifier goes to W8.g_2.j with the list from first, the L1_2 state
                // from third and the number 52.
                val clickable = androidx.compose.foundation.a_2.e(modifier, false, null, null, click, 15)
                W8.g_2.j(first as List<*>, third as L1_2, 52, clickable, impl, 384, 0)
                return Unit
            }
            13 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                val modifier = second as v_2
                val content = third as Function3<*, *, *, *>
                // The content for Y_2.a is built from second (a modifier) and third via A0.k_2(22,
                // ...), so first, an X_2, is the only captured value Y_2.a receives directly.
                val body = x3.e_2.e(-1594352936, A0.k_2(22, modifier, content), composer)
                Y_2.a(first as X_2, body, composer, 384)
                return Unit
            }
            14 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                val content = third as x3.d_2
                // Passes the captured values straight through: first as the modifier, second as
                // the X_2 and third as the content, with both trailing ints 0.
                C.a(first as v_2, second as X_2, content, composer, 0, 0)
                return Unit
            }
            15 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                val impl = composer as t_2
                impl.X(-1746271574)
                // Same shape as kind 2 with different inputs. state, onChange and onDismiss are
                // each checked with impl.f, and any change rebuilds the confirm callback via
                // A0.h_2(state, onDismiss, onChange, 19).
                val state = first as p1_2
                val changedState = impl.f(state)
                val onChange = second as Function1<*, *>
                val changedCallback = changedState or impl.f(onChange)
                val onDismiss = third as Function0<*>
                val changedAny = changedCallback or impl.f(onDismiss)
                var onConfirm = impl.L()
                if (changedAny || onConfirm === empty) {
                    onConfirm = A0.h_2(state, onDismiss, onChange, 19)
                    impl.i0(onConfirm)
                }
                val confirm = onConfirm as Function0<*>
                impl.p(false)
                P4.c_2.s(confirm, null, false, null, null, null, null, null, null, td.c_2.e, impl, 805306368, 510)
                return Unit
            }
            16 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                val impl = composer as t_2
                impl.X(5004770)
                // Only third is tracked, and the value callback is s0.b_2(third, 9). Kind 17 uses
                // the same factory with selector 10.
                val onChange = third as Function1<*, *>
                val changed = impl.f(onChange)
                var callback = impl.L()
                if (changed || callback === empty) {
                    callback = s0.b_2(onChange, 9)
                    impl.i0(callback)
                }
                val onValueChange = callback as Function1<*, *>
                impl.p(false)
                // first must be an rf.c_2 and second a d0.m1_2; the fourth argument to q_2.a is
                // null.
                val textState = second as d0.m1_2
                q_2.a(first as rf.c_2, textState, onValueChange, null, impl, 0)
                return Unit
            }
            17 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                val placement = s0.e_2.OnMedia
                // visible is read from second's b.value, which must hold a Boolean. The callback
                // from s0.b_2(third, 10) is rebuilt only when third changes or the slot is empty.
                val visible = (second as Kd.f_2).b.value as Boolean
                val impl = composer as t_2
                impl.X(5004770)
                val onChange = third as Function1<*, *>
                val changed = impl.f(onChange)
                var callback = impl.L()
                if (changed || callback === empty) {
                    callback = s0.b_2(onChange, 10)
                    impl.i0(callback)
                }
                val onVisibleChange = callback as Function1<*, *>
                impl.p(false)
                com.google.android.gms.internal.play_billing.i_2.l(first as s1.j_2, visible, null, onVisibleChange, impl, 6)
                return Unit
            }
            18 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t_2
                    if (impl.A()) {
                        impl.R()
                        return Unit
                    }
                }
                val impl = composer as t_2
                impl.X(-313671309)
                // A null label skips the text entirely. The impl.p(false) after this block still
                // runs, so it stays paired with impl.X(-313671309) in both cases.
                val label = first as String?
                if (label != null) {
                    // Locale.ROOT keeps the result independent of the device locale; for example,
                    // "i" becomes "I" even where Turkish casing rules would apply.
                    val upperLabel = label.uppercase(Locale.ROOT)
                    // Colour resolution falls back in steps. Use the Vc.b_2.a value when present.
                    // Otherwise take a theme from Rc.C.a; if that is null too, pick STANDARD when
                    // the T0_2.a flag is true, LIGHTS_OUT when E2_2.C returns true, and STANDARD
                    // otherwise. Then ask the Vc.b_2.b scheme for that theme's colours.
                    var colors = impl.j(Vc.b_2.a) as Vc.a_2?
                    if (colors == null) {
                        val scheme = impl.j(Vc.b_2.b) as Vc.c_2
                        var theme = impl.j(Rc.C.a) as Rc.B_2?
                        if (theme == null) {
                            impl.X(1295570122)
                            val inspectionMode = impl.j(T0_2.a) as Boolean
                            impl.p(false)
                            theme = if (inspectionMode) {
                                Rc.B_2.STANDARD
                            } else if (E2_2.C(impl, 1295571704, impl, false)) {
                                Rc.B_2.LIGHTS_OUT
                            } else {
                                Rc.B_2.STANDARD
                            }
                        }
                        colors = scheme.a(theme, impl)
                    }
                    val textColor = colors.d
                    // The label is drawn in colors.d at font size Za.u0_2.E(12), with r_2.z0
                    // passed alongside.
                    val fontSize = Za.u0_2.E(12)
                    b5.b(upperLabel, null, textColor, null, fontSize, null, null, r_2.z0, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        impl, 24576, 0, 261994)
                }
                impl.p(false)
                if (!(1.0f > 0.0)) {
                    L2.a_2.a("invalid weight; must be greater than zero")
                }
                // The weight element is built with true and l2_2.q(1.0f, Float.MAX_VALUE) and
                // passed to e1_2.a for this composer.
                val element = LayoutWeightElement(true, l2_2.q(1.0f, Float.MAX_VALUE))
                e1_2.a(element, impl)
                // third holds the expanded flag and second the toggle. The animated block reads
                // expanded.value, and its content receives both through W0.p(4, onToggle,
                // expanded).
                val expanded = third as i0_2
                val value = expanded.value as Boolean
                val onToggle = second as Function0<*>
                androidx.compose.animation.a_2.b(value, null, null, null, null, null,
                    x3.e_2.e(-903933388, W0.p(4, onToggle, expanded), impl), impl, 1572864, 62)
                return Unit
            }
            else -> {
                // Handles every kind outside 0 to 18, including negative values. first and second
                // must be Strings and third an Array; y4.a_2.c receives both strings, then the
                // composer, then the copied array.
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val changedBit = changed and 1
                val impl = composer as t_2
                if (impl.O(changedBit, shouldCompose)) {
                    val args = Arrays.copyOf(third as Array<Any?>, 0)
                    y4.a_2.c(first as String, second as String, impl, args)
                } else {
                    impl.R()
                }
                return Unit
            }
        }
    }
}
