/*
 * Renders one of several composable bodies, chosen by tag, from the payload and flag captured at
 * construction, each time it is invoked with a scope, a composer and change bits. Tags 0 and 1
 * draw a card or a settings row in a lazy item scope. Tag 2 draws caller content and then a
 * drop-down arrow that turns with the flag. Every other tag, including the secondary constructor's
 * 3, shows an accent element, an empty-options message or nothing for a set of MFA options. The
 * item-scope branches first test the change bits to decide whether to skip, and every branch
 * returns Unit.
 */
package app.compose

import app.actions.RowAction
import app.auth.MfaOptions
import app.graphics.ColorValues
import app.graphics.SolidFill
import app.icons.FilledIcons
import app.items.ContentItem
import app.lambdas.ComposableContent
import app.lambdas.ComposableLambdas
import app.layout.ButtonRowScope
import app.layout.Spacers
import app.material.IconBlocks
import app.material.Spacing
import app.material.TextBlocks
import app.modifier.UiModifier
import app.res.StringResources
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.scheduler.AppUtils
import app.settings.SettingsItems
import app.state.CardState
import app.transform.Rotation
import app.ui.style.AppTypography
import app.ui.style.ThemeMode
import app.ui.style.ThemeModeLocals
import app.ui.style.TypographyFactory
import app.ui.style.TypographyLocals
import app.ui.theme.AppColorScheme
import app.ui.theme.ColorSchemeLocals
import app.ui.theme.ColorSchemeProvider
import app.vector.CloseNode
import app.vector.MoveTo
import app.vector.RelativeLineTo
import app.vector.VectorBuilder
import app.vector.VectorDefaults
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.l2_2
import com.google.android.gms.internal.play_billing.q0_2
import java.util.ArrayList

/**
 * The payload type must match the tag: CardState for 0, RowAction for 1, ComposableContent for 2,
 * and MfaOptions when the else branch runs with the flag false; a mismatch fails with
 * ClassCastException at the cast.
 */
class ContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only 0, 1 and 2 have their own branch; every other value falls through to the MFA options
     * branch.
     */
    val tag: Int
    val payload: Any
    val flag: Boolean

    constructor(tag: Int, payload: Any, flag: Boolean) {
        this.tag = tag
        this.payload = payload
        this.flag = flag
    }

    /**
     * Fixes the tag at 3, so invoke always takes the else branch for these options.
     */
    constructor(flag: Boolean, options: MfaOptions) {
        tag = 3
        this.flag = flag
        this.payload = options
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val changedBit = 4
        val unit = Unit
        val data = payload
        val active = flag
        when (tag) {
            0 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val uiComposer = composer as UiComposer
                // If the caller left values 2 and 4 clear, value 2 is added for an unchanged scope
                // and value 4 for a changed one; masking with 0x13 and comparing to 18 then needs
                // 16 set, 1 clear and an unchanged scope. For example, changed=16 with the same
                // scope gives 18 and may skip, while a new scope gives 20, which masks to 16 and
                // runs.
                val changedFlags = (changed as Number).toInt()
                // Skip only when the scope is unchanged and nothing else forces recomposition
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (!(uiComposer as UiComposerImpl).changed(itemScope)) 2 else changedBit) else changedFlags) and 0x13) == 18) {
                    // Passing the bit test is not enough: the group is skipped only when the
                    // composer also reports that it is skipping.
                    val composerImpl = uiComposer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = androidx.compose.animation.b_2.b(androidx.compose.foundation.lazy.a_2.a(itemScope, UiModifier.Companion), null, 3)
                AppUtils.MultilineTextCard(data as CardState, active, modifier, uiComposer, 0)
                return unit
            }

            1 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val uiComposer = composer as UiComposer
                val changedFlags = (changed as Number).toInt()
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (!(uiComposer as UiComposerImpl).changed(itemScope)) 2 else changedBit) else changedFlags) and 0x13) == 18) {
                    val composerImpl = uiComposer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // The title comes from a string resource, the row content is a lambda built from
                // ContentItem with tag 1 and the flag and remembered under a fixed key, and the
                // RowAction payload is passed to the row.
                SettingsItems.item(
                    StringResources.get(uiComposer, 2131820839),
                    androidx.compose.foundation.lazy.a_2.a(itemScope, UiModifier.Companion),
                    ComposableLambdas.remember(-1431348779, ContentItem(1, active), uiComposer),
                    data as RowAction,
                    uiComposer,
                    384,
                    0
                )
                return unit
            }

            2 -> {
                val rowScope = scope as ButtonRowScope
                val uiComposer = composer as UiComposer
                val changedFlags = (changed as Number).toInt()
                // The body runs unless the bits hold 16 with 1 clear. For example, changed=16
                // gives shouldRun false and forceBit 0, which leaves the decision to
                // shouldExecute, while changed=17 gives shouldRun true.
                val shouldRun = (changedFlags and 0x11) != 16
                val forceBit = 1 and changedFlags
                val composerImpl = uiComposer as UiComposerImpl
                if (composerImpl.shouldExecute(forceBit, shouldRun)) {
                    val zero = 0
                    (data as ComposableContent).invoke(composerImpl, zero)
                    val modifier = UiModifier.Companion
                    Spacers.spacer(androidx.compose.foundation.layout.d_2.l(modifier, Spacing.medium), composerImpl)
                    // The arrow vector is built only the first time and stored in
                    // FilledIcons.arrowDropDown, so later calls reuse that icon.
                    var icon = FilledIcons.arrowDropDown
                    if (icon == null) {
                        val builder = VectorBuilder("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224)
                        val fillType = VectorDefaults.fillType
                        val black = ColorValues.black
                        val fill = SolidFill(black)
                        val nodes = ArrayList<Any>(32)
                        // The path in the 24-unit viewport starts at (7,10), goes to (12,15), then
                        // to (17,10), and closes back to (7,10), which forms a downward triangle.
                        nodes.add(MoveTo(7.0F, 10.0F))
                        nodes.add(RelativeLineTo(5.0F, 5.0F))
                        nodes.add(RelativeLineTo(5.0F, -5.0F))
                        nodes.add(CloseNode.instance)
                        VectorBuilder.addPath(builder, nodes, fill)
                        icon = builder.build()
                        FilledIcons.arrowDropDown = icon
                    }
                    val description: String
                    // Each branch reads its string in its own group with a distinct key, so the
                    // composer keeps the two call sites apart when the flag flips.
                    if (active) {
                        composerImpl.startGroup(1509384391)
                        description = l2_2.B(composerImpl, 2131821604)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startGroup(1509478662)
                        description = l2_2.B(composerImpl, 2131821608)
                        composerImpl.endGroup(false)
                    }
                    // A 180-degree rotation when the flag is true makes the downward arrow point
                    // up.
                    IconBlocks.icon(icon, description, Rotation.rotate(modifier, if (active) 180.0F else 0.0F), 0L, composerImpl, 0, 8)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }

            else -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val uiComposer = composer as UiComposer
                val changedFlags = (changed as Number).toInt()
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (!(uiComposer as UiComposerImpl).changed(itemScope)) 2 else changedBit) else changedFlags) and 0x13) == 18) {
                    val composerImpl = uiComposer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // Each of the three outcomes has its own group key, so switching between them does
                // not reuse another branch's slots.
                if (active) {
                    val composerImpl = uiComposer as UiComposerImpl
                    composerImpl.startGroup(538083868)
                    O1_2.l(composerImpl, 0)
                    // The color scheme comes from its local; when that is null, the provider
                    // creates one from the theme-mode local, or from q0_2.K when that local is
                    // null too.
                    var colorScheme = composerImpl.consume(ColorSchemeLocals.LocalColorScheme) as AppColorScheme?
                    if (colorScheme == null) {
                        val provider = composerImpl.consume(ColorSchemeLocals.LocalColorSchemeProvider) as ColorSchemeProvider
                        val themeMode = composerImpl.consume(ThemeModeLocals.LocalThemeMode) as ThemeMode?
                        colorScheme = provider.create(themeMode ?: q0_2.K(composerImpl), composerImpl)
                    }
                    q0_2.c(
                        2,
                        384,
                        0,
                        colorScheme.accent,
                        androidx.compose.foundation.lazy.a_2.a(itemScope, androidx.compose.foundation.layout.d_2.l(UiModifier.Companion, 24f)),
                        composerImpl
                    )
                    composerImpl.endGroup(false)
                } else if ((data as MfaOptions).options.isEmpty()) {
                    val composerImpl = uiComposer as UiComposerImpl
                    composerImpl.startGroup(538402145)
                    O1_2.l(composerImpl, 0)
                    // Typography is resolved the same way as the color scheme: the local value
                    // first, otherwise the factory with the same theme-mode fallback.
                    var typography = composerImpl.consume(TypographyLocals.LocalTypography) as AppTypography?
                    if (typography == null) {
                        val factory = composerImpl.consume(TypographyLocals.LocalTypographyFactory) as TypographyFactory
                        val themeMode = composerImpl.consume(ThemeModeLocals.LocalThemeMode) as ThemeMode?
                        typography = factory.create(themeMode ?: q0_2.K(composerImpl), composerImpl)
                    }
                    val bodyStyle = typography.body
                    TextBlocks.text(
                        "No MFA options available",
                        androidx.compose.foundation.lazy.a_2.a(itemScope, UiModifier.Companion),
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyStyle,
                        composerImpl,
                        6,
                        0,
                        131068
                    )
                    O1_2.l(composerImpl, 0)
                    composerImpl.endGroup(false)
                } else {
                    // When options exist and the flag is false, an empty group is still emitted,
                    // so each outcome keeps its own group between recompositions.
                    val composerImpl = uiComposer as UiComposerImpl
                    composerImpl.startGroup(538642395)
                    composerImpl.endGroup(false)
                }
                return unit
            }
        }
    }
}
