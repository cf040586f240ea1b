/*
 * Builds the conversation's message list from the active chat child's state and routes every tap
 * back to the conversation component. Each chat item adds three groups of rows to one LazyColumn:
 * a keyed "asked" row, the answer rows emitted by messageItems, and a keyed "more" row. Citation
 * and searched-image taps are resolved here into urls or media pager arguments. Message actions,
 * edits, errors and sends go to the component. The chart flag is read from the feature config once
 * per chat view model and starts false.
 */
package app.session

import ai.x.grok.R
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.rememberCoroutineScope
import app.capture.CameraLaunchCoroutine
import chat.CopyMessageActionText
import chat.EditMessage
import chat.RegenerateMessageAction
import chat.ShareConversation
import chat.ShowError
import app.conversation.ui.ConversationSnackbarHost
import app.theme.LocalSnackbarHostState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import grok.model.LocalContentUri
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import chat.AgentMessage
import ai.x.navigation.MediaPagerArgs
import app.media.post.MediaItem
import app.analytics.BooleanFlag
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.produceState
import chat.ImageGenerationData
import coil3.compose.AsyncImage
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.Expandable
import app.core.ExpandedItemsState
import app.core.ModelItem2
import app.core.ModelListItem
import app.modelselector.ChatModelEvent
import app.conversation.StartVoiceAction
import app.voice.VoiceDialogHost
import app.voice.VoiceModeButton
import app.voice.renderVoiceOptions
import app.voice.renderVoiceScreen
import app.voice.updateSpeakerphone
import app.ui5.SurveyStepContent
import app.messageactions.EditCopyMessageMenu
import app.messageactions.RegenerateAction
import app.survey.answerSurvey
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import androidx.compose.foundation.lazy.LazyColumn
import app.ui5.messageItems
import chat.MessageAction
import app.ui5.renderChatItem
import app.ui5.renderImageGrid
import chat.ChatEvent
import chat.CitationClicked
import chat.DisplayMode
import chat.SearchedImageClicked
import horizon.SharedTransitionScopeWrapper
import app.ui5.renderReasoningItem

