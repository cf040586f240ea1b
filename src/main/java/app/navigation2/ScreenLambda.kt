/*
 * Supplies one two-argument composable body with seventeen branches, indices 0 to 15 plus a branch
 * for any other value, each driven by the single content callback. Every branch first applies the
 * same skip test to the changed mask. It then draws one control: a toolbar action button, a switch
 * with one of three label contents, a clickable row in highlighted, alert, plain or unset style,
 * or a hand-built bordered icon row. Branches that wrap content first remember the wrapper in a
 * replace group, so it is rebuilt only when content changes. Every branch ends by returning Unit.
 */
package app.navigation2

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import app.auth.Credentials
import app.auth.TextKind
import app.executor.NullableSerializers
import app.material.Arrangements
import app.material.CameraController
import app.support.CameraServiceProvider
import app.tasks3.ButtonContents
import callbacks.ClickForwarder
import com.google.android.gms.internal.measurement.O1_2
import composition.ComposerApi
import composition.ComposerRuntime
import composition.NodeUpdates
import dialogs.DialogButtonContents
import drawing.Clipping
import fonts.FontChoices
import graphics.IconImage
import handlers.ClickRelay
import icons.AppIcons
import keys.CompositeKeys
import labels.LabelText
import node.UiNode
import resources.stringResource
import rowstyles.AlertRowStyle
import rowstyles.HighlightedRowStyle
import rowstyles.PlainRowStyle
import settings.clickableRow
import text.TextOptions
import theme.AppTheme
import toolbar.ToolbarActions
import ui.Placement
import ui.UiModifier

/**
 * The index selects the branch. Content is the one callback that every branch hands on, either
 * directly or wrapped.
 */
