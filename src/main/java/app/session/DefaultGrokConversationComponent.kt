package app.session

import android.content.Context
import app.account.AccountSessionStore
import app.nordero.AgeGateManager
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.BooleanFlag
import app.analytics.ConfigKey
import app.analytics.ConfigMap
import app.analytics.FeatureConfigRepositoryImpl
import app.attachments.Attachment
import grok.model.Redactor
import app.capture.AttachmentUploader
import app.collections.BoundedQueue
import app.coroutines.launchTask
import app.destinations.Destination
import app.flowutil.launchCollect
import app.functions.ChildFactoryReference
import app.functions.StateInitializer
import app.logging.LogLevel
import app.logging.Logging
import app.modellimit.ModelLimitComponent
import app.modellimit.ModelLimitComponentFactory
import app.modelselector.ChatModelEvent
import app.core.ModelSelectorViewModel
import app.permissions.CameraPermissionController
import app.settings.SettingsStore
import app.shared.ChannelFactory
import app.shared.StateSaver
import app.tracking.trackEvent
import app.util.createCoroutineScope
import app.util.isSignedIn
import app.voice.VoiceControllerDependencies
import app.voice.VoiceModeViewModel
import app.voice.VoiceState
import app.voice.VoiceStopReason
import app.voicecallbacks.VoiceComponentCallbacks
import app.voicecontrol.VoiceControllerFactory
import chat.CancelInflightTask
import chat.ChatViewModel
import chat.ConversationRepository
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.statekeeper.saveable
import com.google.android.gms.internal.measurement.l2_2
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Root component of one conversation screen. It owns the chat/child stack, the voice
 * sub-component, the attachment state and the saved screen state, and it forwards user actions to
 * the injected controllers and to callbacks.
 */
