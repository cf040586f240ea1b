/*
 * Drives one conversation screen: it owns a saved screen-state flow, a child stack whose child
 * wraps the shared ChatViewModel, a voice-mode child, a home banner and a typeahead. UI actions
 * arrive through onEvent, onModelEvent, onMessageAction, onErrorAction and onEditMessage. Most of
 * them rewrite _state with update, while sends, cancels and chat loads go to the ChatViewModel on
 * the component's scope. Starting or opening a chat resets or loads it and then runs
 * syncAttachmentMenu in the same coroutine, so the attachment gate and home visibility are set
 * after the chat content changes. Errors leave through a buffered channel that is read as events.
 */
package app.session

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.account.AccountSessionStore
import app.account.config
import app.nordero.AgeGateManager
import ai.x.navigation.MediaPagerArgs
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
import app.chat.search.GrokSearchQueryRepository
import app.chat.search.PausedStatus
import app.chat.search.SearchSuggestionsComponent
import app.chat.search.SearchSuggestionsDependencies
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
import chat.MessageStatus
import chat.settled
import chat.EditMessage
import chat.MessageAction
import chat.OpenShareSheet
import chat.ShowError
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
import homebanner.HomeBannerComponentFactoryImpl
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

/**
 * ComponentContext is delegated to the given context, so the lifecycle, state keeper and back
 * handling used below all belong to that context.
 */
