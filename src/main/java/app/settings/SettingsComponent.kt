package app.settings

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import analytics.FeatureFlag
import analytics.FeatureGates
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.statekeeper.saveable
import conversations.ConversationsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import logging.LogEvent
import logging.Logger
import logging.Severity
import grok.model.GrokUserSettings
import navigation.SettingsNavigation
import network.NetworkApi
import app.result.Result
import tracking.track
import kotlin.coroutines.CoroutineContext

class SettingsComponent(
    componentContext: ComponentContext,
    val grokApi: SettingsNavigation,
    val conversationsRepository: ConversationsRepository,
    val networkApi: NetworkApi,
    val accountSession: AccountSessionStore,
    val analytics: Analytics,
    val featureGates: FeatureGates,
    mainContext: CoroutineContext,
) : FeedItem, ComponentContext by componentContext {

    val scope: CoroutineScope = coroutineScope(mainContext)

    /**
     * On first creation, memory settings are disabled and user settings use their defaults until
     * loadSettings replaces them.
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
     * Buffered so actions can send events while no collector is attached without suspending right
     * away.
     */
    val eventChannel = Channel<Any>(Channel.BUFFERED)

    override val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()

    init {
        // Loading runs before syncing starts, so the loaded settings become the first value that
        // SyncSettingsAction drops rather than re-uploads.
        componentContext.lifecycle.doOnCreate {
            RefreshMemorySettingsAction(this).push()
            SyncSettingsAction(this).push()
        }
    }

    suspend fun loadSettings() {
        // The feature gate is applied even when fetching settings fails.
        _state.update {
            it.copy(isMemorySettingsEnabled = featureGates.isEnabled(FeatureFlag.ENABLE_MEMORY_TOGGLE_ENABLED))
        }
        when (val result = networkApi.getUserSettings()) {
            is Result.Failure -> {
                val message = Logger.formatMessage(null, result.message)
                val event = LogEvent(message, result.error)
                // A failure is logged at Error severity to every logger that accepts it; the state
                // keeps its previous settings.
                Logger.loggers.values
                    .filter { it.minSeverity <= Severity.Error }
                    .forEach { it.log(null, event, result.message) }
            }
            is Result.Success -> _state.update { it.copy(userSettings = result.value) }
        }
    }

    suspend fun updateSettings(oldSettings: GrokUserSettings, newSettings: GrokUserSettings): GrokUserSettings {
        // Equal values skip the network call entirely.
        if (oldSettings == newSettings) {
            return newSettings
        }
        val settings = when (networkApi.updateUserSettings(newSettings)) {
            is Result.Failure -> oldSettings
            is Result.Success -> newSettings
        }
        // A failed update puts the previous settings back into the state.
        if (settings == oldSettings) {
            _state.update { it.copy(userSettings = oldSettings) }
        }
        // The returned value becomes oldSettings for the next comparison in the reduce chain.
        return settings
    }

    /**
     * Toggles change only local state; SyncSettingsAction uploads the result.
     */
    override fun toggleCommon() {
        _state.update {
            val settings = it.userSettings
            it.copy(userSettings = settings.copy(isCommonEnabled = !settings.isCommonEnabled))
        }
    }

    override fun onDeleteAccountConfirmation(confirmed: Boolean) {
        if (confirmed) {
            analytics.log(AnalyticsEvent.DELETE_ACCOUNT)
            DeleteAccountAction(this).push()
        } else {
            DeleteAccountCancelAction(this).push()
        }
    }

    override fun toggleMemory() {
        _state.update {
            val isMemoryEnabled = !it.userSettings.isMemoryEnabled
            // The event is logged inside the update lambda, so a retried update under contention
            // can log it more than once.
            analytics.track(AnalyticsEvent.DATA_CONTROLS_MEMORY_TOGGLED, "value" to isMemoryEnabled.toString())
            it.copy(userSettings = it.userSettings.copy(isMemoryEnabled = isMemoryEnabled))
        }
    }

    override fun onBackClicked() {
        grokApi.onBack()
    }

    override fun toggleTraining() {
        _state.update {
            val settings = it.userSettings
            it.copy(userSettings = settings.copy(isTrainingEnabled = !settings.isTrainingEnabled))
        }
    }

    override fun onDeleteAllConversationsConfirmation(confirmed: Boolean) {
        if (confirmed) {
            analytics.log(AnalyticsEvent.DELETE_ALL_CONVOS)
            DeleteAllConversationsAction(this).push()
        } else {
            DeleteAllConversationsCancelAction(this).push()
        }
    }

    override fun signOut() {
        analytics.log(AnalyticsEvent.SIGN_OUT_TAPPED)
        SignOutAction(this).push()
    }
}