class DefaultGrokConversationComponent(
    componentContext: ComponentContext,
    internal val launchArgs: ConversationArgs,
    internal val callbacks: ConversationCallbacks,
    internal val modelSelectorController: Provider<ModelSelectorViewModel>,
    internal val navigationHost: AgeGateManager,
    internal val chatController: Provider<ChatViewModel>,
    internal val inputController: Provider<AttachmentUploader>,
    internal val voiceControllerFactory: VoiceControllerFactory,
    internal val conversationRepository: ConversationRepository,
    internal val grokApi: FeatureConfigRepositoryImpl,
    internal val analytics: Analytics,
    internal val featureFlags: AccountSessionStore,
    internal val settingsStore: SettingsStore,
    cameraPermissionControllerProvider: Provider<CameraPermissionController>,
    coroutineContext: CoroutineContext,
    internal val appContext: Context,
    voiceComponentDependencies: VoiceControllerDependencies,
    modelLimitComponentFactory: ModelLimitComponentFactory
) : GrokConversationComponent, ComponentContext by componentContext {

    internal val scope = createCoroutineScope(coroutineContext)

    internal val navigation = StackNavigation<ConversationConfig>()

    /**
     * Resolved on first access through chatViewModel, so the chat controller is not created until
     * a child or an action needs it.
     */
    private val chatViewModelLazy = lazy(ComponentCallback(this, 0))

    /**
     * Kept through the state keeper under the key "state", so the screen state survives
     * recreation. The initializer builds the first value from launchArgs only when nothing has
     * been saved.
     */
    private val _state: MutableStateFlow<GrokConversationComponent.State> by saveable(
        GrokConversationComponent.State.serializer(),
        StateSaver(25),
        "state",
        StateInitializer(6, launchArgs)
    )

    override val modelLimitState = modelLimitComponentFactory.providers.let { providers ->
        ModelLimitComponent(
            componentContext,
            providers.modelRepository.get(),
            providers.accountSessionStore.get(),
            providers.featureConfigRepository.get(),
            providers.coroutineContext.get()
        ).state
    }

    override val modelSelectorState = modelSelectorController.get().uiState

    /**
     * The stack starts at ChatConfig and handles the system back press itself. The child factory
     * reference resolves to this class's child(config, context) function.
     */
    override val childStack: Value<ChildStack<ConversationConfig, GrokConversationComponent.Child>> = childStack(
        navigation,
        ConversationConfig.serializer(),
        ChatConfig,
        handleBackButton = true,
        childFactory = ChildFactoryReference(
            2,
            this,
            DefaultGrokConversationComponent::class.java,
            "child",
            "child(Lai/x/grok/conversation/DefaultGrokConversationComponent\$Config;Lcom/arkivanov/decompose/ComponentContext;)Lai/x/grok/conversation/GrokConversationComponent\$Child;",
            0,
            1
        )
    )

    private val eventChannelLazy = lazy(ChannelFactory(6))

    /**
     * Kept in the instance keeper under a fixed key, so the same controller survives configuration
     * changes instead of being rebuilt from the provider.
     */
    internal val cameraPermissionController: CameraPermissionController =
        componentContext.instanceKeeper.getOrCreate("cameraPermissionController") {
            cameraPermissionControllerProvider.get()
        }

    override val voiceComponent: VoiceModeViewModel = run {
        // The voice component gets its own child context keyed "VoiceComponent". This key must
        // stay unique among the children of componentContext.
        val voiceContext = l2_2.m(componentContext, "VoiceComponent") as ComponentContext
        val voiceCallbacks = VoiceComponentCallbacks(
            ComponentCallback(this, 1),
            ComponentCallback(this, 2),
            VoiceEventCallback(0, this),
            ComponentCallback(this, 3),
            ComponentCallback(this, 4)
        )
        val providers = voiceComponentDependencies.providers
        VoiceModeViewModel(
            voiceContext,
            voiceCallbacks,
            providers.sessionManager.get(),
            providers.navigationHost.get(),
            providers.accountSessionStore.get(),
            providers.audioController.get(),
            BoundedQueue(10),
            providers.coroutineContext.get()
        )
    }

    /**
     * Startup order matters. The lifecycle listeners are subscribed first, then the initial chat
     * is chosen, then the permission and init jobs are launched.
     */
    init {
        componentContext.lifecycle.let { lifecycle ->
            lifecycle.subscribe(ConversationLifecycleCallbacks(lifecycle, this, 0))
        }
        componentContext.lifecycle.let { lifecycle ->
            lifecycle.subscribe(ConversationLifecycleListener(lifecycle, this, 1))
        }
        componentContext.lifecycle.let { lifecycle ->
            lifecycle.subscribe(ConversationLifecycleListener(lifecycle, this, 0))
        }
        val conversationId = launchArgs.initialConversationId
        // An explicit conversation id wins. In that case any initial query or model id in
        // launchArgs is ignored.
        if (conversationId != null) {
            createChatWithId(conversationId, false)
        } else {
            val query = launchArgs.initialConversationQuery
            // Home is shown only when there is no initial query to send. A query opens straight
            // into the chat.
            createNewChat(query == null)
            if (query != null) {
                scope.launchTask(block = InitialQueryTask(this, query, null))
            }
            val modelId = launchArgs.initialConversationModelId
            if (modelId != null) {
                scope.launchTask(block = InitialModelTask(this, modelId, null))
            }
        }
        // Permission changes are collected on this component's scope, so collection ends when the
        // scope does.
        launchCollect(cameraPermissionController.state, scope, PermissionCollector(this, 2))
        scope.launch(block = ConversationInitTask(this, coroutineContext, launchArgs, null))
    }

    val chatViewModel: ChatViewModel
        get() = chatViewModelLazy.value as ChatViewModel

    val eventChannel: Channel<GrokConversationComponent.Output>
        get() = eventChannelLazy.value as Channel<GrokConversationComponent.Output>

    override val events: Flow<GrokConversationComponent.Output>
        get() = eventChannel.receiveAsFlow()

    override val state: StateFlow<GrokConversationComponent.State>
        get() = _state

    override val toolbarState
        get() = launchArgs.toolbarState

    internal suspend fun loadShortIdToModelIdMap(): Map<String, String> {
        val config = grokApi.getConfig(ConfigKey.SHORT_ID_TO_MODEL_ID_MAP) as ConfigMap
        // A config whose values are not a string map gives an empty map instead of failing.
        val map = config.values as? Map<String, String>
        return map ?: emptyMap()
    }

    // Signed-in users always get the attachment menu; anonymous users depend on the flag.
    internal suspend fun syncAttachmentMenu(showHome: Boolean) {
        // Shared by new-chat and open-chat setup. It also clears pendingConversationId and records
        // showHome as the visibility to restore later.
        _state.update {
            it.copy(
                isAttachmentMenuEnabled = if (featureFlags.isSignedIn()) {
                    true
                } else {
                    grokApi.getFlag(BooleanFlag.ANON_ATTACHMENT_MENU_ENABLED)
                },
                isHomeVisible = showHome,
                wasHomeVisible = showHome,
                pendingConversationId = null
            )
        }
    }

    override fun dismissAll() {
        // Resets the navigation stack first, then starts a fresh chat with home visible.
        navigation.navigate(ResetStackTransformer, NavigationCompleteCallback(0))
        createNewChat(true)
    }

    fun createNewChat(showHome: Boolean) {
        // Only loggers at Debug level or lower receive this message.
        val loggers = Logging.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        for (logger in loggers) {
            logger.log(null, "Creating new chat", null)
        }
        scope.launch(block = NewChatTask(this, showHome, null))
    }

    fun createChatWithId(conversationId: String, showHome: Boolean) {
        val loggers = Logging.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        // The conversation id is redacted before it reaches any logger.
        val message = "Creating new chat with conversationId: ${Redactor.redact(conversationId)}"
        for (logger in loggers) {
            logger.log(null, message, null)
        }
        scope.launch(block = OpenConversationTask(this, conversationId, null, showHome))
    }

    override fun hideHome() {
        // Saves the current visibility into wasHomeVisible so that restoreHome can bring it back.
        // Calling hideHome twice would overwrite the saved value with false.
        _state.update { it.copy(isHomeVisible = false, wasHomeVisible = it.isHomeVisible) }
    }

    override fun toggleAttachmentMenu(visible: Boolean) {
        scope.launchTask(block = AttachmentMenuTask(this, visible, null))
    }

    override fun restoreHome() {
        _state.update { it.copy(isHomeVisible = it.wasHomeVisible) }
    }

    override fun onEvent(event: ConversationAction) {
        when (event) {
            is ConversationAction.Back -> callbacks.onBack()
            is ConversationAction.NewChat -> openConversation(null, true)
            is ConversationAction.Toolbar -> callbacks.onNavigate(Destination.Toolbar)
            is ConversationAction.Send -> scope.launch(block = SendTask(this, event, null))
            // Upload jobs are cancelled first. isResponding is cleared at once for the UI, and
            // only then is the in-flight request cancelled asynchronously on the chat's own scope.
            ConversationAction.Cancel -> {
                inputController.get().cancelAllJobs()
                val chatViewModel = chatViewModel
                chatViewModel.analytics.track(AnalyticsEvent.CANCEL_INFLIGHT_MESSAGE_FOR_CURRENT_CONVERSATION)
                chatViewModel.state.update { it.copy(isResponding = false) }
                chatViewModel.scope.launch(block = CancelInflightTask(chatViewModel, null))
            }
            is ConversationAction.SetHomeVisible -> _state.update { it.copy(isHomeVisible = event.visible) }
            is ConversationAction.SelectionChanged -> _state.update { it.copy(selection = event.selection) }
            is ConversationAction.Attach -> _state.update { state ->
                for (fileId in event.files) {
                    inputController.get().startUpload(fileId)
                }
                // Attachments are kept in a set. This makes a repeated file id a no-op only if
                // Attachment equality covers fileId and source.
                val added = event.files.map { fileId -> Attachment(fileId = fileId, source = "input") }.toSet()
                state.copy(attachments = state.attachments + added)
            }
            is ConversationAction.RemoveAttachment -> _state.update { state ->
                state.copy(attachments = state.attachments.filter { it.fileId != event.fileId }.toSet())
            }
            ConversationAction.AttachmentClicked -> callbacks.onNavigate(Destination.Attachment)
            is ConversationAction.PromptSuggestionClicked -> analytics.trackEvent(
                AnalyticsEvent.HOME_PROMPT_SUGGESTION_CLICKED,
                "type" to event.suggestion.type.name
            )
            ConversationAction.OpenSheet -> _state.update { it.copy(isSheetVisible = true) }
            ConversationAction.CloseSheet -> _state.update { it.copy(isSheetVisible = false) }
            ConversationAction.Settings -> callbacks.onOpenSettings()
            is ConversationAction.History -> callbacks.onOpenHistory()
            ConversationAction.ToggleExpanded -> _state.update { it.copy(isExpanded = !it.isExpanded) }
        }
    }

    /**
     * The dropdown is closed after every event except Show, including Select and Upsell.
     */
    override fun onModelEvent(event: ChatModelEvent) {
        val viewModel = modelSelectorController.get()
        val isShow = event is ChatModelEvent.Show
        when (event) {
            is ChatModelEvent.Show -> viewModel.setDropDownVisible(true)
            is ChatModelEvent.Hide -> viewModel.setDropDownVisible(false)
            is ChatModelEvent.Select -> viewModel.onModelSelected(event)
            is ChatModelEvent.Upsell -> callbacks.onUpsell("modelSelector" + event.tags)
            is ChatModelEvent.Dismiss -> viewModel.dismissError()
        }
        if (!isShow) {
            viewModel.setDropDownVisible(false)
        }
    }

    override fun onMessageAction(index: Int, action: MessageAction) {
        scope.launch(block = MessageActionTask(this, index, action, null))
    }

    fun openConversation(conversationId: String?, showHome: Boolean) {
        val sessionManager = voiceComponent.sessionManager
        // An active voice session is stopped before switching conversations, so audio does not
        // carry over into another chat.
        if (sessionManager.state.value.connectionState != VoiceState.Disconnected) {
            sessionManager.stop(VoiceStopReason.Screen)
        }
        inputController.get().cancelAllJobs()
        scope.launch(block = LoadConversationTask(this, conversationId, null, showHome))
    }

    companion object
}
