package app.session

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.account.AccountSessionStore
import app.account.config
import app.nordero.AgeGateManager
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.BooleanFlag
import app.analytics.ConfigKey
import app.analytics.FeatureConfigRepositoryImpl
import app.attachments.Attachment
import app.auth.client.UserCredential
import grok.model.GrokConversationId
import grok.model.GrokMedia
import grok.model.GrokModelId
import grok.model.LocalContentUri
import grok.model.Redactor
import app.capture.AttachmentUploader
import app.destinations.Destination
import app.modelselector.ChatModelEvent
import app.core.ModelSelectorViewModel
import app.core.OnModelClicked
import app.navigation.SettingsLauncher
import app.share.ShareUrl
import app.share.Sharer
import app.voice.ConnectionStatus
import app.voice.NotificationKind
import app.voice.VoiceControllerDependencies
import app.voice.VoiceModeViewModel
import chat.ChatUiItem
import chat.ChatViewModel
import chat.ErrorAction
import chat.CopyMessageActionText
import chat.MessageAction
import chat.OpenShareSheet
import chat.RegenerateMessageAction
import chat.ShareConversation
import chat.shareConversationCoroutine
import chat.stopInFlightCoroutine
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.saveable
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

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
    internal val grokApi: FeatureConfigRepositoryImpl,
    internal val analytics: Analytics,
    internal val featureFlags: AccountSessionStore,
    coroutineContext: CoroutineContext,
    internal val appContext: Context,
    voiceComponentDependencies: VoiceControllerDependencies,
    internal val sharer: Sharer,
) : GrokConversationComponent, ComponentContext by componentContext {

    internal val scope = coroutineScope(coroutineContext)

    internal val navigation = StackNavigation<ConversationConfig>()

    /**
     * Resolved on first access through chatViewModel, so the chat controller is not created until
     * a child or an action needs it.
     */
    private val chatViewModelLazy = lazy { chatController.get() }

    /**
     * Kept through the state keeper under the key "state", so the screen state survives
     * recreation. The default state is the first value only when nothing has been saved.
     */
    private val _state: MutableStateFlow<GrokConversationComponent.State> by saveable(
        GrokConversationComponent.State.serializer(),
        { it.value },
        "state",
    ) { MutableStateFlow(it ?: GrokConversationComponent.State()) }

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
        childFactory = ::child
    )

    private val eventChannelLazy = lazy { Channel<GrokConversationComponent.Output>(Channel.BUFFERED) }

    override val voiceComponent: VoiceModeViewModel = run {
        // The voice component gets its own child context keyed "VoiceComponent". This key must
        // stay unique among the children of componentContext.
        val voiceContext = componentContext.childContext("VoiceComponent")
        // Leaving voice mode shows the conversation it spoke in.
        val voiceCallbacks = object : SettingsLauncher {
            override fun onInteraction() = Unit
            override fun onDismiss(conversationId: GrokConversationId?) = openConversation(conversationId?.id, false)
        }
        val providers = voiceComponentDependencies
        VoiceModeViewModel(
            voiceContext,
            voiceCallbacks,
            providers.voiceController.get(),
            providers.nordeRoRepository.get(),
            providers.credentialsRepository.get(),
            providers.permissionRequester.get(),
            providers.mainContext.get()
        )
    }

    /**
     * The initial chat is chosen from launchArgs.
     */
    init {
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
                scope.launch { chatViewModel.sendMessage(query) }
            }
            val modelId = launchArgs.initialConversationModelId
            if (modelId != null) {
                scope.launch { selectModel(modelId) }
            }
        }
        // The chat's share link opens the share sheet.
        scope.launch {
            chatViewModel.eventFlow.collect { if (it is OpenShareSheet) sharer.share(ShareUrl(it.shareLink)) }
        }
    }

    fun child(config: ConversationConfig, componentContext: ComponentContext): GrokConversationComponent.Child =
        GrokConversationComponent.Child(chatViewModel)

    /** A model named by its short id (the config's map) or its own id becomes the selected one. */
    internal suspend fun selectModel(key: String) {
        val modelId = loadShortIdToModelIdMap()[key] ?: key
        modelSelectorController.get().onModelSelected(OnModelClicked(GrokModelId(modelId)))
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
        val config = grokApi.getConfig(ConfigKey.SHORT_ID_TO_MODEL_ID_MAP)
        // A config whose values are not strings gives an empty map instead of failing.
        return config.values.mapNotNull { (key, value) -> (value as? String)?.let { key to it } }.toMap()
    }

    // Signed-in users always get the attachment menu; anonymous users depend on the flag.
    internal suspend fun syncAttachmentMenu(showHome: Boolean) {
        // Shared by new-chat and open-chat setup. It also clears pendingConversationId and records
        // showHome as the visibility to restore later.
        _state.update {
            it.copy(
                isAttachmentMenuEnabled = if (featureFlags.config is UserCredential) {
                    true
                } else {
                    grokApi.checkGate(BooleanFlag.ANON_ATTACHMENT_MENU_ENABLED)
                },
                isHomeVisible = showHome,
                wasHomeVisible = showHome,
                pendingConversationId = null
            )
        }
    }

    override fun dismissAll() {
        // Resets the navigation stack first, then starts a fresh chat with home visible.
        navigation.replaceAll(ChatConfig)
        createNewChat(true)
    }

    fun createNewChat(showHome: Boolean) {
        Logger.d(null, "Creating new chat")
        scope.launch {
            chatViewModel.reset()
            syncAttachmentMenu(showHome)
        }
    }

    fun createChatWithId(conversationId: String, showHome: Boolean) {
        // The conversation id is redacted before it reaches any logger.
        Logger.d(null, "Creating new chat with conversationId: ${Redactor.redact(conversationId)}")
        scope.launch {
            chatViewModel.loadConversation(GrokConversationId(conversationId))
            syncAttachmentMenu(showHome)
        }
    }

    override fun hideHome() {
        // Saves the current visibility into wasHomeVisible so that restoreHome can bring it back.
        // Calling hideHome twice would overwrite the saved value with false.
        _state.update { it.copy(isHomeVisible = false, wasHomeVisible = it.isHomeVisible) }
    }

    override fun toggleAttachmentMenu(visible: Boolean) {
        _state.update { it.copy(isSheetVisible = visible && it.isAttachmentMenuEnabled) }
    }

    override fun restoreHome() {
        _state.update { it.copy(isHomeVisible = it.wasHomeVisible) }
    }

    override fun onEvent(event: ConversationAction) {
        when (event) {
            is ConversationAction.Back -> callbacks.onBack()
            is ConversationAction.NewChat -> openConversation(null, true)
            is ConversationAction.Toolbar -> callbacks.onNavigate(Destination.Toolbar)
            // The picked files go with the message (ChatViewModel waits for their uploads); the input is then emptied.
            is ConversationAction.Send -> scope.launch {
                hideHome()
                val files = _state.value.attachments.map { GrokMedia(url = it.fileId, itemStableKey = it.fileId, localContentUri = LocalContentUri(it.fileId)) }
                _state.update { it.copy(attachments = emptySet()) }
                chatViewModel.sendMessage(event.query, files.toSet())
            }
            // Upload jobs are cancelled first. isResponding is cleared at once for the UI, and
            // only then is the in-flight request cancelled asynchronously on the chat's own scope.
            ConversationAction.Cancel -> {
                inputController.get().cancelAllJobs()
                val chatViewModel = chatViewModel
                chatViewModel.analytics.track(AnalyticsEvent.CANCEL_INFLIGHT_MESSAGE_FOR_CURRENT_CONVERSATION)
                chatViewModel._state.update { it.copy(isStreaming = false) }
                chatViewModel.scope.launch { chatViewModel.stopInFlightCoroutine() }
            }
            is ConversationAction.SetHomeVisible -> _state.update { it.copy(isHomeVisible = event.visible) }
            is ConversationAction.SelectionChanged -> _state.update { it.copy(selection = event.selection) }
            is ConversationAction.Attach -> _state.update { state ->
                for (fileId in event.files) {
                    inputController.get().uploadFile(fileId)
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
            is ConversationAction.PromptSuggestionClicked -> analytics.track(
                AnalyticsEvent.HOME_PROMPT_SUGGESTION_CLICKED,
                mapOf("type" to event.type)
            )
            ConversationAction.OpenSheet -> _state.update { it.copy(isSheetVisible = true) }
            ConversationAction.CloseSheet -> _state.update { it.copy(isSheetVisible = false) }
            ConversationAction.Settings -> callbacks.onOpenSettings()
            is ConversationAction.History -> callbacks.onOpenHistory()
            ConversationAction.ToggleExpanded -> _state.update { it.copy(isExpanded = !it.isExpanded) }
            // The pickers' and camera's files, by content uri.
            is OnAttachmentSelected -> onEvent(ConversationAction.Attach(event.attachments.map { it.uriString }))
            is OnRemoveAttachment -> onEvent(ConversationAction.RemoveAttachment(event.attachment.uriString))
            // The input's own actions (query) are handled by the input, not here.
            else -> Unit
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
            is ChatModelEvent.Select -> viewModel.onModelSelected(OnModelClicked(event.modelId))
            is ChatModelEvent.Upsell -> callbacks.onUpsell("modelSelector" + event.tags)
            is ChatModelEvent.Dismiss -> viewModel.dismissError()
        }
        if (!isShow) {
            viewModel.setDropDownVisible(false)
        }
    }

    override fun onMessageAction(index: Int, action: MessageAction) {
        scope.launch {
            when (action) {
                is RegenerateMessageAction -> chatViewModel.regenerate()
                is CopyMessageActionText -> {
                    val text = action.messageItem.agentMessage?.message ?: action.messageItem.userMessage.message
                    appContext.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(null, text))
                }
                is ShareConversation -> action.conversationId?.let { chatViewModel.shareConversationCoroutine(it, "conversation") }
            }
        }
    }

    /** The action under a failed answer (ChatViewModel.toErrorInfo's): retry it, open the subscription screen or the login. */
    override fun onErrorAction(index: Int, item: ChatUiItem) {
        val error = item.errorContent ?: return
        when (error.action) {
            ErrorAction.RETRY -> onMessageAction(index, RegenerateMessageAction(item))
            ErrorAction.UPGRADE -> callbacks.onUpsell("chatError")
            ErrorAction.LOGIN -> callbacks.onLogin(error.loginRedirectSource)
            null -> Unit
        }
    }

    fun openConversation(conversationId: String?, showHome: Boolean) {
        val sessionManager = voiceComponent.voiceConnection
        // An active voice session is stopped before switching conversations, so audio does not
        // carry over into another chat.
        if (sessionManager.state.value.connectionState != ConnectionStatus.Disconnected) {
            sessionManager.disconnect(NotificationKind.Navigation)
        }
        inputController.get().cancelAllJobs()
        if (conversationId == null) createNewChat(showHome) else createChatWithId(conversationId, showHome)
    }

    companion object
}
