/*
 * Assembles the conversation screen. ConversationScreen wires the scaffold's top bar, bottom bar
 * and body to the slot functions, and switches to lights-out while voice mode is on.
 * ConversationContent stacks the model selector overlay, the voice overlay, the chat child and the
 * voice controls in one Box. ConversationTopBar picks either a haze or a solid black background,
 * with a content color to match, and EditingBanner slides the editing indicator in and out. Each
 * part reads the same component's flows, so voice and conversation changes recompose them
 * separately.
 */
package app.conversation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.conversation.BindConversationEffects
import app.conversation.ConversationBody
import app.conversation.ConversationBottomBarSlot
import app.conversation.ConversationChild
import app.conversation.ConversationComponent
import app.conversation.ConversationTitle
import app.conversation.ConversationTopBarSlot
import app.conversation.EditingIndicator
import app.conversation.OverlayChild
import app.conversation.lightsOut
import app.core.Expandable
import app.layout.InsetPadding
import app.modelselector.ModelSelectorOverlay
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import app.scaffold.AppScaffold
import app.session.ConversationActions
import app.session.OnAttachmentSelected
import grok.model.LocalContentUri
import app.theme.AppScreenScope
import app.theme.BrandColors
import app.theme.LocalThemeMode
import app.theme.hazeSurface
import app.theme.systemThemeMode
import app.theme.topBarBackgroundColor
import app.topbar.AppTopBar
import app.voice.ConnectionStatus
import app.voice.VoiceDialogHost
import app.voice.VoiceModeControls
import app.voice.VoiceModeOverlay
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeTint

/**
 * The same hazeState reaches both the top bar and the body.
 */
@Composable
fun AppScreenScope.ConversationScreen(
    component: ConversationComponent,
    hazeState: HazeState,
    contentPadding: PaddingValues,
    compact: Boolean,
    modifier: Modifier,
) {
    // Lifecycle-aware: collection pauses while the screen's lifecycle is below STARTED, unlike the
    // plain collectAsState used inside the slots.
    val voiceState by component.voiceComponent.voiceConnection.state.collectAsStateWithLifecycle()
    BindConversationEffects(component)
    // The top bar reads the same voice flag on its own to choose its background.
    val lightsOut = voiceState.lightsOut
    AppScaffold(
        modifier = modifier,
        topBar = { ConversationTopBarSlot(hazeState, component, compact) },
        bottomBar = { ConversationBottomBarSlot(component, hazeState) },
        lightsOut = lightsOut,
        content = { innerPadding ->
            ConversationBody(innerPadding, contentPadding, this@ConversationScreen, hazeState, component)
        },
    )
    // Placed after the scaffold and outside its slots, so the voice dialogs are not laid out by
    // the scaffold.
    VoiceDialogHost(component.voiceComponent.dialogSlot)
}

@Composable
fun AppScreenScope.ConversationContent(
    hazeState: HazeState,
    padding: InsetPadding,
    component: ConversationComponent,
    modifier: Modifier = Modifier,
) {
    // Box draws children in order: overlays first, then the child stack, with voice controls
    // last on top.
    Box(modifier) {
        // The overlay is composed in every state; it receives the selector's state and decides for
        // itself what to show.
        val modelSelectorState: Expandable by component.modelSelectorState.collectAsState()
        // Remembered per component, so the overlay gets the same function reference on every
        // recomposition.
        val onModelEvent = remember(component) { component::onModelEvent }
        ModelSelectorOverlay(modelSelectorState, hazeState, Modifier.fillMaxSize(), onModelEvent)
        // Voice mode's layers are drawn while it is on.
        val voiceState by component.voiceComponent.voiceConnection.state.collectAsState()
        val voiceModeOn = voiceState.isVoiceModeOn
        // A photo taken in the camera's preview joins the message's attachments.
        if (voiceModeOn) VoiceModeOverlay(component.voiceComponent, Modifier.fillMaxSize()) { component.onEvent(OnAttachmentSelected(setOf(LocalContentUri(it.toString())))) }
        // Decompose's Children and its stack animations are built for a newer Compose runtime than the build's (1.7.5),
        // so the stack's active child is drawn as it is.
        val stack by component.childStack.subscribeAsState()
        // Only stack.active is drawn; the top bar's overlay check reads the same stack.
        ConversationChild(stack.active, component, padding, hazeState, this@ConversationContent)
        // The controls get null for their second argument and the same padding as the chat.
        if (voiceModeOn) VoiceModeControls(component.voiceComponent, null, padding)
    }
}