class DefaultGrokConversationComponent(
    componentContext: ComponentContext,
    internal val launchArgs: ConversationArgs,
    internal val callbacks: ConversationCallbacks,
    internal val modelSelectorController: Provider<ModelSelectorViewModel>,
    internal val ageGateManager: AgeGateManager,
    internal val chatController: Provider<ChatViewModel>,
    internal val attachmentUploader: Provider<AttachmentUploader>,
    internal val featureConfig: FeatureConfigRepositoryImpl,
    internal val analytics: Analytics,
    internal val accountSessionStore: AccountSessionStore,
    coroutineContext: CoroutineContext,
    internal val appContext: Context,
    voiceComponentDependencies: VoiceControllerDependencies,
    internal val sharer: Sharer,
    searchSuggestionsDependencies: SearchSuggestionsDependencies,
    homeBannerComponentFactory: HomeBannerComponentFactoryImpl,
) : GrokConversationComponent, ComponentContext by componentContext {

    /**
     * Tied to this component's lifecycle, so every launch below, including chat loads and sends,
     * is cancelled when the component is destroyed.
     */
    internal val scope = coroutineScope(coroutineContext)

    /**
     * Only replaceAll(ChatConfig) is issued on it, so the stack holds a single ChatConfig entry.
     */
    internal val navigation = StackNavigation<ConversationConfig>()

    /**
     * The ChatViewModel is taken from its provider once, on first use, and is then reused by the
     * child, the event collector and every action.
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

    /** The model selector banner (the selected model, its access and upsell), a child keyed "HomeBanner". */
    val homeBanner = homeBannerComponentFactory.create(componentContext.childContext("HomeBanner"))

    /**
     * The child factory gives every child the same ChatViewModel, and back presses are handled by
     * the stack.
     */
    override val childStack: Value<ChildStack<ConversationConfig, GrokConversationComponent.Child>> = childStack(
        navigation,
        ConversationConfig.serializer(),
        ChatConfig,
        handleBackButton = true,
        childFactory = ::child
    )

    /**
     * Buffered, so ShowError sends from the chat's event collector need not suspend while no one
     * collects events, as long as the buffer has room.
     */
    private val eventChannelLazy = lazy { Channel<GrokConversationComponent.Output>(Channel.BUFFERED) }

    override val voiceComponent: VoiceModeViewModel = run {
        val voiceContext = componentContext.childContext("VoiceComponent")
        // Leaving voice mode shows the conversation it spoke in.
        val voiceCallbacks = object : SettingsLauncher {
            override fun onInteraction() = Unit
            override fun onDismiss(conversationId: GrokConversationId?) = openConversation(conversationId?.id, false)
        }
        val providers = voiceComponentDependencies
        // Each voice dependency is taken from its provider once, here at construction.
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

    /** The typeahead, behind its gate: suggestions for the input's text; a tapped one fills the input. */
    override val searchSuggestions = with(searchSuggestionsDependencies) {
        val onClicked = PausedStatus { suggestion ->
            analytics.track(AnalyticsEvent.CHAT_SUGGESTION_TAPPED)
            // Routed through onEvent so the suggestion takes the same path as typed text and
            // replaces the message in _state.
            onEvent(OnQueryChanged(suggestion.text))
        }
        // The query source is the message field of _state, mapped as a flow, so suggestions follow
        // the input.
        SearchSuggestionsComponent(componentContext.childContext("searchSuggestionsComponent"), GrokSearchQueryRepository(_state.map { it.message }),
            onClicked, mainContext.get(), repo.get(), configManager.get(), featureConfigRepository.get(), grokAnalytics.get())
    }

    /**
     * The initial chat is chosen from launchArgs.
     */
    init {
        val conversationId = launchArgs.initialConversationId
        // An existing conversation id takes precedence: the query and model id are then not used.
        if (conversationId != null) {
            createChatWithId(conversationId, false)
        } else {
            val query = launchArgs.initialConversationQuery
            // Home is shown only when there is no query to send at launch.
            createNewChat(query == null)
            if (query != null) {
                scope.launch { chatViewModel.sendMessage(query) }
            }
            val modelId = launchArgs.initialConversationModelId
            if (modelId != null) {
                // Runs in its own coroutine because the short-id map is read from config by a
                // suspend call.
                scope.launch { selectModel(modelId) }
            }
        }
        // The chat's share link opens the share sheet; a failed share's error goes to the page.
        scope.launch {
            // Other chat events are not handled here.
            chatViewModel.eventFlow.collect { if (it is OpenShareSheet) sharer.share(ShareUrl(it.shareLink)) else if (it is ShowError) eventChannel.send(it) }
        }
    }

    fun child(config: ConversationConfig, componentContext: ComponentContext): GrokConversationComponent.Child =
        GrokConversationComponent.Child(chatViewModel)

    /** A model named by its short id (the config's map) or its own id becomes the selected one. */
    internal suspend fun selectModel(key: String) {
        // If the map holds "fast" to "model-x", key "fast" selects model-x; a key that is not in
        // the map is used as the model id as given.
        val modelId = loadShortIdToModelIdMap()[key] ?: key
        modelSelectorController.get().onModelSelected(OnModelClicked(GrokModelId(modelId)))
    }

    /**
     * The first access triggers chatController.get() through the lazy.
     */
    val chatViewModel: ChatViewModel
        get() = chatViewModelLazy.value as ChatViewModel

    val eventChannel: Channel<GrokConversationComponent.Output>
        get() = eventChannelLazy.value as Channel<GrokConversationComponent.Output>

    /**
     * receiveAsFlow hands each output to one collector only, so with several collectors the
     * outputs are split between them, not copied.
     */
    override val events: Flow<GrokConversationComponent.Output>
        get() = eventChannel.receiveAsFlow()

    override val state: StateFlow<GrokConversationComponent.State>
        get() = _state

    /**
     * Comes straight from the launch arguments and does not follow the state.
     */
    override val toolbarState
        get() = launchArgs.toolbarState

    internal suspend fun loadShortIdToModelIdMap(): Map<String, String> {
        // Entries are filtered one by one: values of a to "m1" and b to 3 give just a to "m1".
        val config = featureConfig.getConfig(ConfigKey.SHORT_ID_TO_MODEL_ID_MAP)
        // A config whose values are not strings gives an empty map instead of failing.
        return config.values.mapNotNull { (key, value) -> (value as? String)?.let { key to it } }.toMap()
    }

    // Signed-in users always get the attachment menu; anonymous users depend on the flag.
    internal suspend fun syncAttachmentMenu(showHome: Boolean) {
        // Shared by new-chat and open-chat setup. It also clears pendingConversationId and an edit's parent response, and
        // records showHome as the visibility to restore later.
        _state.update {
            // update may rerun this block if _state changes meanwhile, so the gate can be checked
            // more than once per call; the account config is read afresh each time.
            it.copy(
                isAttachmentMenuEnabled = if (accountSessionStore.config is UserCredential) {
                    true
                } else {
                    featureConfig.checkGate(BooleanFlag.ANON_ATTACHMENT_MENU_ENABLED)
                },
                isHomeVisible = showHome,
                wasHomeVisible = showHome,
                pendingConversationId = null,
                parentResponseId = null,
            )
        }
    }

    override fun dismissAll() {
        // Returns the stack to a single chat entry, then starts a fresh chat with home shown.
        navigation.replaceAll(ChatConfig)
        createNewChat(true)
    }

    fun createNewChat(showHome: Boolean) {
        Logger.d(null, "Creating new chat")
        // The call returns at once; the reset and the state sync run later, in that order, on the
        // scope.
        scope.launch {
            chatViewModel.reset()
            syncAttachmentMenu(showHome)
        }
    }

    fun createChatWithId(conversationId: String, showHome: Boolean) {
        Logger.d(null, "Creating new chat with conversationId: ${Redactor.redact(conversationId)}")
        // The load finishes before syncAttachmentMenu runs, since both are in one coroutine.
        scope.launch {
            chatViewModel.loadConversation(GrokConversationId(conversationId))
            syncAttachmentMenu(showHome)
        }
    }

    override fun hideHome() {
        // Saves the current visibility for restoreHome. Calling it twice saves false, so a later
        // restore keeps home hidden: after the first call wasHomeVisible is true, after the second
        // it is false.
        _state.update { it.copy(isHomeVisible = false, wasHomeVisible = it.isHomeVisible) }
    }

    override fun toggleAttachmentMenu(visible: Boolean) {
        // The sheet opens only if the menu is enabled, so visible set to true with the menu
        // disabled leaves isSheetVisible false.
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
            // The picked files go with the message (ChatViewModel waits for their uploads); the input is then emptied. An
            // edited message goes after its parent response: the chat keeps the rows up to that answer.
            is ConversationAction.Send -> scope.launch {
                // The attachments and parent id are read before the clear below, so they go with
                // this message and not the next one.
                hideHome()
                // Each fileId serves as url, stable key and local uri alike; Attach stores content
                // uri strings there.
                val files = _state.value.attachments.map { GrokMedia(url = it.fileId, itemStableKey = it.fileId, localContentUri = LocalContentUri(it.fileId)) }
                val parentId = _state.value.parentResponseId
                _state.update { it.copy(attachments = emptySet(), message = "", parentResponseId = null) }
                if (parentId != null) {
                    // Trims the chat to the row whose answer is the parent. With rows A, B, C and
                    // the parent being B's answer, at index 1, take(2) keeps A and B. If no row
                    // matches, indexOfFirst gives -1 and take(0) empties the list.
                    chatViewModel._state.update { chat ->
                        chat.copy(messages = chat.messages.take(chat.messages.indexOfFirst { it.agentMessage?.id == parentId } + 1).toImmutableList())
                    }
                }
                chatViewModel.sendMessage(event.query, files.toSet(), parentId)
            }
            ConversationAction.Cancel -> {
                // Uploads stop first. The rows then settle as STOPPED and streaming ends in the
                // state at once, before the in-flight work is stopped on the chat's own scope.
                attachmentUploader.get().cancelAllJobs()
                val chatViewModel = chatViewModel
                chatViewModel.analytics.track(AnalyticsEvent.CANCEL_INFLIGHT_MESSAGE_FOR_CURRENT_CONVERSATION)
                chatViewModel._state.update { it.copy(messages = it.messages.settled(MessageStatus.STOPPED), isStreaming = false) }
                chatViewModel.scope.launch { chatViewModel.stopInFlightCoroutine() }
            }
            is ConversationAction.SetHomeVisible -> _state.update { it.copy(isHomeVisible = event.visible) }
            is ConversationAction.SelectionChanged -> _state.update { it.copy(selection = event.selection) }
            is ConversationAction.Attach -> _state.update { state ->
                for (fileId in event.files) {
                    attachmentUploader.get().uploadFile(fileId)
                }
                // Each new file is tagged with the source "input", whichever picker it came from.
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
            // Unlike toggleAttachmentMenu, this skips the gate check: the sheet opens even when
            // the attachment menu is disabled.
            ConversationAction.OpenSheet -> _state.update { it.copy(isSheetVisible = true) }
            ConversationAction.CloseSheet -> _state.update { it.copy(isSheetVisible = false) }
            ConversationAction.Settings -> callbacks.onOpenSettings()
            is ConversationAction.History -> callbacks.onOpenHistory()
            ConversationAction.ToggleExpanded -> _state.update { it.copy(isExpanded = !it.isExpanded) }
            // The edit is dropped: the input empties and the next send follows the chat's last answer.
            ConversationAction.EditDismissed -> _state.update { it.copy(message = "", parentResponseId = null) }
            // The pickers' and camera's files, by content uri.
            is OnAttachmentSelected -> onEvent(ConversationAction.Attach(event.attachments.map { it.uriString }))
            is OnRemoveAttachment -> onEvent(ConversationAction.RemoveAttachment(event.attachment.uriString))
            // The input's text as typed.
            is OnQueryChanged -> _state.update { it.copy(message = event.query) }
            else -> Unit
        }
    }

    override fun onModelEvent(event: ChatModelEvent) {
        val viewModel = modelSelectorController.get()
        // Show is recorded before the when because every other event, not only Hide, closes the
        // dropdown afterwards.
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
        // All three actions run on the component scope, so copying and sharing happen after this
        // call returns.
        scope.launch {
            when (action) {
                is RegenerateMessageAction -> chatViewModel.regenerate()
                is CopyMessageActionText -> {
                    // A row with an answer copies the answer's text; a row without one copies the
                    // user's text.
                    val text = action.messageItem.agentMessage?.message ?: action.messageItem.userMessage.message
                    // If no ClipboardManager service is returned, nothing is copied.
                    appContext.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(null, text))
                }
                is ShareConversation -> action.conversationId?.let { chatViewModel.shareConversationCoroutine(it, "conversation") }
            }
        }
    }

    /** The action under a failed answer (ChatViewModel.toErrorInfo's): retry it, open the subscription screen or the login. */
    override fun onErrorAction(index: Int, item: ChatUiItem) {
        // Rows without error content are ignored.
        val error = item.errorContent ?: return
        when (error.action) {
            // Retry goes through the same regenerate path as the message action.
            ErrorAction.RETRY -> onMessageAction(index, RegenerateMessageAction(item))
            ErrorAction.UPGRADE -> callbacks.onUpsell("chatError")
            ErrorAction.LOGIN -> callbacks.onLogin(error.loginRedirectSource)
            null -> Unit
        }
    }

    /**
     * Edit, a user message's action: its text goes back in the input and the next send goes after the message's parent
     * response, in the same chat. A first message has no parent: it is edited into a new chat.
     */
    override fun onEditMessage(event: EditMessage) {
        val userMessage = event.item.userMessage
        if (userMessage.parentResponseId == null) {
            createNewChat(true)
        }
        // For a first message parentResponseId is null here, so syncAttachmentMenu clearing it in
        // the new chat changes nothing, and the message text is kept.
        _state.update { it.copy(message = userMessage.message, parentResponseId = userMessage.parentResponseId) }
    }

    /** A tapped picture of an answer: its pictures open in the media pager, at the one tapped. */
    override fun onMediaPagerOpened(args: MediaPagerArgs) {
        // The open is tracked before navigation is handed to the callbacks.
        analytics.track(AnalyticsEvent.CHAT_PHOTOS_OPENED)
        callbacks.onMediaPagerOpened(args)
    }

    fun openConversation(conversationId: String?, showHome: Boolean) {
        // A live voice session is ended with the Navigation reason before the chat switches, and
        // pending uploads are cancelled too.
        val sessionManager = voiceComponent.voiceConnection
        if (sessionManager.state.value.connectionState != ConnectionStatus.Disconnected) {
            sessionManager.disconnect(NotificationKind.Navigation)
        }
        attachmentUploader.get().cancelAllJobs()
        // A null id starts a new chat; both voice dismissal and NewChat arrive through this path.
        if (conversationId == null) createNewChat(showHome) else createChatWithId(conversationId, showHome)
    }

    companion object
}
