/*
 * Holds the arguments for one of three composable bodies and, when invoked with a composer, casts
 * them to the types its variant expects and renders it. Variant 0 turns the component's stack,
 * screen state and lifecycle into flags for UiUtils.HomeScreen, variant 1 forwards the scaffold
 * padding to ScaffoldContent unless it can skip, and the others build card colors, a clipped
 * modifier and a remembered ContentLambda body for i_2.d. The fields never change after
 * construction, so a wrong argument type only fails as a cast inside invoke.
 */
package app.capture

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.play_billing.i_2
import content.ContentState
import events.EventHandler
import extensions.ScaffoldContent
import extensions.appColors
import extensions.observeLifecycle
import home.BackdropChild
import app.session.ChatUiState
import app.session.ConversationActions
import home.FeedbackController
import horizon.SharedTransitionScopeWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lambdas.ContentLambda
import lifecycle.LifecycleStateUpdater
import navigation.PanelController
import screen.ActiveScreenState
import app.ui2.UiUtils

// One class for three composable bodies, picked by variant:
// 0 = home screen content, 1 = scaffold body, anything else = bordered card panel.
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The first constructor always sets 1; the second takes the value from its caller.
     */
    val variant: Int
    /**
     * Untyped because the types depend on variant: for 0, ConversationActions, a MutableState
     * holding ChatUiState, and EventHandler; for 1, SharedTransitionScopeWrapper, ContentState and
     * EventHandler; otherwise Shape, MutableState and PanelController.
     */
    val subject: Any?
    val payload: Any?
    val handler: Any?

    constructor(transitionScope: SharedTransitionScopeWrapper, contentState: ContentState, eventHandler: EventHandler) {
        variant = 1
        subject = transitionScope
        payload = contentState
        handler = eventHandler
    }

    /**
     * Variant 1 needs the first constructor, because its branch casts payload to ContentState
     * while this one stores a MutableState.
     */
    constructor(subject: Any?, handler: Any?, state: MutableState<*>, variant: Int) {
        this.variant = variant
        this.subject = subject
        this.handler = handler
        this.payload = state
    }

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val component = subject as ConversationActions
                val stackState = O1_2.O(component.stack(), composer, 0)
                val screenStateFlow = component.screenState()
                val screenState = screenStateFlow.collectAsState(null, composer, 0, 1)
                composer.startReplaceGroup(5004770)
                val changed = composer.changed(component)
                // The flow is built and observers are registered only on first composition or when
                // component differs from last time; otherwise the remembered flow is reused, so
                // recomposition adds no observers.
                var lifecycleFlow = composer.rememberedValue()
                if (changed || lifecycleFlow === Composer.Empty) {
                    // Mirrors the component's lifecycle state into a flow.
                    val lifecycle = (component as LifecycleOwner).lifecycle
                    val stateFlow = MutableStateFlow(lifecycle.state)
                    lifecycleFlow = stateFlow
                    lifecycle.observeLifecycle(
                        LifecycleStateUpdater(stateFlow, 0),
                        LifecycleStateUpdater(stateFlow, 1),
                        LifecycleStateUpdater(stateFlow, 2),
                        onStop = LifecycleStateUpdater(stateFlow, 3),
                        onDestroy = LifecycleStateUpdater(stateFlow, 4),
                    )
                    composer.updateRememberedValue(lifecycleFlow)
                }
                composer.endReplaceGroup()
                val lifecycleState = (lifecycleFlow as StateFlow<Lifecycle.State>).collectAsState(null, composer, 0, 1)
                // A null screen state, or one that is not ActiveScreenState, counts as disabled.
                val activeState = screenState.value as? ActiveScreenState
                val enabled = activeState?.enabled ?: false
                // True for STARTED and any state ordered after it.
                val started = lifecycleState.value >= Lifecycle.State.STARTED
                val uiState = (payload as MutableState<*>).value as ChatUiState
                // Only a BackdropChild as the active stack child selects BACKDROP; every other
                // child gives CHAT.
                val mode = if (stackState.value.active.instance is BackdropChild) {
                    FeedbackController.BACKDROP
                } else {
                    FeedbackController.CHAT
                }
                UiUtils.HomeScreen(handler as EventHandler, uiState, component, mode, null, enabled, started, composer, 0)
            }
            1 -> {
                val paddingValues = scope as PaddingValues
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // When bits 1–2 are both clear, the padding's change state is unknown, so it is
                // checked: 4 if changed, 2 if equal.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Skips only when the masked bits equal 18 and skipping is allowed; e.g. changed
                // 18 skips, while 20 masks to 16 and recomposes.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Shifts the padding bits up by six and keeps 0x380, so changed 4 becomes 256
                    // and changed 2 becomes 128.
                    val flags = (changed shl 6) and 0x380
                    ScaffoldContent(
                        subject as SharedTransitionScopeWrapper,
                        payload as ContentState,
                        paddingValues,
                        handler as EventHandler,
                        null,
                        composer,
                        flags,
                    )
                }
            }
            else -> {
                val composer = composerArg as Composer
                composer.startReplaceGroup(1487235876)
                val containerColor = appColors(composer).surface
                val contentColor = appColors(composer).onSurface
                // Disabled content and disabled container both use surface, so onSurface applies
                // only to enabled content.
                val disabledContentColor = appColors(composer).surface
                val disabledContainerColor = appColors(composer).surface
                val colors = CardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
                composer.endReplaceGroup()
                val shape = subject as Shape
                // Because padding comes after clip, the surface background covers only the area
                // inside the 12 dp inset; that modifier goes to O1_2.u with 1f, the outline color
                // and the same shape.
                val modifier = O1_2.u(
                    Modifier.clip(shape).padding(12.dp).background(appColors(composer).surface, shape),
                    1f,
                    appColors(composer).outline,
                    shape,
                )
                val state = payload as MutableState<*>
                val controller = handler as PanelController
                // Remembered under this key across recompositions, so the body is not rebuilt as a
                // new lambda each time.
                val body = rememberComposableLambda(2077657390, ContentLambda(11, controller, state), composer)
                i_2.d(modifier, shape, colors, null, null, body, composer, 196608, 24)
            }
        }
        return Unit
    }
}
