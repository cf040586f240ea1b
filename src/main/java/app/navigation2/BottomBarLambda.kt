/*
 * Provides a two-branch composable body that holds two click callbacks. Index 0 emits a row node
 * by hand. Inside it go two highlighted clickable rows, the first calling firstContent and the
 * second calling secondContent, each labelled from a string resource. Any other index expects a
 * Scheduled value as its first argument. It passes both callbacks, together with that value's
 * paused flag, to a loading indicator.
 */
package app.navigation2

import androidx.compose.foundation.layout.d_2
import app.executor.NullableSerializers
import app.material.Arrangements
import app.material.CameraController
import app.tasks.ui.PageComponents
import composition.ComposerApi
import composition.ComposerRuntime
import composition.NodeUpdates
import icons.AppIcons
import app.icons.IconSpec
import keys.CompositeKeys
import node.UiNode
import resources.stringResource
import rowstyles.HighlightedRowStyle
import grok.tasks.Scheduled
import settings.clickableRow
import ui.Placement
import ui.UiModifier

class BottomBarLambda(
    val firstContent: Function0<Unit>,
    val secondContent: Function0<Unit>,
    val index: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (index) {
            0 -> {
                val composer = composerArg as ComposerApi
                val changed = (changedArg as Number).toInt()
                // Skips only when bit 4 is set, bit 0 is clear and the composer reports it is
                // skipping.
                if ((changed and 0x11) == 16 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = d_2.d(UiModifier, 1f)
                    // inlined from call to: Row
                    val arrangement = Arrangements.bottomBarRow
                    val rowPolicy = CameraController.rowPolicy(arrangement, Placement.rowAlignment, composer, 6)
                    val runtime = composer as ComposerRuntime
                    val keyHash = runtime.compoundKeyHash.hashCode()
                    val locals = runtime.currentLocals()
                    val composedModifier = NullableSerializers.composedModifierScoped(modifier, composer)
                    val factory = UiNode.factory
                    // The node is started, then created while inserting or reused otherwise,
                    // before any property is set on it. The matching endGroup(true) closes it
                    // after both rows are added.
                    runtime.startNode()
                    if (runtime.inserting) {
                        runtime.createNode(factory)
                    } else {
                        runtime.useNode()
                    }
                    NodeUpdates.set(UiNode.setMeasurePolicy, rowPolicy, composer)
                    NodeUpdates.set(UiNode.setLocals, locals, composer)
                    val setKeyHash = UiNode.setKeyHash
                    // The key hash is written only while inserting or when the stored value
                    // differs, so an unchanged key costs no update.
                    if (runtime.inserting || runtime.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, runtime, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(UiNode.setModifier, composedModifier, composer)
                    val style = HighlightedRowStyle
                    val firstIcon = IconSpec(2131231717, false)
                    // Each row passes the same resource string twice, once as its text and once as
                    // its button label; the second row repeats this with its own string.
                    val mainButtonLabel = stringResource(composer, 2131820931)
                    clickableRow(null, stringResource(composer, 2131820931), style, null, null, firstIcon, mainButtonLabel, null, false, null, firstContent, composer, 0x180, 0, 921)
                    val secondIcon = AppIcons.secondaryActionIcon
                    val secondaryButtonLabel = stringResource(composer, 2131820932)
                    clickableRow(null, stringResource(composer, 2131820932), style, null, null, secondIcon, secondaryButtonLabel, null, false, null, secondContent, composer, 0x180, 0, 921)
                    runtime.endGroup(true)
                }
                return Unit
            }

            else -> {
                val scheduledStatus = first as Scheduled
                val composer = composerArg as ComposerApi
                val changed = (changedArg as Number).toInt()
                // When bits 1 and 2 are both clear, they are filled from the composer's own check
                // on the status: 4 if it changed, 2 if not. Otherwise the caller's mask is kept.
                val mask = if ((changed and 6) == 0) {
                    changed or (if ((composer as ComposerRuntime).changed(scheduledStatus)) 4 else 2)
                } else {
                    changed
                }
                // For example, changed 16 with an unchanged status gives 18, which matches and may
                // skip. A changed status gives 20, whose masked value is 16, so the indicator is
                // drawn again.
                if ((mask and 0x13) == 18 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the paused flag of the status reaches the indicator, and the two
                    // callbacks go in constructor order.
                    PageComponents.LoadingIndicator(0xC00, d_2.d(UiModifier, 1f), firstContent, secondContent, composer, scheduledStatus.isPaused)
                }
                return Unit
            }
        }
    }
}
