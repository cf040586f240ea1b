/*
 * Supplies two composable bodies for a collapsing-header screen, chosen by the variant set by
 * whichever constructor is used. Variant 0 builds a HeaderConfig from the selection and screen
 * state, caches a refresh action, then draws the scaffold body. Variant 1 draws the header. It
 * checks whether the header offset equals its collapsed offset and tints the scheme surface colour
 * with a derived alpha. It then builds a background modifier from HeaderModifier, a remembered
 * DeltaScrollableState, a zIndex of -1 and a draw action. It adds a click modifier only at that
 * collapsed offset. The untyped target, config and extra fields hold different objects per variant
 * and are cast back inside invoke.
 */
package app.image

import actions.ActionAdapter
import blur.BlurEffects
import colors.ColorScheme
import colors.ColorSchemeFactory
import colors.ColorSchemeLocals
import com.google.android.gms.internal.measurement.E2_2
import design.AppContext
import design.ThemeLocals
import design.ThemeMode
import domain.ItemSelection
import drawing.ColorDrawAction
import gestures.DeltaScrollableState
import gestures.Orientation
import gestures.ScrollableState
import graphics.Color
import header.CollapsingHeaderScaffoldScope
import header.CollapsingHeaderScope
import header.HeaderModifier
import header.HeaderStateReader
import headerstate.HeaderConfig
import interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope
import platform.PlatformLocals
import refresh.RefreshController
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.RuntimeFunctions
import runtime.State
import screens.HeaderComposables
import scrolling.ScrollDeltaHandler
import app.state.ScreenState
import support.ComposeSupport
import ui.Modifier
import ui.ModifierLayers

/**
 * Only the two secondary constructors can reach this one, and each pairs its variant number with
 * the field types that invoke casts to for that variant.
 */
