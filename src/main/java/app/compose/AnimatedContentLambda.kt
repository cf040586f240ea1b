/*
 * Supplies the content for each target state of an animated swap between two small status visuals,
 * choosing by kind and by the Boolean state passed in. Kind 0 shows a progress indicator when the
 * state is true and a done icon when it is false. Any other kind emits a row laid out from the
 * start and centred vertically, holding a loading indicator or an icon, followed by a status
 * label. Each of the four branches opens its own replace group, and every branch takes its colours
 * from the local palette, or from one built from theme settings.
 */
package app.compose

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import com.google.android.gms.internal.measurement.StatusLabels
import com.google.android.gms.internal.play_billing.SharedComposables
import graphics.ColorUtils
import helpers.ComposeHelpers
import icons.AppIcons
import app.icons.IconSpec
import indicators.Indicators
import layout.Arrangement
import layout.RowMeasurePolicies
import node.ComposeUiNodeCompanion
import palette.Palette
import palette.PaletteFactory
import palette.PaletteLocals
import runtime.Composer
import runtime.ComposerImpl
import runtime.Updater
import theme.ThemeLocals
import theme.ThemeSettings
import transition.ContentContext
import ui.AlignmentCompanion
import ui.Modifier
import util.ComposeUtils
import widgets.IconViews

/**
 * `AnimatedContent` content. Kind 0 switches between a progress indicator
 * and an icon; kind 1 switches between two rows that end in a status label.
 */
