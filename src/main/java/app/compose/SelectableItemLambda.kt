/*
 * Composes one clickable decision entry in a lazy list item as a column, with change-bit skipping,
 * a remembered click handler and a layout node emitted by hand. Kind 0 frames the decision row and
 * its query detail between two dividers from the deep search composables. Any other kind draws the
 * same two parts with the alternate decision views and no dividers. The item animates its
 * placement in the list and its own size changes, and is clickable only when a callback exists.
 */
package app.compose

import androidx.compose.animation.AnimationModifierKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.lazy.LazyItemScope
import app.components.DeepSearchComposables
import chat.Decision
import com.google.android.gms.internal.play_billing.DecisionViews
import helpers.ComposeHelpers
import layout.Arrangement
import layout.ColumnMeasurePolicies
import node.ComposeUiNodeCompanion
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.Updater
import ui.AlignmentCompanion
import ui.Modifier
import util.ComposeUtils

/**
 * Clickable decision row in a column. Kind 0 frames the row with dividers;
 * the other kind uses the alternate decision views without dividers.
 */
class SelectableItemLambda(
    val onClick: Function2<Decision, Boolean, Unit>?,
    val item: Decision,
    val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Both branches follow the same order: change bits, possible skip, modifiers, remembered
     * handler, then opening, filling and closing the column node with end(true).
     */
    override fun invoke(scope: LazyItemScope, t: Composer, skip: Int) {
        when (kind) {
            0 -> {
                // Fold in whether the scope changed, then skip if nothing did.
                val changed = if ((skip and 6) == 0) skip or (if ((t as ComposerImpl).changed(scope)) 4 else 2) else skip
                if ((changed and 0x13) == 18 && (t as ComposerImpl).getSkipping()) {
                    (t as ComposerImpl).skipToGroupEnd()
                } else {
                    // animateItem handles movement within the list and sits outermost;
                    // animateContentSize then animates the column's size changes.
                    val modifier = AnimationModifierKt.animateContentSize(
                        LazyItemScope.animateItem(scope, Modifier.Companion), null, 3,
                    )
                    val callback = onClick
                    // A null callback still gets a handler below, but the clickable is disabled,
                    // so clicks never reach it.
                    val enabled = callback != null
                    val tc = t as ComposerImpl
                    tc.startReplaceGroup(-1633490746)
                    val callbackChanged = tc.changed(callback)
                    val decision = item
                    // Non-short-circuit or keeps both changed() checks running on every pass, so
                    // the slot reads stay aligned. The handler is rebuilt when either check
                    // reports a change or the slot holds Empty on first composition.
                    val invalid = callbackChanged or tc.changed(decision)
                    var remembered = tc.rememberedValue()
                    if (invalid || remembered === ComposerCompanion.Empty) {
                        remembered = DecisionClickLambda(callback, decision, 0)
                        tc.updateRememberedValue(remembered)
                    }
                    val ch = remembered as Function0<Unit>
                    // Closes only the small group around the remember, before the node is opened.
                    tc.end(false)
                    val clickableModifier = ClickableKt.clickable(modifier, enabled, null, null, ch, 14)
                    val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                        Arrangement.Top, AlignmentCompanion.Start, tc, 0,
                    )
                    val keyHash = tc.compoundKeyHash.hashCode()
                    val localMap = tc.currentCompositionLocalScope()
                    val materialized = ComposeUtils.materialize(clickableModifier, tc)
                    val nodeFactory = ComposeUiNodeCompanion.Constructor
                    tc.startReusableNode()
                    if (tc.inserting) {
                        tc.createNode(nodeFactory)
                    } else {
                        tc.useNode()
                    }
                    Updater.set(ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy, tc)
                    Updater.set(ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap, tc)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (tc.inserting || tc.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, tc, keyHash, setKeyHash)
                    }
                    Updater.set(ComposeUiNodeCompanion.SetModifier, materialized, tc)
                    // Children stack top to bottom in call order: divider, decision row, the
                    // decision's query detail, divider.
                    DeepSearchComposables.divider(tc, 0)
                    DeepSearchComposables.decisionRow(decision, tc, 0)
                    DeepSearchComposables.decisionDetail(decision.query, tc, 0)
                    DeepSearchComposables.divider(tc, 0)
                    // Closes the column node; the only replace group was already closed after the
                    // remember.
                    tc.end(true)
                }
            }
            else -> {
                // Fold in whether the scope changed, then skip if nothing did.
                val changed = if ((skip and 6) == 0) skip or (if ((t as ComposerImpl).changed(scope)) 4 else 2) else skip
                if ((changed and 0x13) == 18 && (t as ComposerImpl).getSkipping()) {
                    (t as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = AnimationModifierKt.animateContentSize(
                        LazyItemScope.animateItem(scope, Modifier.Companion), null, 3,
                    )
                    val callback = onClick
                    val enabled = callback != null
                    val tc = t as ComposerImpl
                    tc.startReplaceGroup(-1633490746)
                    val callbackChanged = tc.changed(callback)
                    val decision = item
                    val invalid = callbackChanged or tc.changed(decision)
                    var remembered = tc.rememberedValue()
                    if (invalid || remembered === ComposerCompanion.Empty) {
                        // Differs from kind 0 only in the kind value given to the handler and in
                        // the children emitted below.
                        remembered = DecisionClickLambda(callback, decision, 1)
                        tc.updateRememberedValue(remembered)
                    }
                    val ch = remembered as Function0<Unit>
                    tc.end(false)
                    val clickableModifier = ClickableKt.clickable(modifier, enabled, null, null, ch, 14)
                    val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                        Arrangement.Top, AlignmentCompanion.Start, tc, 0,
                    )
                    val keyHash = tc.compoundKeyHash.hashCode()
                    val localMap = tc.currentCompositionLocalScope()
                    val materialized = ComposeUtils.materialize(clickableModifier, tc)
                    val nodeFactory = ComposeUiNodeCompanion.Constructor
                    tc.startReusableNode()
                    if (tc.inserting) {
                        tc.createNode(nodeFactory)
                    } else {
                        tc.useNode()
                    }
                    Updater.set(ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy, tc)
                    Updater.set(ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap, tc)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (tc.inserting || tc.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, tc, keyHash, setKeyHash)
                    }
                    Updater.set(ComposeUiNodeCompanion.SetModifier, materialized, tc)
                    // No dividers here; the alternate views draw the row and its query detail
                    // directly under each other.
                    DecisionViews.decisionRow(decision, tc, 0)
                    DecisionViews.decisionDetail(decision.query, tc, 0)
                    tc.end(true)
                }
            }
        }
    }
}
