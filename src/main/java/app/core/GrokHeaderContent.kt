/*
 * Draws one of three parts of a screen header as a composable lambda that takes a composer and a
 * changed mask, and the variant field picks which one. Variant 0 builds its layout nodes by hand.
 * An outer padded row holds a column, a weighted spacer and a compact button. The column holds a
 * row of two tinted icons above a caption painted with a gradient. Variant 1 shows a banner. Any
 * other variant places a top bar whose content is a new instance of this class with variant 1 and
 * the same callback. In variants 0 and 1 the click callback is wrapped and remembered in the
 * composition, and a new wrapper is made only when the callback changes.
 */
package app.core

import androidx.compose.foundation.layout.VerticalAlignElement
import appbar.AppBarContent
import banner.BannerContent
import buttons.ButtonSize
import buttons.ButtonStyle
import com.google.android.gms.internal.measurement.O1_2
import composable.ComposableLambdas
import design.Design
import graphics.Brush
import graphics.Color
import helpers.Helpers
import icons.Icons
import kit.UiKit
import app.material.Arrangements
import layout.Columns
import layout.RowScopeImpl
import layout.Rows
import layout.Spacers
import material.Texts
import node.NodeSetters
import app.icons.IconSpec
import resources.Strings
import runtime.Composables
import runtime.Composer
import runtime.ComposerImpl
import text.TextStyle
import theme.Theme
import ui.Alignments
import ui.Modifier
import updates.NodeUpdates

/**
 * Renders the Grok header content.
 */
