/*
 * Serves as one three-argument composable body whose output is picked by the index fixed at
 * construction: a one-item toolbar row, an app action row, a tinted modifier, or a content
 * surface. Branches 0 and 1 may skip the whole group based on the changed mask. Every branch
 * forwards the fixed content callback and visible flag into the piece it draws. Branch 2 returns a
 * modifier, and the others return Unit.
 */
package app.navigation2

import androidx.compose.ui.draw.a_2
import app.flow3.ToggleDefaults
import app.screen.corner.AppUtils
import com.google.android.gms.internal.measurement.l2_2
import composition.ComposerApi
import composition.ComposerRuntime
import resources.stringResource
import tinting.ContentTint
import tinting.TintDrawBlock
import tinting.TintLocals
import toolbar.ToolbarActions
import toolbar.ToolbarItem
import ui.UiModifier

/**
 * Implementing Function3 lets this be stored and called wherever a three-argument body is
 * expected. Only branch 2 reads the first value.
 */
class AnimatedLambda(
    val index: Int,
    val content: Function0<Unit>,
    val visible: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * This form swaps the argument order and pins index to 0, so these instances always draw the
     * toolbar branch.
     */
    constructor(visible: Boolean, content: Function0<Unit>) : this(0, content, visible)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (index) {
            0 -> {
                val composer = composerArg as ComposerApi
                val changed = (changedArg as Number).toInt()
                // Skips only when bit 4 is set, bit 0 is clear and the composer allows it. For
                // example, 16 masks to 16 and skips, while 17 masks to 17 and draws.
                if ((changed and 0x11) == 16 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else if (visible) {
                    val actions = ToolbarActions
                    val items = arrayOf(ToolbarItem(stringResource(composer, 2131820931), null, content))
                    actions.actionRow(l2_2.E().c(items.asList()), null, false, null, composer, 0, 14)
                }
                return Unit
            }

            1 -> {
                val composer = composerArg as ComposerApi
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val shown = visible
                    AppUtils.ActionRow(0, content, composer, shown)
                }
                return Unit
            }

            2 -> {
                val modifier = first as UiModifier
                val composer = composerArg as ComposerRuntime
                composer.startReplaceGroup(-196777734)
                val tint = (composer.consume(TintLocals.localTint) as ContentTint).color
                val tintChanged = composer.changedLong(tint)
                val handler = content
                // Kotlin's eager or runs all three changed checks on every pass, whatever the
                // earlier ones return.
                val handlerChanged = tintChanged or composer.changed(handler)
                val enabled = visible
                val anyChanged = handlerChanged or composer.changedFlag(enabled)
                // A slot holding ComposerApi.emptyMarker means nothing is stored yet, which also
                // forces a build below.
                var drawBlock = composer.rememberedValue()
                // draw block is rebuilt only when tint, handler or visibility change
                if (anyChanged || drawBlock === ComposerApi.emptyMarker) {
                    drawBlock = TintDrawBlock(tint, handler, enabled)
                    composer.updateRememberedValue(drawBlock)
                }
                // This branch never skips, and it returns the modifier built from the draw block
                // instead of Unit.
                val drawn = a_2.b(modifier, drawBlock as (Any?) -> Unit)
                composer.endGroup(false)
                return drawn
            }

            else -> {
                val composer = composerArg as ComposerApi
                // This branch ignores the first value and the changed mask and always calls the
                // surface.
                ToggleDefaults.ContentSurface(0, content, composer, visible)
                return Unit
            }
        }
    }
}
