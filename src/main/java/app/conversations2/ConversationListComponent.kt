/*
 * Gives the conversation list screen a search controller and a shared UI state. The controller is
 * kept in the screen's store, so a later lookup reuses it. The state merges the controller's flow
 * with the chat messages flow and is shared in a scope made from this component.
 */
package app.conversations2

import app.flow.SharedState
import app.flow.SharingMode
import app.flow.toSharedState
import app.grok.ui.ChatUiHelpers
import app.imagine.feed.FlowSampler
import app.scope.ScopeFactory
import app.settings.ListSettings
import app.state.ScreenState
import chat.ChatStateHolder
import kotlin.coroutines.CoroutineContext

class ConversationListComponent(
    componentContext: ScreenState,
    initialKeyword: String,
    val listSettings: ListSettings,
    controllerProvider: ConversationControllerProvider,
    chatState: ChatStateHolder,
    mainContext: CoroutineContext
) : ScreenState by componentContext {
    private val scope = ScopeFactory.create(this, mainContext)
    /**
     * If a value stored under "controller" is not a GrokSearchController, this cast throws.
     */
    val controller: GrokSearchController = run {
        val store = componentContext.store
        (store.find(key = "controller")
            ?: controllerProvider(initialKeyword).also {
                store.save("controller", it)
            }) as GrokSearchController
    }

    /**
     * Until the sampled flow emits, the shared state holds the controller's current UI state.
     */
    val state: SharedState = FlowSampler(
        ChatUiHelpers.combineTwoFlows(
            controller.uiState,
            chatState.messagesFlow
        ),
        3
    ).toSharedState(
        scope,
        SharingMode.Default,
        controller.uiState.value
    )
}