class AnimatedContentLambda(
    val kind: Int,
) : Function4<ContentContext, Boolean, Composer, Int, Unit> {

    /**
     * The Boolean picks the branch and skip is never read, so content is always composed. The
     * composer is cast to ComposerImpl in every branch, so any other Composer implementation fails
     * with ClassCastException.
     */
    override fun invoke(target: ContentContext, expanded: Boolean, composer: Composer, skip: Int) {
        when (kind) {
            0 -> {
                if (expanded) {
                    val t = composer as ComposerImpl
                    // Each branch uses its own group key, so flipping the Boolean replaces the
                    // previous branch's slots instead of reusing them. The matching end(false)
                    // must run before returning.
                    t.startReplaceGroup(1044542231)
                    val strokeWidth = 2f
                    // Padding is applied after the 21 size, so the indicator draws in 21 − 2·2 =
                    // 17. The same 2 is also the first argument to progressIndicator.
                    val modifier = PaddingKt.padding(SizeKt.size(Modifier.Companion, 21f), strokeWidth)
                    // Use the provided palette, or build one from the theme settings.
                    var palette = t.consume(PaletteLocals.LocalPalette) as Palette?
                    if (palette == null) {
                        // Reached only when no palette is provided. The factory is cast as
                        // non-null, so a missing factory throws here, while missing theme settings
                        // fall back to the shared defaults.
                        val factory = t.consume(PaletteLocals.LocalPaletteFactory) as PaletteFactory
                        val settings = t.consume(ThemeLocals.LocalThemeSettings) as ThemeSettings?
                        palette = factory.create(settings ?: SharedComposables.defaultThemeSettings(t), t)
                    }
                    // Colour is the palette's secondary at 0.6 alpha, fainter than the done icon,
                    // which uses secondary unchanged.
                    SharedComposables.progressIndicator(
                        strokeWidth, 390, 0, ColorUtils.withAlpha(0.6f, palette.secondary), modifier, t,
                    )
                    t.end(false)
                } else {
                    val t = composer as ComposerImpl
                    t.startReplaceGroup(1044859609)
                    val icon = AppIcons.done
                    // Same 21 square but without padding, so the icon gets the full box where the
                    // indicator got 17.
                    val modifier = SizeKt.size(Modifier.Companion, 21f)
                    var palette = t.consume(PaletteLocals.LocalPalette) as Palette?
                    if (palette == null) {
                        val factory = t.consume(PaletteLocals.LocalPaletteFactory) as PaletteFactory
                        val settings = t.consume(ThemeLocals.LocalThemeSettings) as ThemeSettings?
                        palette = factory.create(settings ?: SharedComposables.defaultThemeSettings(t), t)
                    }
                    IconViews.icon(icon, null, modifier, palette.secondary, false, t, 432, 16)
                    t.end(false)
                }
            }
            else -> {
                // Every kind other than 0 lands here. Both row branches share this alignment and
                // differ only in the leading element.
                val centerVertically = AlignmentCompanion.CenterVertically
                if (expanded) {
                    val t = composer as ComposerImpl
                    t.startReplaceGroup(-1918107685)
                    val modifierCompanion = Modifier.Companion
                    val arrangement = Arrangement.Start
                    val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(arrangement, centerVertically, t, 0)
                    val keyHash = t.compoundKeyHash.hashCode()
                    val localMap = t.currentCompositionLocalScope()
                    val materialized = ComposeUtils.materialize(modifierCompanion, t)
                    val nodeFactory = ComposeUiNodeCompanion.Constructor
                    // The node must be created while inserting, or otherwise reused from this
                    // slot, before the Updater.set calls below can write measure policy, locals,
                    // key hash and modifier onto it.
                    t.startReusableNode()
                    if (t.inserting) {
                        t.createNode(nodeFactory)
                    } else {
                        t.useNode()
                    }
                    Updater.set(ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy, t)
                    Updater.set(ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap, t)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when the stored value
                    // differs, so an unchanged hash causes no node update.
                    if (t.inserting || t.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, t, keyHash, setKeyHash)
                    }
                    Updater.set(ComposeUiNodeCompanion.SetModifier, materialized, t)
                    var palette = t.consume(PaletteLocals.LocalPalette) as Palette?
                    if (palette == null) {
                        val factory = t.consume(PaletteLocals.LocalPaletteFactory) as PaletteFactory
                        val settings = t.consume(ThemeLocals.LocalThemeSettings) as ThemeSettings?
                        palette = factory.create(settings ?: SharedComposables.defaultThemeSettings(t), t)
                    }
                    Indicators.loadingIndicator(20f, 390, palette.primary, modifierCompanion, t)
                    StatusLabels.label(t, 0)
                    // end(true) closes the row node, then end(false) closes the replace group. The
                    // reverse order would unbalance the groups.
                    t.end(true)
                    t.end(false)
                } else {
                    val t = composer as ComposerImpl
                    t.startReplaceGroup(-1917655147)
                    val modifierCompanion = Modifier.Companion
                    val arrangement = Arrangement.Start
                    val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(arrangement, centerVertically, t, 0)
                    val keyHash = t.compoundKeyHash.hashCode()
                    val localMap = t.currentCompositionLocalScope()
                    val materialized = ComposeUtils.materialize(modifierCompanion, t)
                    val nodeFactory = ComposeUiNodeCompanion.Constructor
                    t.startReusableNode()
                    if (t.inserting) {
                        t.createNode(nodeFactory)
                    } else {
                        t.useNode()
                    }
                    Updater.set(ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy, t)
                    Updater.set(ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap, t)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (t.inserting || t.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, t, keyHash, setKeyHash)
                    }
                    Updater.set(ComposeUiNodeCompanion.SetModifier, materialized, t)
                    val icon = IconSpec(2131231231, false)
                    val iconModifier = SizeKt.size(modifierCompanion, 20f)
                    var palette = t.consume(PaletteLocals.LocalPalette) as Palette?
                    if (palette == null) {
                        val factory = t.consume(PaletteLocals.LocalPaletteFactory) as PaletteFactory
                        val settings = t.consume(ThemeLocals.LocalThemeSettings) as ThemeSettings?
                        palette = factory.create(settings ?: SharedComposables.defaultThemeSettings(t), t)
                    }
                    IconViews.icon(icon, null, iconModifier, palette.primary, false, t, 432, 16)
                    StatusLabels.label(t, 0)
                    t.end(true)
                    t.end(false)
                }
            }
        }
    }

    /**
     * Because invoke treats every non-zero kind alike, ICON_BRANCH's 1 is just one of many values
     * that reach the row branch.
     */
    companion object {
        /** Kind 0: progress indicator or icon. */
        val TEXT_BRANCH = AnimatedContentLambda(0)
        /** Kind 1: loading row or icon row. */
        val ICON_BRANCH = AnimatedContentLambda(1)
    }
}
