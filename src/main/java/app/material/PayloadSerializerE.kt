/*
 * Dispatches on kind to one of nine composable bodies that share one shape: a receiver (modifier
 * or scope), the composer and an int of change flags. The action field carries the single captured
 * value each body needs and is cast to the type that body expects, so kind and action must be
 * paired correctly by whoever builds the instance. Bodies that build callbacks or helper objects
 * keep them in composer slots through rememberedValue and updateRememberedValue, recreating them
 * only when an input reports a change or the slot still holds the EMPTY sentinel. Kinds 0 and 4
 * return a modifier and every other kind returns Unit.
 */
package app.material

import actions.ActionLambda
import android.graphics.Typeface
import androidx.compose.foundation.layout.LayoutWeightElement
import animation.Easings
import animation.TimedSpec
import appbar.AppBarActions
import banner.BannerKind
import banners.BannerViews
import buttons.Buttons
import buttonstyle.ButtonSize
import buttonstyle.ButtonStyle
import chat.BannerSwitchMap
import chat.ChatAction
import chat.ChatItem
import chat.ChatModel
import checks.Preconditions
import collections.Lists
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.gms.internal.measurement.l2_2
import components.IconViews
import draw.Clips
import fonts.DefaultFontResolver
import fonts.FontResolver
import fonts.FontWeightSpec
import graphics.ColorValue
import graphics.Gradient
import graphics.GradientFactory
import graphics.Shapes
import icons.AppIcons
import app.icons.IconSpec
import locals.Locals
import media.IconProvider
import node.NodeOps
import resources.Strings
import runtime.ComposerApi
import runtime.ComposerCompanion
import runtime.ComposerCore
import app.chat.screen.NodeUpdater
import runtime.ObservedValue
import screen.ScreenArgs
import shared.SharedAnimationScope
import sharedcontent.SharedContent
import support.CompositeKeys
import text.Texts
import textlayout.LayoutLambda
import textlayout.LineHeightCache
import textlayout.LineMetrics
import textstyle.TextStyleSpec
import theme.Theme
import transition.VisibilityScope
import ui.Alignments
import ui.UiModifier
import units.Direction
import units.ScreenDensity
import util.ComposeUtils

