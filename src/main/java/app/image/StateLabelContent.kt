/*
 * Renders a status strip for a GlobalInProgressVideoState. Each state ordinal picks a text
 * resource and a background colour, or nothing at all. Ordinals 1 and 2 take the theme scheme's
 * highlight colour, 3 takes Palette.statusColor, and 0 emits no node. When a label exists, a
 * single row node is emitted whose modifier carries that colour with a rectangle shape and
 * Insets.bottom. The row holds one text in the typography label style.
 */
package app.image

import animation.AnimatedContentScope
import colors.ColorScheme
import colors.ColorSchemeFactory
import colors.ColorSchemeLocals
import com.google.android.gms.internal.play_billing.q0_2
import composition.NodeHelpers
import design.Palette
import design.ThemeLocals
import design.ThemeMode
import design.Typography
import design.TypographyFactory
import design.TypographyLocals
import image.api.model.GlobalInProgressVideoState
import graphics.BasicShapes
import graphics.Color
import insets.Insets
import app.material.Arrangements
import layout.RowLayouts
import app.composer.TextFactory
import modifier.ComposedModifiers
import node.NodeSetters
import app.ui2.UiUtils
import runtime.Composer
import runtime.ComposerImpl
import runtime.RuntimeFunctions
import support.ComposeSupport
import ui.Alignments
import ui.Modifier

/**
 * A stateless singleton, so each call depends only on its arguments. The switch runs on ordinal,
 * so reordering the enum constants changes which label appears.
 */
object StateLabelContent : (AnimatedContentScope, GlobalInProgressVideoState, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, state: GlobalInProgressVideoState, composer: Composer, changed: Int) {
        // Text resource and background colour for the current state; null shows nothing
        val label: Pair<Int, Color>?

        when (state.ordinal) {
            // Ordinals 1 and 2 differ only in group key and text resource. Both resolve the colour
            // scheme from the local first, else from the factory with the local theme mode, or
            // q0_2.K when that mode is null.
            1 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(1086460200)
                val textResId = 2131821656
                var scheme = impl.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme?
                if (scheme == null) {
                    val factory = impl.consume(ColorSchemeLocals.LocalColorSchemeFactory) as ColorSchemeFactory
                    val mode = impl.consume(ThemeLocals.LocalThemeMode) as ThemeMode?
                    scheme = factory.create(mode ?: q0_2.K(impl), impl)
                }
                val highlight = scheme.highlight
                label = Pair(textResId, Color(highlight))
                impl.end(false)
            }
            2 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(1086617990)
                val textResId = 2131821657
                var scheme = impl.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme?
                if (scheme == null) {
                    val factory = impl.consume(ColorSchemeLocals.LocalColorSchemeFactory) as ColorSchemeFactory
                    val mode = impl.consume(ThemeLocals.LocalThemeMode) as ThemeMode?
                    scheme = factory.create(mode ?: q0_2.K(impl), impl)
                }
                val highlight = scheme.highlight
                label = Pair(textResId, Color(highlight))
                impl.end(false)
            }
            // Ordinal 3 opens and closes an empty group, then uses a fixed palette colour, so it
            // reads no theme locals.
            3 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(1086315988)
                impl.end(false)
                val textResId = 2131821658
                val statusColor = Palette.statusColor
                label = Pair(textResId, Color(statusColor))
            }
            // Ordinal 0 still opens and closes its own group, so each branch has a distinct group
            // even when nothing is drawn.
            0 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(1086768432)
                impl.end(false)
                label = null
            }
            else -> {
                // Any ordinal outside 0 to 3 throws, so a new state value needs its own branch
                // here.
                throw ComposeSupport.noMatchingBranch(-1211885115, composer as ComposerImpl, false)
            }
        }

        if (label != null) {
            val textResId = label.first
            // The Color wrapper is unwrapped back to its raw value for the background argument.
            val background = label.second.value
            val modifier = androidx.compose.foundation.layout.c_2.m(
                androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f),
                        background,
                        BasicShapes.RECTANGLE
                    ),
                    0.0f, 0.0f, 0.0f, Insets.bottom(composer), 7
                ),
                0.0f, 8f, 1
            )
            val measurePolicy = RowLayouts.measurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 6)
            val impl = composer as ComposerImpl
            val hash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentCompositionLocalMap
            // The row is opened the same way as the column in AnimatedVisibilityContent: a node is
            // created or reused, then the measure policy, locals, key hash and modifier are set.
            val materialized = ComposedModifiers.materialize(modifier, composer)
            val factory = NodeSetters.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeFunctions.set(NodeSetters.SetMeasurePolicy, measurePolicy, composer)
            RuntimeFunctions.set(NodeSetters.SetCompositionLocals, locals, composer)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != hash) {
                NodeHelpers.applyCompositeKeyHash(hash, impl, hash, setKeyHash)
            }
            RuntimeFunctions.set(NodeSetters.SetModifier, materialized, composer)
            // The string is resolved inside the row, from the resource id chosen by the switch.
            val text = UiUtils.stringResource(composer, textResId)
            val typographyLocal = TypographyLocals.LocalTypography
            // Typography resolves like the colour scheme: the local value first, else the factory
            // with the theme mode, or q0_2.K when that mode is null.
            var typography = impl.consume(typographyLocal) as Typography?
            if (typography == null) {
                val typographyFactory = impl.consume(TypographyLocals.LocalTypographyFactory) as TypographyFactory
                val mode = impl.consume(ThemeLocals.LocalThemeMode) as ThemeMode?
                typography = typographyFactory.create(mode ?: q0_2.K(impl), impl)
            }
            // Only the text and the typography label style are supplied; every other text argument
            // is passed as null, zero or false.
            TextFactory.text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.label, composer, 0, 0, 131070)
            // Closes the row node; this runs only inside the label branch, matching the
            // startReusableNode above.
            impl.end(true)
        }
    }
}
