/*
 * Draws a collapsing header as a box containing a padded column with a ScrollableTabRow, plus an
 * action bar and an action row on top when not expanded. The expanded flag and the inset height
 * pick a boolean showHeader that drives a transition. Three animated values come from that
 * transition: the tab row weight and the column's top and bottom padding. The click handlers
 * passed to the overlays wrap primaryAction and secondaryAction in CallbackInvoker instances that
 * are kept between calls.
 */
package app.collapsing

import A2.Q0_2
import B3.k_2
import B3.v_2
import C2.z_2
import K2.D_2
import K2.H0_2
import K2.e1_2
import K2.p
import K2.u
import Z3.g0_2
import actions.HeaderActionRow
import androidx.compose.foundation.layout.LayoutWeightElement
import b4.i_2
import b4.j_2
import c4.E0_2
import callbacks.CallbackInvoker
import com.google.android.gms.internal.measurement.l2_2
import config.HeaderConfig
import dimens.topBarHeight
import headerui.CollapsingActionBar
import headerui.ScrollableTabRow
import p3.A0_2
import p3.A_2
import p3.a0_2
import p3.n_2
import p3.o_2
import p3.t1_2
import p3.t_2
import scaffold.CollapsingHeaderScaffoldScope
import tablist.TabList
import tabrow.TabRowState
import tabs.TabState
import transitions.TransitionDerivedValue
import z3.g_2

/**
 * A function object that the scaffold calls with its scope, the composer and a changed bitmask.
 * All of its inputs are fixed at construction, so a new instance is needed to change expanded, the
 * actions, tabs or spacing.
 */