/** Composable lambdas taking three arguments, selected by [kind]. */
class PayloadSerializerE(
    @JvmField val kind: Int,
    @JvmField val action: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Pairs kind 3 with ScreenArgs, the type its branch casts action to before handing it to the
     * shared content.
     */
    constructor(args: ScreenArgs) : this(3, args)

    /**
     * Every branch casts p2 to the composer and casts p1 and action to its own types, so a kind
     * paired with the wrong action or receiver type fails with ClassCastException at the first
     * cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel that rememberedValue returns for a slot never written; each remember block
        // below compares against it by identity to detect the first composition.
        val empty = ComposerCompanion.EMPTY
        when (kind) {
            // Modifier factory remembering a callback modifier.
            0 -> {
                p1 as UiModifier
                val composer = p2 as ComposerApi
                (p3 as Number).toInt()
                val impl = composer as ComposerCore
                // The group keeps this remember slot at a stable position between compositions and
                // is closed by end(false) before the modifier is returned.
                impl.startGroup(-1608161351)
                val callback = action as Function1<*, *>
                val changed = impl.changed(callback)
                var remembered = impl.rememberedValue()
                // A new CallbackModifier is built on first composition or when the callback
                // differs from the one recorded last time; otherwise the stored instance is
                // returned, so the modifier stays the same object across recompositions.
                if (changed || remembered === empty) {
                    remembered = CallbackModifier(callback)
                    impl.updateRememberedValue(remembered)
                }
                val modifier = remembered as CallbackModifier
                impl.end(false)
                return modifier
            }
            // Icon padded by the window insets.
            1 -> {
                p1 as VisibilityScope
                val composer = p2 as ComposerApi
                (p3 as Number).toInt()
                val icon = (action as IconProvider).icon()
                val modifierCompanion = UiModifier.Companion
                // Navigation bar and IME insets are both read for this composer and joined in a
                // UnionInsets before being turned into padding on the icon's modifier.
                val navigationBars = Layouts.navigationBarInsets(composer)
                val ime = Layouts.imeInsets(composer)
                VectorIcons.icon(icon, Layouts.insetsPadding(modifierCompanion, UnionInsets(navigationBars, ime)), null, composer, 0)
                return Unit
            }
            // Row with an icon, a label and a dismiss button.
            2 -> {
                p1 as VisibilityScope
                val composer = p2 as ComposerApi
                (p3 as Number).toInt()
                val modifierCompanion = UiModifier.Companion
                // Background is the theme's secondary colour at 10% alpha drawn on a plain
                // rectangle.
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                    ColorValue.withAlpha(0.1f, Theme.colors(composer).secondary),
                    Shapes.RECTANGLE
                )
                val centerVertically = Alignments.CENTER_VERTICALLY
                // Children are laid out from the start and centred vertically in the row.
                val rowPolicy = RowMeasure.policy(Arrangements.START, centerVertically, composer, 48)
                val impl = composer as ComposerCore
                // Key hash and current locals are read before the node is opened so they can be
                // written into it right after.
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val materialized = ComposeUtils.materialize(background, composer)
                val factory = NodeOps.CONSTRUCTOR
                // An existing layout node is reused when recomposing; a new one is created through
                // the constructor only while inserting. The row stays open until the end(true) at
                // the bottom of this branch, so the icon, text, spacer and close icon below become
                // its children.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(NodeOps.SET_MEASURE_POLICY, rowPolicy, composer)
                NodeUpdater.set(NodeOps.SET_LOCALS, locals, composer)
                val setKeyHash = NodeOps.SET_KEY_HASH
                // The key hash is written only when inserting or when the stored slot value
                // differs from it, which avoids a node update on every recomposition.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    CompositeKeys.update(keyHash, impl, keyHash, setKeyHash)
                }
                NodeUpdater.set(NodeOps.SET_MODIFIER, materialized, composer)
                // The leading icon and the close icon use the same 6 spacing, medium shape clip, 8
                // padding and 20 size so both render with matching footprints.
                val leadingIcon = IconSpec(2131231355, true)
                val spacing = 6f
                val clipped = Clips.clip(
                    androidx.compose.foundation.layout.c_2.m(modifierCompanion, spacing, 0.0f, 2),
                    Theme.shapes(composer).medium
                )
                val innerPadding = 8f
                val padded = androidx.compose.foundation.layout.c_2.k(clipped, innerPadding)
                val iconSize = 20f
                IconViews.icon(leadingIcon, null, androidx.compose.foundation.layout.d_2.l(padded, iconSize), 0L, false, composer, 48, 24)
                Texts.text(
                    Strings.get(composer, 2131822112), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 262142
                )
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                // Weighted spacer takes the width left over by the icon and the text, which places
                // the close icon at the trailing end of the row.
                Layouts.spacer(LayoutWeightElement(true, l2_2.q(1.0f, Float.MAX_VALUE)), composer)
                val closeIcon = AppIcons.CLOSE
                val closeLabel = Strings.get(composer, 2131821824)
                val closeClipped = Clips.clip(
                    androidx.compose.foundation.layout.c_2.m(modifierCompanion, spacing, 0.0f, 2),
                    Theme.shapes(composer).medium
                )
                // The click handler is remembered in its own group so a new ActionLambda is
                // created only when onDismiss changes or on first composition.
                impl.startGroup(5004770)
                val onDismiss = action as Function0<*>
                val changed = impl.changed(onDismiss)
                var remembered = impl.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = ActionLambda(4, onDismiss)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<*>
                impl.end(false)
                // The remembered handler is attached to the close icon's clipped modifier before
                // padding and sizing are applied.
                IconViews.icon(
                    closeIcon, closeLabel,
                    androidx.compose.foundation.layout.d_2.l(
                        androidx.compose.foundation.layout.c_2.k(
                            androidx.compose.foundation.a_2.e(closeClipped, false, null, null, onClick, 15), innerPadding
                        ), iconSize
                    ), 0L, false, composer, 0, 24
                )
                // Closes the row node opened by startReusableNode once all its children have been
                // emitted.
                impl.end(true)
                return Unit
            }
            // Shared animation content.
            3 -> {
                val scope = p1 as SharedAnimationScope
                val composer = p2 as ComposerApi
                var flags = (p3 as Number).toInt()
                // When bits 1 and 2 are clear, the caller left the scope's state unknown, so it is
                // checked here: 4 marks it changed and 2 marks it unchanged.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerCore).changed(scope)) 4 else 2)
                }
                // Skips only when the scope is known unchanged and bit 0 is clear; for example
                // flags 16 become 18 with an unchanged scope, and 18 and 0x13 is 18, so the body
                // is skipped while the composer is skipping, whereas a changed scope gives 20,
                // then 16, and the body runs.
                if ((flags and 0x13) == 18) {
                    val impl = composer as ComposerCore
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Only bits 1 to 3, the scope's change state, are passed on; for flags 18 the
                // content receives 2.
                SharedContent.CONTENT.invoke(scope, action as ScreenArgs, composer, flags and 0xe)
                return Unit
            }
            // Layout modifier sized from the resolved text style.
            4 -> {
                p1 as UiModifier
                val composer = p2 as ComposerApi
                (p3 as Number).toInt()
                val impl = composer as ComposerCore
                impl.startGroup(1582736677)
                // Density, font resolver and layout direction come from composition locals, and
                // each one feeds the cache comparison further down.
                val density = impl.consume(Locals.DENSITY) as ScreenDensity
                val fontResolver = impl.consume(Locals.FONT_RESOLVER) as FontResolver
                val direction = impl.consume(Locals.LAYOUT_DIRECTION) as Direction
                val style = action as TextStyleSpec
                // Defaults are resolved again when the style changes or the direction's ordinal
                // changes, such as switching between left-to-right and right-to-left.
                val styleChanged = impl.changed(style) or impl.changedInt(direction.ordinal)
                var resolved = impl.rememberedValue()
                if (styleChanged || resolved === empty) {
                    resolved = ComposeUtils.resolveDefaults(style, direction)
                    impl.updateRememberedValue(resolved)
                }
                val resolvedStyle = resolved as TextStyleSpec
                val fontChanged = impl.changed(fontResolver) or impl.changed(resolvedStyle)
                var fontState = impl.rememberedValue()
                // The font is resolved again when either the resolver or the resolved style
                // reports a change.
                if (fontChanged || fontState === empty) {
                    val span = resolvedStyle.span
                    val fontFamily = span.fontFamily
                    // A null weight falls back to NORMAL, a null font style is passed as 0 and a
                    // null synthesis is passed as 65535.
                    val fontWeight = span.fontWeight ?: FontWeightSpec.NORMAL
                    val span2 = resolvedStyle.span
                    val fontStyle = span2.fontStyle
                    val styleValue = if (fontStyle != null) fontStyle.value else 0
                    val fontSynthesis = span2.fontSynthesis
                    val synthesisValue = if (fontSynthesis != null) fontSynthesis.value else 65535
                    // The resolver is cast to DefaultFontResolver, and its result is kept as an
                    // ObservedValue whose value supplies the typeface.
                    fontState = (fontResolver as DefaultFontResolver).resolve(fontFamily, fontWeight, styleValue, synthesisValue)
                    impl.updateRememberedValue(fontState)
                }
                val typefaceState = fontState as ObservedValue
                var remembered = impl.rememberedValue()
                // The cache object is created only once for this slot and filled with the current
                // inputs and freshly computed metrics.
                if (remembered === empty) {
                    val typeface = typefaceState.value
                    val created = LineHeightCache()
                    remembered = created
                    created.layoutDirection = direction
                    created.density = density
                    created.fontResolver = fontResolver
                    created.style = style
                    created.typeface = typeface
                    created.metrics = LineMetrics.compute(style, density, fontResolver)
                    impl.updateRememberedValue(remembered)
                }
                val cache = remembered as LineHeightCache
                val typeface = typefaceState.value
                // On later compositions the same cache instance is updated in place, and metrics
                // are recomputed only when the direction, density, resolver, resolved style or
                // typeface differs from what it holds.
                if (direction != cache.layoutDirection || density != cache.density || fontResolver != cache.fontResolver
                    || resolvedStyle != cache.style || typeface != cache.typeface
                ) {
                    cache.layoutDirection = direction
                    cache.density = density
                    cache.fontResolver = fontResolver
                    cache.style = resolvedStyle
                    cache.typeface = typeface
                    cache.metrics = LineMetrics.compute(resolvedStyle, density, fontResolver)
                }
                val modifierCompanion = UiModifier.Companion
                // The measure lambda is rebuilt only when changedInstance reports a different
                // cache. Because the cache is updated in place, the existing lambda reads the new
                // metrics without being recreated.
                val cacheChanged = impl.changedInstance(cache)
                var measure = impl.rememberedValue()
                if (cacheChanged || measure === empty) {
                    measure = LayoutLambda(0, cache)
                    impl.updateRememberedValue(measure)
                }
                // The remembered measure function is handed to a_2.b on an empty modifier, and
                // that result is what this kind returns.
                val modifier = androidx.compose.ui.layout.a_2.b(modifierCompanion, measure as Function3<*, *, *, *>)
                impl.end(false)
                return modifier
            }
            // App bar actions.
            5 -> {
                p1 as AppBarScope
                val composer = p2 as ComposerApi
                val flags = (p3 as Number).toInt()
                // Skips when bit 4 is set and bit 0 is clear while the composer is skipping; for
                // example flags 16 give 16 and may skip, while flags 17 give 17 and always run.
                if ((flags and 0x11) == 16) {
                    val impl = composer as ComposerCore
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                Theme.appBarActions(action as AppBarActions, composer, 0)
                return Unit
            }
            // Button acting on the chat model.
            6 -> {
                p1 as VisibilityScope
                val composer = p2 as ComposerApi
                (p3 as Number).toInt()
                // The button always shows the same fixed string resource, in compact size with a
                // default ButtonStyle.
                val label = Strings.get(composer, 2131820928)
                val buttonStyle = ButtonStyle()
                val size = ButtonSize.COMPACT
                val modifierCompanion = UiModifier.Companion
                val impl = composer as ComposerCore
                impl.startGroup(5004770)
                val chat = action as ChatModel
                val changed = impl.changedInstance(chat)
                var remembered = impl.rememberedValue()
                // ChatAction is rebuilt only on first composition or when changedInstance reports
                // a different chat model, so the button keeps one click handler per model.
                if (changed || remembered === empty) {
                    remembered = ChatAction(chat, 0)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<*>
                impl.end(false)
                Buttons.textButton(modifierCompanion, label, size, buttonStyle, null, null, null, null, false, null, onClick, impl, 390, 0, 1008)
                return Unit
            }
            // Banner text with a gradient, animated for the remaining kinds.
            7 -> {
                p1 as VisibilityScope
                val composer = p2 as ComposerApi
                (p3 as Number).toInt()
                val bannerKind = action as BannerKind?
                val branch = if (bannerKind == null) -1 else BannerSwitchMap.ORDINALS[bannerKind.ordinal]
                val label = Strings.get(
                    composer,
                    when (branch) {
                        1 -> 2131820923
                        2 -> 2131820926
                        3 -> 2131820927
                        4 -> 2131820925
                        5 -> 2131820924
                        else -> 2131820930
                    }
                )
                // The six kinds listed here get static gradient text, and every other kind, null
                // included, gets the animated text in the else branch.
                if (Lists.contains(
                        ComposeUtils.listOf(
                            arrayOf(
                                BannerKind.Attachment, BannerKind.RateLimit, BannerKind.VoiceMode,
                                BannerKind.AnonSettings, BannerKind.Logout, BannerKind.Error
                            )
                        ), bannerKind
                    )
                ) {
                    // Both colour slots are filled, primary then secondary, before the array is
                    // turned into a list for the horizontal gradient.
                    val colors = arrayOfNulls<ColorValue>(2)
                    val impl = composer as ComposerCore
                    impl.startGroup(-1839247661)
                    val typeface = Typeface.MONOSPACE
                    val monospace = l2_2.c(typeface)
                    val body = Theme.typography(impl).body
                    val gradientFactory = Gradient.Companion
                    colors[0] = ColorValue(Theme.colors(impl).primary)
                    colors[1] = ColorValue(Theme.colors(impl).secondary)
                    // The body style is copied with the gradient, and the monospace font is passed
                    // to the text call separately.
                    val textStyle = TextStyleSpec.copyWith(
                        body, GradientFactory.horizontal(gradientFactory, ComposeUtils.listOf(colors)), null, null, 3, 33488894
                    )
                    Texts.text(
                        label, androidx.compose.foundation.layout.d_2.d(UiModifier.Companion, 1.0f), 0L, null, 0L, null,
                        null, monospace, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, impl, 48, 0, 130940
                    )
                    impl.end(false)
                } else {
                    val colors = arrayOfNulls<ColorValue>(2)
                    val impl = composer as ComposerCore
                    impl.startGroup(-1838543279)
                    // Animation length grows with the label length
                    val duration = label.length * 50
                    val easing = Easings.DEFAULT
                    // A 12-character label gives a duration of 600, so TimedSpec is built with
                    // 600, 300 and the default easing.
                    val spec = TimedSpec(duration, 300, easing)
                    val body = Theme.typography(impl).body
                    val typeface = Typeface.MONOSPACE
                    val monospace = l2_2.c(typeface)
                    val gradientFactory = Gradient.Companion
                    colors[0] = ColorValue(Theme.colors(impl).primary)
                    colors[1] = ColorValue(Theme.colors(impl).secondary)
                    // Here the monospace font goes into the copied style itself instead of being
                    // passed as a separate text argument.
                    I1_2.a(
                        label, null, false, spec,
                        TextStyleSpec.copyWith(body, GradientFactory.horizontal(gradientFactory, ComposeUtils.listOf(colors)), null, monospace, 3, 33488830),
                        false, impl, 0, 38
                    )
                    impl.end(false)
                }
                return Unit
            }
            // Lazy list item showing the chat item's banner.
            else -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as ComposerApi
                val flags = (p3 as Number).toInt()
                // Same change-bit handling as kind 3: a caller that leaves bits 1 and 2 clear has
                // the scope checked here, giving 4 if it changed and 2 if not.
                val checkedFlags = if ((6 and flags) == 0) {
                    flags or (if ((composer as ComposerCore).changed(scope)) 4 else 2)
                } else {
                    flags
                }
                if ((checkedFlags and 0x13) == 18) {
                    val impl = composer as ComposerCore
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val item = action as ChatItem
                val status = item.status
                // The banner is told there is no detail when the status is null or its detail is
                // null.
                val noDetail = (if (status != null) status.detail else null) == null
                val banner = item.content.banner
                // A missing banner passes a null kind, and the modifier is derived from the lazy
                // item scope through a_2.a.
                BannerViews.banner(
                    if (banner != null) banner.kind else null, noDetail,
                    androidx.compose.foundation.lazy.a_2.a(scope, UiModifier.Companion), composer, 0
                )
                return Unit
            }
        }
    }
}
