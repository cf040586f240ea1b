/*
 * Holds the settings state and one-shot events, and turns the FeedItem callbacks into state
 * changes and actions. The state is a MutableStateFlow that saveable keeps across recreation,
 * exposed read-only. The toggles only edit it, and the SyncSettingsAction started on create
 * uploads each change through updateSettings. Confirmations, cancels and sign-out hand off to
 * action classes that run in scope and reply through eventChannel, which is read as eventFlow.
 */
package app.settings

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.BooleanFlag
import app.analytics.FeatureConfigRepositoryImpl
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.statekeeper.saveable
import app.conversations.ConversationHistoryEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import grok.model.GrokUserSettings
import navigation.SettingsNavigation
import network.NetworkApi
import app.result.Failure
import app.result.Success
import tracking.trackWithProperties
import kotlin.coroutines.CoroutineContext

class SettingsComponent(
    componentContext: ComponentContext,
    val settingsNavigation: SettingsNavigation,
    val conversationHistoryEvents: ConversationHistoryEvents,
    val networkApi: NetworkApi,
    val accountSession: AccountSessionStore,
    val analytics: Analytics,
    val featureGates: FeatureConfigRepositoryImpl,
    mainContext: CoroutineContext,
) : FeedItem, ComponentContext by componentContext {

    /**
     * Essenty's lifecycle-bound scope on mainContext: destroying the lifecycle cancels it, along
     * with every action launched in it.
     */
    val scope: CoroutineScope = coroutineScope(mainContext)

    /**
     * Saved under the key "state". After restoration the saved value is used; otherwise memory
     * settings start disabled, with default GrokUserSettings, until loadSettings runs.
     */
    private val _state: MutableStateFlow<SettingsState> by saveable(
        serializer = SettingsState.serializer(),
        state = { it.value },
        key = "state",
    ) { savedState ->
        MutableStateFlow(
            savedState ?: SettingsState(
                isMemorySettingsEnabled = false,
                userSettings = GrokUserSettings(),
            )
        )
    }

    override val state: StateFlow<SettingsState> = _state.asStateFlow()

    /**
     * send suspends only when the buffer is full, and receiveAsFlow gives each event to one
     * collector and replays nothing.
     */
    val eventChannel = Channel<Any>(Channel.BUFFERED)

    override val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()

    init {
        // Syncing starts once loading has ended, so the loaded settings become the first value, which
        // SyncSettingsAction keeps as the last accepted one rather than re-uploads.
        componentContext.lifecycle.doOnCreate {
            val loading = RefreshMemorySettingsAction(this).push()
            SyncSettingsAction(this).push(after = loading)
        }
    }

    suspend fun loadSettings() {
        // The gate is read before the request, so the memory flag is set even when fetching
        // settings fails.
        _state.update {
            it.copy(isMemorySettingsEnabled = featureGates.checkGate(BooleanFlag.ENABLE_MEMORY_TOGGLE_ENABLED))
        }
        when (val result = networkApi.getUserSettings()) {
            is Failure -> {
                // A failure is logged at Error severity; the state keeps its previous settings.
                Logger.e(null, result.throwable) { result.message ?: "" }
            }
            is Success -> _state.update { it.copy(userSettings = result.value) }
        }
    }

    /**
     * Returns the value the sync keeps as accepted: equal values skip the network, a success gives
     * newSettings and a failure gives oldSettings. Example: a change from A to B fails, so the
     * state goes back to A, the sync calls updateSettings(A, A), and that call returns A at once.
     */
    suspend fun updateSettings(oldSettings: GrokUserSettings, newSettings: GrokUserSettings): GrokUserSettings {
        if (oldSettings == newSettings) {
            return newSettings
        }
        val settings = when (networkApi.updateUserSettings(newSettings)) {
            is Failure -> oldSettings
            is Success<*> -> newSettings
        }
        // A failed update puts the previous settings back into the state.
        if (settings == oldSettings) {
            _state.update { it.copy(userSettings = oldSettings) }
        }
        return settings
    }

    override fun toggleCommon() {
        // The flip reads the current userSettings inside update, and uploading is left to the sync
        // that collects state.
        _state.update {
            val settings = it.userSettings
            it.copy(userSettings = settings.copy(allowXPersonalization = !settings.allowXPersonalization))
        }
    }

    /**
     * Only a confirmed deletion is tracked, and both branches launch their action and return
     * without waiting for it.
     */
    override fun onDeleteAccountConfirmation(confirmed: Boolean) {
        if (confirmed) {
            analytics.track(AnalyticsEvent.DELETE_ACCOUNT)
            DeleteAccountAction(this).push()
        } else {
            DeleteAccountCancelAction(this).push()
        }
    }

    override fun toggleMemory() {
        _state.update {
            // The analytics value is the new memory setting, as a string.
            val isMemoryEnabled = !it.userSettings.allowMemoryPersonalization
            analytics.trackWithProperties(AnalyticsEvent.DATA_CONTROLS_MEMORY_TOGGLED, "value" to isMemoryEnabled.toString())
            it.copy(userSettings = it.userSettings.copy(allowMemoryPersonalization = isMemoryEnabled))
        }
    }

    override fun onBackClicked() {
        settingsNavigation.onBack()
    }

    override fun toggleTraining() {
        _state.update {
            val settings = it.userSettings
            it.copy(userSettings = settings.copy(includeInTraining = !settings.includeInTraining))
        }
    }

    override fun onDeleteAllConversationsConfirmation(confirmed: Boolean) {
        if (confirmed) {
            analytics.track(AnalyticsEvent.DELETE_ALL_CONVOS)
            DeleteAllConversationsAction(this).push()
        } else {
            DeleteAllConversationsCancelAction(this).push()
        }
    }

    override fun signOut() {
        analytics.track(AnalyticsEvent.SIGN_OUT_TAPPED)
        SignOutAction(this).push()
    }
}
