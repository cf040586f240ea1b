/*
 * Emits one of three composable contents from a title and a second string, chosen by kind. Kind 0
 * shows the title as text carrying a semantics block. Kind 1 builds a row node holding an optional
 * styled title, followed by the content rendered through ConfiguredContent. Any other kind passes
 * both strings to Texts.show. Each branch reads the composer and flag arguments, runs only when
 * the composer asks it to, and otherwise skips to the end of its group.
 */
package app.composer

import androidx.compose.foundation.layout.d_2
import com.google.android.gms.internal.measurement.E2_2
import com.google.android.gms.internal.measurement.O1_2
import common.StringPairBlock
import composable.ComposableLambdas
import display.Texts
import font.FontWeight
import helpers.NodeUpdates
import lambdas.ContentLambda
import app.material.Arrangements
import layout.RowPolicies
import modifier.ModifierMaterializer
import node.NodeSetters
import platform.InspectionLocals
import render.RenderConfig
import runtime.Composer
import runtime.ComposerImpl
import app.chat.screen.NodeUpdater
import semantics.SemanticsModifiers
import style.Decoration
import style.ParagraphOption
import style.TextAlignment
import styles.StyleSet
import text.LinkStyles
import text.SpanStyle
import text.TextStyle
import theme.DisplayMode
import theme.DisplayModeLocals
import theme.ThemeFactory
import theme.ThemeLocals
import theme.ThemeValues
import ui.Alignments
import ui.Modifier
import util.ColorLookup
import view.ConfiguredContent

/**
 * Composable content built from a title and a second text; [kind] selects which variant is emitted.
 */
class HeaderContent(
    @JvmField val title: String?,
    @JvmField val content: String?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * composerArg must be a Composer and flagsArg a Number; the low two bits of the flags decide
     * whether the body may be skipped.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                // A value of 2 in the low two bits means the parameters are unchanged; bit 1 is
                // passed on separately as the force flag.
                val parametersChanged = (flags and 3) != 2
                val forceFlag = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(forceFlag, parametersChanged)) {
                    val modifier = Modifier
                    val title = this.title
                    val titleChanged = impl.changed(title)
                    val content = this.content
                    // Kotlin's or does not short-circuit, so changed is called for content even
                    // when the title has already changed.
                    val anyChanged = titleChanged or impl.changed(content)
                    var block = impl.rememberedValue()
                    // The semantics block is rebuilt when either string changes or when nothing
                    // was remembered yet, so it always holds the current title and content.
                    if (anyChanged || block === Composer.Empty) {
                        block = StringPairBlock(this.title, content, 1)
                        impl.updateRememberedValue(block)
                    }
                    TextElements.text(title, SemanticsModifiers.semantics(modifier, false, block as (Any?) -> Any?), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, impl, 0, 0, 262140)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = composerArg as Composer
                // Kind 1 skips only when the parameters are unchanged and the composer is
                // skipping; otherwise it rebuilds the whole row.
                if (((flagsArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val alignment = Alignments.rowDefault
                    val modifier = d_2.d(Modifier, 1.0f)
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.horizontalDefault, alignment, composer, 48)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeSetters.nodeFactory
                    // A new node is created while inserting; on recomposition the existing node is
                    // reused, and only its properties are set below.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, measurePolicy, composer)
                    NodeUpdater.set(NodeSetters.setLocals, locals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written on insertion or when the remembered value differs,
                    // which avoids setting it again on every recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeUpdates.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(NodeSetters.setModifier, materialized, composer)
                    // A replace group wraps the optional title so that the group structure matches
                    // whether or not a title is present; impl.end(false) closes it.
                    impl.startReplaceGroup(1445568610)
                    val title = this.title
                    if (title != null) {
                        val titleWeight = FontWeight.emphasized
                        val themeLocal = ThemeLocals.theme
                        val themeComposer = composer as ComposerImpl
                        // The theme comes from the composition local when one is provided;
                        // otherwise it is created from the factory and a display mode.
                        var theme = themeComposer.consume(themeLocal) as ThemeValues?
                        if (theme == null) {
                            val themeFactory = themeComposer.consume(ThemeLocals.factory) as ThemeFactory
                            var mode = themeComposer.consume(DisplayModeLocals.mode) as DisplayMode?
                            if (mode == null) {
                                themeComposer.startReplaceGroup(1295570122)
                                val inspecting = themeComposer.consume(InspectionLocals.inspectionMode) as Boolean
                                themeComposer.end(false)
                                mode = if (inspecting) {
                                    DisplayMode.STANDARD
                                } else if (E2_2.C(themeComposer, 1295571704, themeComposer,
                                        false)) {
                                    DisplayMode.LIGHTS_OUT
                                } else {
                                    DisplayMode.STANDARD
                                }
                            }
                            theme = themeFactory.create(mode, themeComposer)
                        }
                        val baseStyle = theme.textStyle
                        // The title style is the theme's text style with ParagraphOption.selected
                        // applied; the trailing number is the mask passed to copyWith.
                        val titleStyle = TextStyle.copyWith(baseStyle, 0L, 0L, null, null, 0L, null, null, 0, 0L, null, null, ParagraphOption.selected,
                                14680063)
                        // The title is drawn with the emphasized weight and TextAlignment(3).
                        TextElements.text(title, null, 0L, null, 0L, null, titleWeight, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                                null, titleStyle, composer, 1572864, 0, 129982)
                    }
                    impl.end(false)
                    O1_2.s(composer, 0)
                    val bodyColor = ColorLookup.colors(composer).textColor
                    val decoration = Decoration.applied
                    val bodyWeight = FontWeight.normal
                    // Body spans use the normal weight and link spans the emphasized weight; both
                    // take the same text color and the applied decoration.
                    val bodySpan = SpanStyle(bodyColor, 0L, bodyWeight, null, null, null, null, 0L, null, null, null, 0L, decoration, null,
                            61434)
                    val linkColor = ColorLookup.colors(composer).textColor
                    val linkWeight = FontWeight.emphasized
                    val linkSpan = SpanStyle(linkColor, 0L, linkWeight, null, null, null, null, 0L, null, null, null, 0L, decoration, null,
                            61434)
                    // bodySpan fills both of the remaining LinkStyles slots.
                    val linkStyles = LinkStyles(linkSpan, bodySpan, bodySpan, 8)
                    val styles = StyleSet(null, linkStyles, 127)
                    val config = RenderConfig(null, null, null, null, null, styles, 255)
                    val content = this.content
                    // The content lambda wrapping content is obtained through
                    // ComposableLambdas.remember under a fixed key and handed to
                    // ConfiguredContent.show with the render config.
                    ConfiguredContent.show(null, config, ComposableLambdas.remember(-1455994082, ContentLambda(content, 12), composer), composer, 384, 1)
                    // end(true) closes the node group opened by startReusableNode.
                    impl.end(true)
                }
                Unit
            }
            else -> {
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                val parametersChanged = (flags and 3) != 2
                val forceFlag = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(forceFlag, parametersChanged)) {
                    // Texts.show receives an empty argument array alongside the title and content.
                    val args = arrayOf<Any?>()
                    Texts.show(title, content, impl, args)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