class GrokHeaderContent(
    @JvmField val onClick: Function1<*, *>?,
    @JvmField val variant: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Dispatch on variant: 0 gives the header row and 1 the banner row. Every other value, for
     * example 2 or -1, gives the top bar.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        return when (variant) {
            0 -> headerRow(composer, changed)
            1 -> iconRow(composer, changed)
            else -> actionRow(composer, changed)
        }
    }

    private fun headerRow(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the whole group
        // is skipped and the earlier output stays in place.
        if (changed and 3 == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Only the outer row is built on this derived modifier. The nested column and logo row
            // get the plain Modifier.
            val paddingValues = androidx.compose.foundation.layout.c_2.l(2, 16f, modifier)
            val verticalArrangement = Arrangements.spacedBy(8f)
            val top = Alignments.top
            // The outer row spaces its children 8 apart and aligns them to the top.
            val rowPolicy = Rows.measurePolicy(verticalArrangement, top, composer, 6)
            val impl = composer as ComposerImpl
            // The key hash and local map are read before the node starts, so they belong to the
            // node about to be created or reused.
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentLocalMap()
            val rowModifier = Helpers.materialize(paddingValues, composer)
            val factory = NodeSetters.factory
            // Outer row node
            impl.startReusableNode()
            // On first composition a new node comes from the factory, and on recomposition the
            // node already in this slot is reused. So the number and order of startReusableNode
            // calls must not change between compositions.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            Composables.updateNode(setMeasurePolicy, rowPolicy, composer)
            val setLocalMap = NodeSetters.setLocalMap
            Composables.updateNode(setLocalMap, localMap, composer)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash setter runs only while inserting or when the stored value differs, so
            // an unchanged node is not touched.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                NodeUpdates.setKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            Composables.updateNode(setModifier, rowModifier, composer)
            val rowScope = RowScopeImpl
            // The column stacks the logo row and the caption from the top, aligned to the start.
            val columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnKeyHash = impl.compoundKeyHash.hashCode()
            val columnLocalMap = impl.currentLocalMap()
            val columnModifier = Helpers.materialize(modifier, composer)
            // Column node holding the logo row and the subtitle
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Composables.updateNode(setMeasurePolicy, columnPolicy, composer)
            Composables.updateNode(setLocalMap, columnLocalMap, composer)
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                NodeUpdates.setKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            Composables.updateNode(setModifier, columnModifier, composer)
            // The logo row lays its two icons out from the start, with top alignment by default.
            val logoRowPolicy = Rows.measurePolicy(Arrangements.start, top, composer, 0)
            val logoRowKeyHash = impl.compoundKeyHash.hashCode()
            val logoRowLocalMap = impl.currentLocalMap()
            val logoRowModifier = Helpers.materialize(modifier, composer)
            // Logo row node
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Composables.updateNode(setMeasurePolicy, logoRowPolicy, composer)
            Composables.updateNode(setLocalMap, logoRowLocalMap, composer)
            if (impl.inserting || impl.rememberedValue() != logoRowKeyHash) {
                NodeUpdates.setKeyHash(logoRowKeyHash, impl, logoRowKeyHash, setKeyHash)
            }
            Composables.updateNode(setModifier, logoRowModifier, composer)
            // The logo and the wordmark share one content description and are both tinted with the
            // theme's primary colour.
            val logo = IconSpec(2131230959, false)
            val logoTint = Theme.colors(composer).primary
            Icons.icon(logo, "Super Grok", androidx.compose.foundation.layout.d_2.e(modifier, 20f), logoTint, false, composer,
                432, 16)
            O1_2.p(composer, 0)
            val wordmark = IconSpec(2131230819, false)
            val wordmarkTint = Theme.colors(composer).primary
            val wordmarkModifier = androidx.compose.foundation.layout.d_2.e(modifier, 18f)
            val bottom = Alignments.bottom
            // Only the second icon overrides the row's top alignment, and it sits on the bottom
            // edge.
            Icons.icon(wordmark, "Super Grok", wordmarkModifier.then(VerticalAlignElement(bottom)), wordmarkTint, false, composer, 48, 16)
            // Closes the logo row node. The end at the caption closes the column, and the last end
            // of this method closes the outer row.
            impl.end(true)
            O1_2.s(composer, 0)
            val subtitle = Strings.string(composer, 2131821698)
            val captionStyle = Theme.typography(composer).captionStyle
            val gradientStart = Theme.colors(composer).primary
            // The caption gradient runs from the primary colour to the same colour at 60% alpha.
            val gradientEnd = Color.withAlpha(0.6f, Theme.colors(composer).primary)
            val gradientColors = arrayOf(Color(gradientStart), Color(gradientEnd))
            // All other text parameters keep their defaults. The gradient brush is merged into the
            // caption style through copyStyle rather than passed as a colour.
            Texts.text(subtitle, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.copyStyle(captionStyle, Brush.gradient(Helpers.listOf(*gradientColors)), null, null, 0, 33554430), composer, 0, 0, 131070)
            impl.end(true)
            // The weighted spacer takes the free width, which pushes the button to the end of the
            // outer row.
            Spacers.spacer(rowScope.weight(modifier, true), composer)
            val centerVertically = Alignments.centerVertically
            val element = VerticalAlignElement(centerVertically)
            val text = Strings.string(composer, 2131821716)
            val buttonStyle = ButtonStyle()
            val buttonSize = ButtonSize.compact
            // The replace group gives the remembered click handler a fixed slot.
            impl.startReplaceGroup(5004770)
            val callback = onClick
            val callbackChanged = impl.changed(callback)
            var onButtonClick = impl.rememberedValue()
            // A new ClickHandler is made on first composition (the slot still holds
            // Composer.Empty) or when onClick changed. Otherwise the remembered one is reused, so
            // the button keeps receiving the same lambda instance.
            if (callbackChanged || onButtonClick === Composer.Empty) {
                onButtonClick = ClickHandler(callback, 2)
                impl.updateRememberedValue(onButtonClick)
            }
            impl.end(false)
            Design.button(element, text, buttonSize, buttonStyle, null, null, null, null, false, null, onButtonClick as Function0<*>?, composer, 384, 0, 1008)
            // Closes the outer row node opened at the top of this branch.
            impl.end(true)
        }
    }

    private fun iconRow(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val banner = BannerContent
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(5004770)
            val onClickCallback = onClick
            val callbackChanged = impl.changed(onClickCallback)
            var rememberedValue = impl.rememberedValue()
            if (callbackChanged || rememberedValue === Composer.Empty) {
                // This is the same remember pattern as the header row, but the ClickHandler gets
                // 18 as its second argument instead of 2.
                rememberedValue = ClickHandler(onClickCallback, 18)
                impl.updateRememberedValue(rememberedValue)
            }
            impl.end(false)
            // The banner gets only the remembered click handler. Its other arguments are null.
            banner.show(null, null, rememberedValue as Function0<*>?, impl, 0, 3)
        }
    }

    private fun actionRow(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val containerColor = Color.transparent
            // The bar's content is a remembered lambda around a new instance of this class with
            // variant 1, so the banner row renders inside a transparent bar that has the shared
            // navigation icon.
            UiKit.topBar(ComposableLambdas.remember(259846247, GrokHeaderContent(onClick, 1), composer), null, AppBarContent.navigationIcon, null, null,
                containerColor, 0L, 0L, false, false, composer, 196998, 0, 2010)
        }
    }
}