class ScreenLambda(
    val index: Int,
    val content: Function0<Unit>,
) : Function2<Any?, Any?, Any?> {
    /**
     * The casts are unchecked: a composerArg that is not a ComposerApi, or a changedArg that is
     * not a Number, throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (index) {
            0 -> {
                val composer = composerArg as ComposerApi
                // skipped when nothing changed and the composer allows skipping
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    // For example, changed 2 or 6 masks to 2 and skips when the composer allows
                    // it, while 0, 1 or 3 always draw.
                    composer.skipToGroupEnd()
                } else {
                    // Unlike branch 3, no label is passed to the button here.
                    ToolbarActions.actionButton(null, null, content, composer, 0, 3)
                }
            }

            1 -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val labelContent = ButtonContents.labelContent
                    // Branches 1, 2 and 12 differ only in the label content passed to the switch.
                    // Content is always its first argument.
                    CameraServiceProvider.renderSwitchWithState(content, null, false, null, null, null, null, null, null, labelContent, composer, 805306368, 510)
                }
            }

            2 -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val labelContent = ButtonContents.alternateLabelContent
                    CameraServiceProvider.renderSwitchWithState(content, null, false, null, null, null, null, null, null, labelContent, composer, 805306368, 510)
                }
            }

            3 -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This is the same action button as branch 0, but with a resource string as
                    // its label.
                    ToolbarActions.actionButton(stringResource(composer, 2131820770), null, content, composer, 0, 0x1)
                }
            }

            4 -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val label = stringResource(composer, 2131821011)
                    val style = HighlightedRowStyle
                    // A highlighted, emphasized row calls content directly, with no remembered
                    // wrapper. The branch for unlisted indices does the same with another string.
                    clickableRow(null, label, style, null, null, null, null, Credentials.emphasized, false, null, content, composer, 0xC00180, 0, 889)
                }
            }

            5 -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val label = stringResource(composer, 2131820588)
                    val runtime = composer as ComposerRuntime
                    // remembered click handler, recreated when content changes
                    runtime.startReplaceGroup(5004770)
                    val handler = content
                    val changed = runtime.changed(handler)
                    // A slot holding ComposerApi.emptyMarker has nothing stored, which also forces
                    // a new ClickForwarder.
                    var remembered = runtime.rememberedValue()
                    if (changed || remembered === ComposerApi.emptyMarker) {
                        // The first argument differs per branch: 5 here, 26, 27 and 29 in branches
                        // 7, 9 and 11, while ClickRelay takes 3, 4 and 5 in branches 13 to 15.
                        remembered = ClickForwarder(5, handler)
                        runtime.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    // This pairs with the startReplaceGroup above, so the row below is emitted
                    // outside the replace group.
                    runtime.endGroup(false)
                    // No style is passed here, unlike most rows. Branch 14 is built the same way,
                    // with another string and a ClickRelay.
                    clickableRow(null, label, null, null, null, null, null, null, false, null, onClick, runtime, 0, 0, 1021)
                }
            }

            6 -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches 6 and 8 are identical: an alert-styled row that calls content
                    // directly.
                    clickableRow(null, stringResource(composer, 2131820802), AlertRowStyle, null, null, null, null, null, false, null, content, composer, 0x180, 0, 1017)
                }
            }

            7 -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val label = stringResource(composer, 2131820770)
                    val style = HighlightedRowStyle
                    val emphasis = Credentials.emphasized
                    val runtime = composer as ComposerRuntime
                    // Label, style and emphasis are read on every pass outside the group. Only the
                    // forwarder is remembered, and it is keyed on content alone.
                    runtime.startReplaceGroup(5004770)
                    val handler = content
                    val changed = runtime.changed(handler)
                    var remembered = runtime.rememberedValue()
                    if (changed || remembered === ComposerApi.emptyMarker) {
                        // Branches 7, 9 and 11 share this shape: a highlighted, emphasized row
                        // whose click goes through a remembered ClickForwarder. Branches 7 and 9
                        // even share the label string and differ only in the forwarder number.
                        remembered = ClickForwarder(26, handler)
                        runtime.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    runtime.endGroup(false)
                    clickableRow(null, label, style, null, null, null, null, emphasis, false, null, onClick, runtime, 0xC00180, 0, 889)
                }
            }

            8 -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    clickableRow(null, stringResource(composer, 2131820802), AlertRowStyle, null, null, null, null, null, false, null, content, composer, 0x180, 0, 1017)
                }
            }

            9 -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val label = stringResource(composer, 2131820770)
                    val style = HighlightedRowStyle
                    val emphasis = Credentials.emphasized
                    val runtime = composer as ComposerRuntime
                    runtime.startReplaceGroup(5004770)
                    val handler = content
                    val changed = runtime.changed(handler)
                    var remembered = runtime.rememberedValue()
                    if (changed || remembered === ComposerApi.emptyMarker) {
                        remembered = ClickForwarder(27, handler)
                        runtime.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    runtime.endGroup(false)
                    clickableRow(null, label, style, null, null, null, null, emphasis, false, null, onClick, runtime, 0xC00180, 0, 889)
                }
            }

            10 -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // A plain-styled row calls content directly, unlike branch 15, which wraps it
                    // in a ClickRelay.
                    clickableRow(null, stringResource(composer, 2131820813), PlainRowStyle, null, null, null, null, null, false, null, content, composer, 0x180, 0, 1017)
                }
            }

            11 -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val label = stringResource(composer, 2131820766)
                    val style = HighlightedRowStyle
                    val emphasis = Credentials.emphasized
                    val runtime = composer as ComposerRuntime
                    runtime.startReplaceGroup(5004770)
                    val handler = content
                    val changed = runtime.changed(handler)
                    var remembered = runtime.rememberedValue()
                    if (changed || remembered === ComposerApi.emptyMarker) {
                        remembered = ClickForwarder(29, handler)
                        runtime.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    runtime.endGroup(false)
                    clickableRow(null, label, style, null, null, null, null, emphasis, false, null, onClick, runtime, 0xC00180, 0, 889)
                }
            }

            12 -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val labelContent = DialogButtonContents.labelContent
                    CameraServiceProvider.renderSwitchWithState(content, null, false, null, null, null, null, null, null, labelContent, composer, 805306368, 510)
                }
            }

            13 -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds a clickable bordered row by hand. First the click wrapper is
                    // remembered, then a modifier chain is built around it, and then a row node
                    // holds an icon and a title label.
                    val alignment = Placement.iconRowAlignment
                    val baseModifier = UiModifier
                    val runtime = composer as ComposerRuntime
                    // The ClickRelay is remembered before any modifier is built, because the
                    // innermost modifier call needs onClick.
                    runtime.startReplaceGroup(5004770)
                    val handler = content
                    val changed = runtime.changed(handler)
                    var remembered = runtime.rememberedValue()
                    if (changed || remembered === ComposerApi.emptyMarker) {
                        remembered = ClickRelay(3, handler)
                        runtime.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    runtime.endGroup(false)
                    // Reading from the inside out: the base modifier takes onClick and is clipped
                    // to the theme corner shape. It then receives rowBackground, and then
                    // rowBorder with 1f, all using that same shape.
                    val bordered = O1_2.u(
                        a_2.b(
                            Clipping.clip(a_2.e(baseModifier, false, null, null, onClick, 15), AppTheme.shapes(runtime).cornerShape),
                            AppTheme.colors(runtime).rowBackground,
                            AppTheme.shapes(runtime).cornerShape
                        ),
                        1f,
                        AppTheme.colors(runtime).rowBorder,
                        AppTheme.shapes(runtime).cornerShape
                    )
                    // iconSize is passed both to the padding call below and to the icon's
                    // modifier.
                    val iconSize = 16f
                    val padded = c_2.l(iconSize, 8f, bordered)
                    // inlined from call to: Row
                    val rowPolicy = CameraController.rowPolicy(Arrangements.iconRow, alignment, runtime, 48)
                    val keyHash = runtime.compoundKeyHash.hashCode()
                    val locals = runtime.currentLocals()
                    val composedModifier = NullableSerializers.composedModifierScoped(padded, runtime)
                    val factory = UiNode.factory
                    // The node sequence matches the bottom bar row: start, create or reuse, then
                    // set the policy, locals, key hash and modifier. The icon and label are added
                    // after that, and endGroup(true) closes the node.
                    runtime.startNode()
                    if (runtime.inserting) {
                        runtime.createNode(factory)
                    } else {
                        runtime.useNode()
                    }
                    NodeUpdates.set(UiNode.setMeasurePolicy, rowPolicy, runtime)
                    NodeUpdates.set(UiNode.setLocals, locals, runtime)
                    val setKeyHash = UiNode.setKeyHash
                    // The key hash is pushed only while inserting or when it differs from the
                    // stored value.
                    if (runtime.inserting || runtime.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, runtime, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(UiNode.setModifier, composedModifier, runtime)
                    IconImage.render(AppIcons.rowIcon, null, d_2.l(baseModifier, iconSize), 0L, false, runtime, 432, 24)
                    O1_2.p(runtime, 0)
                    val label = stringResource(runtime, 2131820816)
                    // The label uses the title weight and the option that TextOptions.select
                    // returns for 3, with every other parameter left null, zero or false.
                    LabelText.render(label, null, 0L, null, 0L, null, FontChoices.titleWeight, null, 0L, null, TextOptions.select(TextKind.Companion, 3), 0L, 0, false, 0, 0, null, null, runtime, 1572864, 0, 261054)
                    runtime.endGroup(true)
                }
            }

            14 -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val label = stringResource(composer, 2131821715)
                    val runtime = composer as ComposerRuntime
                    runtime.startReplaceGroup(5004770)
                    val handler = content
                    val changed = runtime.changed(handler)
                    var remembered = runtime.rememberedValue()
                    if (changed || remembered === ComposerApi.emptyMarker) {
                        remembered = ClickRelay(4, handler)
                        runtime.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    runtime.endGroup(false)
                    clickableRow(null, label, null, null, null, null, null, null, false, null, onClick, runtime, 0, 0, 1021)
                }
            }

            15 -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val label = stringResource(composer, 2131821010)
                    val style = PlainRowStyle
                    val runtime = composer as ComposerRuntime
                    runtime.startReplaceGroup(5004770)
                    val handler = content
                    val changed = runtime.changed(handler)
                    var remembered = runtime.rememberedValue()
                    if (changed || remembered === ComposerApi.emptyMarker) {
                        // A plain-styled row whose click is routed through a remembered
                        // ClickRelay; it is the wrapped counterpart of branch 10.
                        remembered = ClickRelay(5, handler)
                        runtime.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    runtime.endGroup(false)
                    clickableRow(null, label, style, null, null, null, null, null, false, null, onClick, runtime, 0x180, 0, 1017)
                }
            }

            else -> {
                val composer = composerArg as ComposerApi
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerRuntime).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Any index above 15 or below 0 lands here. It draws a highlighted, emphasized
                    // row that calls content directly, like branch 4 with a different string.
                    val label = stringResource(composer, 2131820860)
                    val style = HighlightedRowStyle
                    clickableRow(null, label, style, null, null, null, null, Credentials.emphasized, false, null, content, composer, 0xC00180, 0, 889)
                }
            }
        }
        // Every branch falls through to this line, so the body returns Unit whether it skipped or
        // drew.
        return Unit
    }
}