class CollapsingHeaderContent(
    val expanded: Boolean,
    val primaryAction: (Int) -> Unit,
    val secondaryAction: (Int) -> Unit,
    val tabState: TabState,
    val spacing: H0_2,
    val tabs: TabList,
    val modifier: HeaderConfig,
) : (CollapsingHeaderScaffoldScope, o_2, Int) -> Unit {

    /**
     * Emits a box node, then a column node inside it, then the overlays, in that order. Each X
     * call here is closed by a later p call, and the group order must stay the same from one call
     * to the next. The casts to Boolean, Q0_2 and the lambda type assume that the stored slots
     * hold what this method put there.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CollapsingHeaderScaffoldScope, composer: o_2, changed: Int) {
        val baseModifier = v_2.Companion
        val topStart: k_2 = B3.d_2.b
        val boxPolicy: g0_2 = u.d(topStart, false)
        // Every stored slot and node call below goes through this cast, so the composer passed in
        // must be a t_2.
        val composerImpl = composer as t_2
        val boxKeyHash = composerImpl.T.hashCode()
        val boxLocals: A0_2 = composerImpl.l()
        val boxModifier: v_2 = Ja.b_2.H(baseModifier, composer)
        val nodeFactory: i_2 = j_2.b
        composerImpl.b0()
        // When S is set, a new node is built from nodeFactory; otherwise the l0 path is taken. The
        // same choice is made for the column node further down.
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.l0()
        }
        val setMeasurePolicy = j_2.f
        A_2.z(setMeasurePolicy, boxPolicy, composer)
        val setLocals = j_2.e
        A_2.z(setLocals, boxLocals, composer)
        val setKeyHash = j_2.g
        // The key hash is written only when S is set or the stored value differs from boxKeyHash,
        // so an unchanged hash is not written again.
        if (composerImpl.S || composerImpl.L() != boxKeyHash) {
            z_2.y(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = j_2.d
        A_2.z(setModifier, boxModifier, composer)
        val boxScope = androidx.compose.foundation.layout.b_2.a

        // The header always shows when expanded, otherwise only when the insets exceed 100
        composerImpl.X(-1613560826)
        val showHeader: Boolean
        if (!expanded) {
            composerImpl.X(581820457)
            val insets = e1_2.e(composerImpl)
            // A field of the current insets is passed through the value read from E0_2.h and
            // compared with 100. A result of 101 shows the header, and exactly 100 hides it.
            val tallEnough = (composerImpl.j(E0_2.h) as z4.d_2).Y(insets.e().d).compareTo(100) > 0
            composerImpl.p(false)
            showHeader = tallEnough
        } else {
            showHeader = true
        }
        composerImpl.p(false)

        // The transition takes showHeader as its target, so every animation below moves between
        // its false and true values whenever expanded or the inset height changes.
        val transition = A2.e1_2.g(showHeader, null, composer, 0, 2)
        val floatConverter = A2.f_2.i
        val isSeeking = transition.g()
        val empty: a0_2 = n_2.b
        val transitionState = transition.a

        // The current state is read in one of two ways. When transition.g() is false, it is taken
        // from a stored slot and recomputed only when the transition check reports a change or the
        // slot still holds the empty marker. Otherwise it is read directly on each call.
        val alphaCurrent: Any?
        if (!isSeeking) {
            composerImpl.X(1666599280)
            val transitionChanged = composerImpl.f(transition)
            var remembered = composerImpl.L()
            if (transitionChanged || remembered === empty) {
                val snapshot = g_2.a()
                val readObserver = snapshot?.e()
                val previous = g_2.b(snapshot)
                // The finally block puts back whatever g_2.b returned, even if the read of the
                // current state throws.
                try {
                    remembered = transitionState.k()
                } finally {
                    g_2.e(snapshot, previous, readObserver)
                }
                composerImpl.i0(remembered)
            }
            composerImpl.p(false)
            alphaCurrent = remembered
        } else {
            composerImpl.X(1666853325)
            composerImpl.p(false)
            alphaCurrent = transitionState.k()
        }
        val alphaFromHidden = alphaCurrent as Boolean
        composerImpl.X(1322552885)
        // A current state of true gives a starting weight of 0, and false gives 1. The target
        // below follows the same rule, so the value animates between 0 and 1.
        val initialAlpha = if (alphaFromHidden) 0.0f else 1.0f
        composerImpl.p(false)
        val alphaTargetChanged = composerImpl.f(transition)
        var alphaTargetState = composerImpl.L()
        if (alphaTargetChanged || alphaTargetState === empty) {
            // The derived target state is created once per transition and kept in the slot, so a
            // new derived object is not made on every call.
            alphaTargetState = A_2.n(TransitionDerivedValue(transition, 8))
            composerImpl.i0(alphaTargetState)
        }
        val alphaToHidden = (alphaTargetState as t1_2<*>).value as Boolean
        composerImpl.X(1322552885)
        val targetAlpha = if (alphaToHidden) 0.0f else 1.0f
        composerImpl.p(false)
        val alphaSegmentChanged = composerImpl.f(transition)
        var alphaSegmentState = composerImpl.L()
        if (alphaSegmentChanged || alphaSegmentState === empty) {
            alphaSegmentState = A_2.n(TransitionDerivedValue(transition, 9))
            composerImpl.i0(alphaSegmentState)
        }
        val alphaSegment = (alphaSegmentState as t1_2<*>).value as Q0_2<*>
        composerImpl.X(-985243360)
        val alphaSpec = A2.f_2.o(0.0f, 0.0f, null, 7)
        composerImpl.p(false)
        // The animated alpha is never read as an opacity. It only decides the tab row weight
        // further down.
        val alpha = A2.e1_2.d(transition, initialAlpha, targetAlpha, alphaSpec, floatConverter, composer, 0)
        val dpConverter = A2.f_2.k

        // This is the same current-state read as for alpha, repeated so that each animated value
        // has its own group.
        val topCurrent: Any?
        if (!transition.g()) {
            composerImpl.X(1666599280)
            val transitionChanged = composerImpl.f(transition)
            var remembered = composerImpl.L()
            if (transitionChanged || remembered === empty) {
                val snapshot = g_2.a()
                val readObserver = snapshot?.e()
                val previous = g_2.b(snapshot)
                try {
                    remembered = transitionState.k()
                } finally {
                    g_2.e(snapshot, previous, readObserver)
                }
                composerImpl.i0(remembered)
            }
            composerImpl.p(false)
            topCurrent = remembered
        } else {
            composerImpl.X(1666853325)
            composerImpl.p(false)
            topCurrent = transitionState.k()
        }
        val topFromHidden = topCurrent as Boolean
        composerImpl.X(-1157226045)
        // True gives a top padding of 0, and false gives topBarHeight. The value is then wrapped
        // as a z4.h_2 for the dp converter.
        val initialTop = if (topFromHidden) 0f else topBarHeight(composer)
        composerImpl.p(false)
        val initialTopDp = z4.h_2(initialTop)
        val topTargetChanged = composerImpl.f(transition)
        var topTargetState = composerImpl.L()
        if (topTargetChanged || topTargetState === empty) {
            topTargetState = A_2.n(TransitionDerivedValue(transition, 4))
            composerImpl.i0(topTargetState)
        }
        val topToHidden = (topTargetState as t1_2<*>).value as Boolean
        composerImpl.X(-1157226045)
        val targetTop = if (topToHidden) 0f else topBarHeight(composer)
        composerImpl.p(false)
        val targetTopDp = z4.h_2(targetTop)
        val topSegmentChanged = composerImpl.f(transition)
        var topSegmentState = composerImpl.L()
        if (topSegmentChanged || topSegmentState === empty) {
            topSegmentState = A_2.n(TransitionDerivedValue(transition, 5))
            composerImpl.i0(topSegmentState)
        }
        val topSegment = (topSegmentState as t1_2<*>).value as Q0_2<*>
        composerImpl.X(-1953972046)
        // Top and bottom padding use the same spec, which differs from the alpha spec by the
        // z4.h_2(0.1f) argument.
        val topSpec = A2.f_2.o(0.0f, 0.0f, z4.h_2(0.1f), 3)
        composerImpl.p(false)
        val topPadding = A2.e1_2.d(transition, initialTopDp, targetTopDp, topSpec, dpConverter, composer, 0)

        val bottomCurrent: Any?
        if (!transition.g()) {
            composerImpl.X(1666599280)
            val transitionChanged = composerImpl.f(transition)
            var remembered = composerImpl.L()
            if (transitionChanged || remembered === empty) {
                val snapshot = g_2.a()
                val readObserver = snapshot?.e()
                val previous = g_2.b(snapshot)
                try {
                    remembered = transitionState.k()
                } finally {
                    g_2.e(snapshot, previous, readObserver)
                }
                composerImpl.i0(remembered)
            }
            composerImpl.p(false)
            bottomCurrent = remembered
        } else {
            composerImpl.X(1666853325)
            composerImpl.p(false)
            bottomCurrent = transitionState.k()
        }
        val bottomFromHidden = bottomCurrent as Boolean
        composerImpl.X(1224974685)
        val bottomSpacing = spacing.d
        // The bottom padding uses spacing.d in place of topBarHeight, and otherwise works like the
        // top padding. A true state gives 0, and false gives spacing.d.
        val initialBottom = if (bottomFromHidden) 0f else bottomSpacing
        composerImpl.p(false)
        val initialBottomDp = z4.h_2(initialBottom)
        val bottomTargetChanged = composerImpl.f(transition)
        var bottomTargetState = composerImpl.L()
        if (bottomTargetChanged || bottomTargetState === empty) {
            bottomTargetState = A_2.n(TransitionDerivedValue(transition, 6))
            composerImpl.i0(bottomTargetState)
        }
        val bottomToHidden = (bottomTargetState as t1_2<*>).value as Boolean
        composerImpl.X(1224974685)
        val targetBottom = if (bottomToHidden) 0f else bottomSpacing
        composerImpl.p(false)
        val targetBottomDp = z4.h_2(targetBottom)
        val bottomSegmentChanged = composerImpl.f(transition)
        var bottomSegmentState = composerImpl.L()
        if (bottomSegmentChanged || bottomSegmentState === empty) {
            bottomSegmentState = A_2.n(TransitionDerivedValue(transition, 7))
            composerImpl.i0(bottomSegmentState)
        }
        val bottomSegment = (bottomSegmentState as t1_2<*>).value as Q0_2<*>
        composerImpl.X(-1953972046)
        val bottomSpec = A2.f_2.o(0.0f, 0.0f, z4.h_2(0.1f), 3)
        composerImpl.p(false)
        val bottomPadding = A2.e1_2.d(transition, initialBottomDp, targetBottomDp, bottomSpec, dpConverter, composer, 0)

        // The column reads the current animated top and bottom values through .x, so the padding
        // changes frame by frame while the transition runs.
        val columnModifier: v_2 = androidx.compose.foundation.layout.c_2.o(
            baseModifier,
            0.0f,
            (topPadding.F0.value as z4.h_2).x,
            0.0f,
            (bottomPadding.F0.value as z4.h_2).x,
            5,
        )
        val columnPolicy = D_2.a(p.c, B3.d_2.n, composer, 0)
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocals: A0_2 = composerImpl.l()
        val columnMaterialized: v_2 = Ja.b_2.H(columnModifier, composer)
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.l0()
        }
        A_2.z(setMeasurePolicy, columnPolicy, composer)
        A_2.z(setLocals, columnLocals, composer)
        if (composerImpl.S || composerImpl.L() != columnKeyHash) {
            z_2.y(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        A_2.z(setModifier, columnMaterialized, composer)
        // A new TabRowState is built on every call from the current tab items, the selected index,
        // the list state and expanded.
        val tabRowState = TabRowState(tabs.items(), tabState.selectedIndex, tabState.lazyListState, expanded)
        val weightModifier: v_2
        // The weight modifier is added only while the animated value is above 0. For example, 0.4
        // gives a weight of 0.4, while 0 falls back to the plain base modifier. The inner check
        // repeats the same condition before the LayoutWeightElement is built.
        if ((alpha.F0.value as Number).toFloat() > 0.0f) {
            val weight = (alpha.F0.value as Number).toFloat()
            if (!(weight > 0.0)) {
                L2.a_2.a("invalid weight; must be greater than zero")
            }
            weightModifier = LayoutWeightElement(true, l2_2.q(weight, Float.MAX_VALUE))
        } else {
            weightModifier = baseModifier
        }
        // The mask 0xe keeps bits 1 to 3 of changed, so 0x16 becomes 0x6. The constant 0x40200 is
        // then ORed in before the call.
        val flags = changed and 0xe
        ScrollableTabRow(
            scope,
            modifier,
            tabs,
            secondaryAction,
            tabRowState,
            tabState,
            expanded,
            primaryAction,
            weightModifier,
            composer,
            flags or 0x40200,
        )
        composerImpl.p(true)

        composerImpl.X(-1613513131)
        // The overlays are composed only when expanded is false. The surrounding X and p calls
        // still run in both cases, so the group stays balanced.
        if (!expanded) {
            composerImpl.X(5004770)
            val primaryChanged = composerImpl.f(primaryAction)
            var primaryClick = composerImpl.L()
            if (primaryChanged || primaryClick === empty) {
                // The tags 10, 11 and 12 are passed to CallbackInvoker along with the action. Each
                // invoker is rebuilt only when the check on its action reports true or the slot
                // holds the empty marker.
                primaryClick = CallbackInvoker(primaryAction, 10)
                composerImpl.i0(primaryClick)
            }
            val onPrimary = primaryClick as () -> Unit
            composerImpl.p(false)
            // The action bar is aligned to topStart inside the box and then padded by 12.
            // HeaderActionRow is aligned to B3.d_2.d and gets the same padding.
            val actionBarModifier = boxScope.a(e1_2.m(baseModifier), topStart)
            val actionPadding = 12f
            CollapsingActionBar(
                0,
                androidx.compose.foundation.layout.c_2.k(actionBarModifier, actionPadding),
                onPrimary,
                composer,
            )
            composerImpl.X(5004770)
            val secondaryChanged = composerImpl.f(secondaryAction)
            var secondaryClick = composerImpl.L()
            if (secondaryChanged || secondaryClick === empty) {
                secondaryClick = CallbackInvoker(secondaryAction, 11)
                composerImpl.i0(secondaryClick)
            }
            val onSecondary = secondaryClick as () -> Unit
            composerImpl.p(false)
            composerImpl.X(5004770)
            val rowPrimaryChanged = composerImpl.f(primaryAction)
            var rowPrimaryClick = composerImpl.L()
            if (rowPrimaryChanged || rowPrimaryClick === empty) {
                rowPrimaryClick = CallbackInvoker(primaryAction, 12)
                composerImpl.i0(rowPrimaryClick)
            }
            val onRowPrimary = rowPrimaryClick as () -> Unit
            composerImpl.p(false)
            // The row receives the tab list state, so it can work with the same list that the tab
            // row uses.
            HeaderActionRow(
                0,
                androidx.compose.foundation.layout.c_2.k(e1_2.m(boxScope.a(baseModifier, B3.d_2.d)), actionPadding),
                onSecondary,
                onRowPrimary,
                composer,
                tabState.lazyListState,
            )
        }
        // This closes the expanded group, and p(true) then closes the box node opened at the top.
        composerImpl.p(false)
        composerImpl.p(true)
    }
}