@Composable
fun ConversationTopBar(
    hazeState: HazeState,
    component: ConversationComponent,
    modifier: Modifier = Modifier,
) {
    val toolbarState = component.toolbarState
    val voiceState by component.voiceComponent.voiceConnection.state.collectAsState()
    val conversationState by component.state.collectAsState()
    val lightsOut = voiceState.lightsOut
    val connectionState = voiceState.connectionState
    // When the active child is an OverlayChild, the title draws no model name.
    val showsOverlay = component.childStack.subscribeAsState().value.active.instance is OverlayChild
    val taggedModifier = modifier.testTag("conversation_top_bar")
    // Lights-out swaps the haze for its own background and forces white content below.
    val backgroundModifier = if (lightsOut) {
        taggedModifier.lightsOutBackground()
    } else {
        taggedModifier.topBarHaze(hazeState, connectionState)
    }
    Column(modifier = backgroundModifier.statusBarsPadding()) {
        // Without explicit LocalAppColors, the colors come from the factory for the theme mode,
        // falling back to the system mode.
        val contentColor = if (lightsOut) {
            BrandColors.PureWhite
        } else {
            (
                LocalAppColors.current
                    ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
                ).textPrimary
        }
        // Resolved the same way even in lights-out, because only the accent color uses it.
        val colors = LocalAppColors.current
            ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
        // The bar itself is transparent, so the haze or black background from the Column's
        // modifier shows through.
        AppTopBar(
            title = { ConversationTitle(component, showsOverlay, contentColor, conversationState) },
            color = Color.Transparent,
            accentColor = colors.surfaceOverlay,
            centered = true,
            elevated = false,
            actions = { ConversationActions(component, contentColor, toolbarState) },
        )
    }
}

@Composable
fun EditingBanner(visible: Boolean, onEditDismissed: () -> Unit, modifier: Modifier = Modifier) {
    // Offsets are remembered, so the enter and exit transitions keep stable instances across
    // recompositions.
    val enterOffset = remember { { fullHeight: Int -> fullHeight } }
    val enter = slideInVertically(initialOffsetY = enterOffset) + fadeIn()
    // The exit slides down by the full height, mirroring the enter.
    val exitOffset = remember { { fullHeight: Int -> fullHeight } }
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = enter,
        exit = slideOutVertically(targetOffsetY = exitOffset) + fadeOut(),
    ) {
        EditingIndicator(onEditDismissed)
    }
}

@Composable
fun Modifier.topBarHaze(
    hazeState: HazeState,
    connectionState: ConnectionStatus = ConnectionStatus.Disconnected,
): Modifier {
    // Alpha is chosen by enum ordinal, not by name, so reordering ConnectionStatus changes the
    // tint. The change is animated, not applied at once.
    val tintAlpha by animateFloatAsState(
        when (connectionState.ordinal) {
            // For example, ordinal 1 gives 0.4, ordinal 3 gives 0.6, and every other ordinal gives
            // 0.75; a higher alpha makes the tint more opaque.
            1 -> 0.4f
            3 -> 0.6f
            else -> 0.75f
        },
    )
    val backgroundColor = topBarBackgroundColor()
    // Explicit colors win. Otherwise they are built for the current theme mode, falling back
    // to the system mode.
    val colors = LocalAppColors.current
        ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
    // The theme background at the animated alpha becomes the haze tint, with topBarBackgroundColor
    // as the base color.
    return hazeSurface(hazeState, backgroundColor, HazeTint(colors.background.copy(alpha = tintAlpha)))
}

@Composable
fun Modifier.lightsOutBackground(): Modifier {
    // Remembered without keys, so the drawing is built once per call site.
    val onBuildDrawCache: CacheDrawScope.() -> DrawResult = remember { { onDrawBehind { drawRect(Color.Black) } } }
    return drawWithCache(onBuildDrawCache)
}