/**
 * The conversation's rows, a lazy list: the user's message with its menu and the answer's thinking and deep search
 * summary, then the answer drawn by ChatItemKt's messageItems (its cited sources, actions (copy, share, regenerate),
 * follow-ups and markdown with inline citations, code and charts), then its pictures, survey and the error's action.
 * [scope] is the shared-transition scope of the answer's pictures.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
@Composable
fun ConversationMessages(component: GrokConversationComponent, scope: SharedTransitionScopeWrapper, modifier: Modifier = Modifier) {
    // subscribeAsState turns the component's stack Value into Compose state, so the list
    // recomposes when the active child changes.
    val stack by component.childStack.subscribeAsState()
    // The active child's chat state. Its messages, streaming flag, suggestions and conversation id
    // drive every row below.
    val chat by stack.active.instance.chat.readOnlyState.collectAsState()
    val uriHandler = LocalUriHandler.current
    // The same view model the chat state comes from. It is used for the chart gate and to change a
    // message in place when its reasoning is toggled.
    val viewModel = stack.active.instance.chat
    // Keyed on the view model, so a new chat child checks the gate again. Charts stay off until
    // the check returns.
    val chartsEnabled by produceState(false, viewModel) { value = viewModel.featureConfig.checkGate(BooleanFlag.ANDROID_CHARTJS_ENABLED) }
    // The 16.dp padding surrounds the whole list, not each row.
    LazyColumn(modifier, contentPadding = PaddingValues(16.dp)) {
        // index is the message's position in chat.messages. It is the value onMessageAction and
        // onErrorAction receive, so it must match the chat's own order.
        chat.messages.forEachIndexed { index, item ->
            val isLast = index == chat.messages.lastIndex
            // Keys combine the message id with a suffix. Ids must be unique within the chat,
            // because LazyColumn rejects duplicate keys.
            item(key = "${item.id}/asked") {
                Column {
                    Text(item.userMessage.message, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.bodyLarge)
                    // The user's message's menu, shown once no answer streams: Edit puts its text back in the input (sent again
                    // after its parent answer), Copy copies it.
                    EditCopyMessageMenu({ component.onEditMessage(EditMessage(item)) }, { component.onMessageAction(index, CopyMessageActionText(item.copy(agentMessage = null))) }, !chat.isStreaming, true)
                    // Only a message that already has an answer shows reasoning and the search
                    // summary under the user's text.
                    item.agentMessage?.let { answer ->
                        // Its thinking (renderReasoningItem): "Thinking" with the streamed reasoning's tail, then "Thought for"
                        // its time; tapped, the whole reasoning opens or closes.
                        renderReasoningItem(answer, selectable = false, showCitations = false, animate = true, onToggleExpand = {
                            viewModel.updateMessage(item) { it.copy(agentMessage = it.agentMessage?.let { a -> a.copy(reasoningOpen = !a.reasoningOpen) }) }
                        })
                        // A deep search's summary, while the answer has no text of its own.
                        renderChatItem(answer, maxHeight = 400.dp)
                    }
                }
            }
            // The answer (ChatItemKt): a copy or a tapped citation or searched image comes back as an event (a citation opens its
            // page, an image the media pager); its menu's Share and Regenerate as a decision; a follow-up pill, tapped, is sent.
            val onEvent = { event: Any ->
                when (event) {
                    is MessageAction -> component.onMessageAction(index, event)
                    is ChatEvent -> openCard(event, uriHandler::openUri, component::onMediaPagerOpened)
                }
            }
            // Emits the answer's rows straight into the list rather than inside one item. Events
            // that are neither MessageAction nor ChatEvent are dropped. isLastMessage is true only
            // for the final message while nothing streams; isLastNode is true for it even during
            // streaming. Suggestions without text are dropped, and repeats merge in the set. Any
            // decision other than RegenerateAction is treated as a share, which carries the
            // conversation id or null when there is none yet. Only String pills are sent.
            messageItems(
                item, null, false, scope, drop2 = chartsEnabled, isLastMessage = isLast && !chat.isStreaming, sendEvent = onEvent,
                onPillClicked = { pill, _ -> if (pill is String) component.onEvent(ConversationAction.Send(pill)) },
                onDecisionClicked = { action, _ ->
                    component.onMessageAction(index, if (action == RegenerateAction) RegenerateMessageAction(item) else ShareConversation(item, chat.conversationId?.id))
                },
                followUpSuggestions = chat.suggestions.mapNotNull { it.text }.toSet(), isLastNode = isLast,
            )
            // The second keyed row for each message, placed after the answer's rows. It holds the
            // pictures, the survey and the error.
            item(key = "${item.id}/more") {
                Column {
                    // hasRenderableContent gates the grid. The grid counts as pending only for the
                    // last message while the chat streams.
                    item.agentMessage?.let { answer ->
                        if (answer.hasRenderableContent()) ImageGrid(scope, item.userMessage.message, answer, chat.isStreaming && isLast, component::onMediaPagerOpened)
                        // The survey the answer carries: each answer to it is submitted (answerSurvey).
                        answer.survey?.let { SurveyStepContent(it, { element, value -> stack.active.instance.chat.answerSurvey(item, element, value) }) }
                    }
                    // Tapping the error takes its action: retry, upgrade or log in.
                    item.errorContent?.let { error ->
                        val action = Modifier.clickable(enabled = error.action != null) { component.onErrorAction(index, item) }
                        // Title and message are joined by a newline, skipping whichever is null.
                        // The row takes taps only when the error has an action.
                        Text(listOfNotNull(error.title, error.message).joinToString("\n"), action, color = MaterialTheme.colorScheme.error)
                    }
                }
            }
        }
    }
}

/**
 * An image answer's pictures in app/ui5's renderImageGrid: at least as many cells as the answer's placeholders, each of its
 * aspect ratio, shimmering while the answer is [pending]; a finished one, tapped, opens the pictures in the media pager at it,
 * each made from the user's [prompt].
 */
@Composable
private fun ImageGrid(scope: SharedTransitionScopeWrapper, prompt: String, answer: AgentMessage, pending: Boolean, onOpen: (MediaPagerArgs) -> Unit) {
    // A stored answer has only its images' urls.
    val made = answer.imageGenerationRequests.ifEmpty { answer.generatedImageUrls.map { ImageGenerationData(null, it, it, 1f, true) } }
    // The sweep flag is true if any image's renderStyle is SWEEP_FROM_TOP. A tap opens the pager
    // with every image of the grid, each paired with the prompt, starting at the tapped image.
    // indexOf returns the first equal entry, so repeated entries open at the first one.
    scope.renderImageGrid(made, made.any { it.renderStyle == DisplayMode.SWEEP_FROM_TOP }, answer.imageGenAspectRatio, answer.imageGenPlaceholderCount,
        onImageClick = { images, image -> onOpen(MediaPagerArgs(images.map { MediaItem(it.imageUrl, prompt) }, images.indexOf(image))) }, isPending = pending)
}

/** A tapped card of an answer's text: a citation opens its page ([openUri]), a searched image the media pager ([openPager]). */
private fun openCard(event: ChatEvent, openUri: (String) -> Unit, openPager: (MediaPagerArgs) -> Unit) {
    // Other ChatEvent kinds are ignored. A citation whose url can't be found opens nothing. A
    // searched image uses imageUrl, falling back to url, and opens alone at index 0. Its
    // description is the caption, else the content description, else empty.
    when (event) {
        is CitationClicked -> event.item.agentMessage?.getCitationUrl(event.cardAttachmentId)?.let(openUri)
        is SearchedImageClicked -> event.item.agentMessage?.getCardAttachment(event.imageId)?.let { card ->
            (card.imageUrl ?: card.url)?.let { openPager(MediaPagerArgs(listOf(MediaItem(it, description = card.caption ?: card.contentDescription.orEmpty())), 0)) }
        }
    }
}