class CollapsingHeaderContent private constructor(
    val variant: Int,
    val target: Any?,
    val appContext: AppContext,
    val selection: ItemSelection,
    val config: Any?,
    val onChange: (Any?) -> Unit,
    val onAction: (Any?) -> Unit,
    val extra: Any?
) : (Any?, Composer, Int) -> Unit {

    /**
     * Header variant: the scaffold scope goes into target, the HeaderConfig into config and the
     * nullable click callback into extra.
     */
    constructor(
        scope: CollapsingHeaderScaffoldScope,
        appContext: AppContext,
        selection: ItemSelection,
        config: HeaderConfig,
        onChange: (Any?) -> Unit,
        onAction: (Any?) -> Unit,
        onClick: (() -> Unit)?
    ) : this(1, scope, appContext, selection, config, onChange, onAction, onClick)

    /**
     * Body variant: the ScreenState goes into target, the CoroutineScope into config and the
     * RefreshController into extra.
     */
    constructor(
        selection: ItemSelection,
        screenState: ScreenState,
        appContext: AppContext,
        onChange: (Any?) -> Unit,
        onAction: (Any?) -> Unit,
        coroutineScope: CoroutineScope,
        refresh: RefreshController
    ) : this(0, screenState, appContext, selection, coroutineScope, onChange, onAction, refresh)

    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        // Variant 0 draws the scaffold body, any other variant draws the collapsing header
        when (variant) {
            0 -> {
                val scope = p1 as CollapsingHeaderScaffoldScope
                val snapshot = selection.toSnapshot()
                val screenState = target as ScreenState
                val showInput = screenState.showInput
                // The HeaderConfig is rebuilt on every pass from the current snapshot and screen
                // state; its last argument is always true here.
                val headerConfig = HeaderConfig(snapshot, showInput, screenState.expanded, true)
                val impl = p2 as ComposerImpl
                impl.startReplaceGroup(-1633490746)
                val coroutineScope = config as CoroutineScope
                val scopeChanged = impl.changedInstance(coroutineScope)
                val refresh = extra as RefreshController
                // The non-short-circuit or makes sure changed(refresh) is still called when the
                // scope has already changed.
                val anyChanged = scopeChanged or impl.changed(refresh)
                var remembered = impl.rememberedValue()
                if (anyChanged || remembered === ComposerDefaults.Empty) {
                    // LaunchAction kind 1 is rebuilt only when the scope or the refresh controller
                    // changes, so onRefresh stays the same object otherwise.
                    remembered = LaunchAction(coroutineScope, refresh, 1)
                    impl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onRefresh = remembered as () -> Unit
                impl.end(false)
                // Only bits 1 to 3 of p3 are kept before 0x200 is added; for example, p3 = 0x1f
                // gives 0xe, and 0xe or 0x200 is 0x20e.
                HeaderComposables.scaffoldBody(scope, appContext, selection, headerConfig, onChange, onAction, null, onRefresh, impl, (p3 and 0xe) or 0x200, 32)
            }
            else -> {
                val headerScope = p1 as CollapsingHeaderScope
                val blurState = BlurEffects.rememberBlurState(p2)
                val scaffoldScope = target as CollapsingHeaderScaffoldScope
                val headerState = scaffoldScope.state
                var atLimit = true
                // atLimit stays true only when the offset's current value equals
                // collapsedOffset(); it gates the click handler and is passed to both header
                // calls.
                if (headerState.offset.currentValue() != headerState.collapsedOffset()) {
                    atLimit = false
                }
                val impl = p2 as ComposerImpl
                impl.startReplaceGroup(757320342)
                impl.startReplaceGroup(5004770)
                val readerState = scaffoldScope.state
                val stateChanged = impl.changed(readerState)
                var rememberedAlpha = impl.rememberedValue()
                // The derived alpha state is recreated only when the scaffold state object
                // changes, and is otherwise reused.
                if (stateChanged || rememberedAlpha === ComposerDefaults.Empty) {
                    rememberedAlpha = RuntimeFunctions.derivedStateOf(HeaderStateReader(readerState, 2))
                    impl.updateRememberedValue(rememberedAlpha)
                }
                val alphaState = rememberedAlpha as State
                impl.end(false)
                impl.end(false)
                // Colour scheme lookup runs in this order. LocalColorScheme is used when present.
                // Otherwise the factory builds a scheme from LocalThemeMode. If that mode is null
                // too, STANDARD is chosen in inspection mode, LIGHTS_OUT when E2_2.C returns true,
                // and STANDARD in every other case.
                var scheme = impl.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme?
                if (scheme == null) {
                    val factory = impl.consume(ColorSchemeLocals.LocalColorSchemeFactory) as ColorSchemeFactory
                    var mode = impl.consume(ThemeLocals.LocalThemeMode) as ThemeMode?
                    if (mode == null) {
                        impl.startReplaceGroup(1295570122)
                        val inspectionMode = impl.consume(PlatformLocals.LocalInspectionMode) as Boolean
                        impl.end(false)
                        if (inspectionMode) {
                            mode = ThemeMode.STANDARD
                        } else if (E2_2.C(impl, 1295571704, impl, false)) {
                            mode = ThemeMode.LIGHTS_OUT
                        } else {
                            mode = ThemeMode.STANDARD
                        }
                    }
                    scheme = factory.create(mode, impl)
                }
                val surface = scheme.surface
                // The derived value is read as a Number and converted to Float before it is
                // applied to the surface colour; for example, a value of 0.5 gives the surface
                // colour with alpha 0.5.
                val tinted = Color.withAlpha((alphaState.value as Number).toFloat(), surface)
                val companion = Modifier.Companion
                impl.startReplaceGroup(-938018797)
                val headerModifier = HeaderModifier
                impl.startReplaceGroup(797848323)
                impl.startReplaceGroup(-2057102010)
                impl.startReplaceGroup(1849434622)
                var rememberedScroll = impl.rememberedValue()
                // The scroll state has no change key, so it is created once with its
                // ScrollDeltaHandler and never replaced while this group lives.
                if (rememberedScroll === ComposerDefaults.Empty) {
                    val handler = ScrollDeltaHandler(24)
                    val newState = DeltaScrollableState(handler)
                    impl.updateRememberedValue(newState)
                    rememberedScroll = newState
                }
                val scrollState = rememberedScroll as ScrollableState
                impl.end(false)
                val scrolled = androidx.compose.foundation.gestures.a_2.b(headerModifier, scrollState, Orientation.Vertical, false, false, null, null, 248)
                impl.end(false)
                val layered = ModifierLayers.zIndex(scrolled, -1.0f)
                impl.end(false)
                impl.end(false)
                impl.startReplaceGroup(5004770)
                // The draw action is rebuilt only when the tinted colour compares different as a
                // long, so an unchanged alpha reuses the cached ColorDrawAction.
                val colorChanged = impl.changedLong(tinted)
                var rememberedDraw = impl.rememberedValue()
                if (colorChanged || rememberedDraw === ComposerDefaults.Empty) {
                    rememberedDraw = ColorDrawAction(tinted, 11)
                    impl.updateRememberedValue(rememberedDraw)
                }
                @Suppress("UNCHECKED_CAST")
                val onDraw = rememberedDraw as (Any?) -> Unit
                impl.end(false)
                val background = androidx.compose.ui.draw.a_2.b(layered, onDraw)
                val headerConfig = config as HeaderConfig
                // The header background gets the layered, drawn modifier together with the shared
                // blurState, which is also passed to headerContent below.
                HeaderComposables.headerBackground(appContext, selection, headerConfig, atLimit, onChange, onAction, background, blurState, impl, 64)
                impl.startReplaceGroup(-714644412)
                val clickModifier: Modifier
                @Suppress("UNCHECKED_CAST")
                val onClick = if (atLimit) extra as (() -> Unit)? else null
                if (onClick != null) {
                    impl.startReplaceGroup(5004770)
                    // The ActionAdapter is cached against the callback instance and rebuilt only
                    // when that instance changes.
                    val clickChanged = impl.changed(onClick)
                    var rememberedClick = impl.rememberedValue()
                    if (clickChanged || rememberedClick === ComposerDefaults.Empty) {
                        rememberedClick = ActionAdapter(6, onClick)
                        impl.updateRememberedValue(rememberedClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val handleClick = rememberedClick as () -> Unit
                    impl.end(false)
                    impl.startReplaceGroup(-891829137)
                    impl.startReplaceGroup(1849434622)
                    val rememberedSource = impl.rememberedValue()
                    val interactionSource = (if (rememberedSource === ComposerDefaults.Empty) ComposeSupport.newInteractionSource(impl) else rememberedSource) as MutableInteractionSource
                    impl.end(false)
                    clickModifier = androidx.compose.foundation.a_2.d(companion, interactionSource, null, false, null, null, handleClick, 28)
                    impl.end(false)
                } else {
                    clickModifier = companion
                }
                impl.end(false)
                // Bits 1 to 3 of p3 are forwarded with 0x8000 added, and the compact flag comes
                // from the same HeaderConfig used for the background call.
                HeaderComposables.headerContent(headerScope, appContext, blurState, atLimit, selection, onChange, headerConfig.compact, onAction, clickModifier, impl, (p3 and 0xe) or 0x8000)
            }
        }
    }
}
