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
import app.markdown2.ChatOptions
import app.markdown2.Markdown
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import app.theme.appColors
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
import app.util.CitedPostCard
import app.messageactions.AnswerActionMenu
import app.messageactions.EditCopyMessageMenu
import app.messageactions.RegenerateAction
import app.messageactions.ShareAction
import app.ui5.ComposeBlocks
import app.survey.answerSurvey
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import app.ui5.appendNodeToBuilder
import app.ui5.renderChatItem
import app.ui5.renderImageGrid
import chat.ChatEvent
import chat.CitationClicked
import chat.DisplayMode
import chat.SearchedImageClicked
import horizon.SharedTransitionScopeWrapper
import app.ui5.renderNode
import app.ui5.renderReasoningItem
import com.halilibo.richtext.ui.RichTextScope
import render.model.AstFencedCodeBlock
import render.model.AstNode
import render.model.AstNodeLinks

/**
 * The conversation's rows: the user's message and the streamed answer (its thinking, deep search summary, markdown with
 * inline citations, code and charts, and pictures, drawn by app/ui5's renderers; its cited sources and survey), each
 * answer's actions (copy, share, regenerate), the error's action and the answer's follow-ups. [scope] is the shared-transition
 * scope of the answer's pictures.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
@Composable
fun ConversationMessages(component: GrokConversationComponent, scope: SharedTransitionScopeWrapper, modifier: Modifier = Modifier) {
    val stack by component.childStack.subscribeAsState()
    val chat by stack.active.instance.chat.readOnlyState.collectAsState()
    val uriHandler = LocalUriHandler.current
    val viewModel = stack.active.instance.chat
    val chartsEnabled by produceState(false, viewModel) { value = viewModel.featureConfig.checkGate(BooleanFlag.ANDROID_CHARTJS_ENABLED) }
Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        chat.messages.forEachIndexed { index, item ->
            Text(item.userMessage.message, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.bodyLarge)
            // The user's message's menu, shown once no answer streams: Edit puts its text back in the input (sent again after its
            // parent answer), Copy copies it.
            EditCopyMessageMenu({ component.onEditMessage(EditMessage(item)) }, { component.onMessageAction(index, CopyMessageActionText(item.copy(agentMessage = null))) }, !chat.isStreaming, true)
            item.agentMessage?.let { answer ->
                // The thinking steps, then the search results the answer cites, then the answer.
                // Its thinking (renderReasoningItem): "Thinking" with the streamed reasoning's tail, then "Thought for" its time;
                // tapped, the whole reasoning opens or closes.
                renderReasoningItem(answer, selectable = false, showCitations = false, animate = true, onToggleExpand = {
                    viewModel.updateMessage(item) { it.copy(agentMessage = it.agentMessage?.let { a -> a.copy(reasoningOpen = !a.reasoningOpen) }) }
                })
                // A deep search's summary, while the answer has no text of its own.
                renderChatItem(answer, maxHeight = 400.dp)
                for (result in answer.webSearchResults) {
                    // Each cited source is a link: tapped, its page opens.
                    val open = Modifier.clickable { uriHandler.openUri(result.url) }
                    Text(result.title.ifBlank { result.url }, open, MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
                }
                for (post in answer.xSearchResults) CitedPostCard(post)
                // Its citations and searched images inline (appendNodeToBuilder): a tapped citation opens its page, a tapped image
                // the media pager.
                val onCard = { event: ChatEvent -> openCard(event, uriHandler::openUri, component::onMediaPagerOpened) }
                Markdown(answer.message, ChatOptions(tablesEnabled = true), appendNode = { _, node, text, default -> appendNodeToBuilder(item, onCard, node, text, default) },
                    fencedCode = { language, code -> with(RichTextScope) { renderNode(AstNode(AstFencedCodeBlock(language, code), AstNodeLinks()), chartsEnabled, appColors().isDark, false) } })
                if (answer.hasRenderableContent()) ImageGrid(scope, item.userMessage.message, answer, chat.isStreaming && index == chat.messages.lastIndex, component::onMediaPagerOpened)
                // The survey the answer carries: each answer to it is submitted (answerSurvey).
                answer.survey?.let { SurveyStepContent(it, { element, value -> stack.active.instance.chat.answerSurvey(item, element, value) }) }
                // The answer's menu: copy it, share the conversation, and on the last answer regenerate it.
                AnswerActionMenu(index == chat.messages.lastIndex && !chat.isStreaming) { action ->
                    component.onMessageAction(index, when (action) {
                        RegenerateAction -> RegenerateMessageAction(item)
                        ShareAction -> ShareConversation(item, chat.conversationId?.id)
                        else -> CopyMessageActionText(item)
                    })
                }
            }
            // Tapping the error takes its action: retry, upgrade or log in.
            item.errorContent?.let { error ->
                val action = Modifier.clickable(enabled = error.action != null) { component.onErrorAction(index, item) }
                Text(listOfNotNull(error.title, error.message).joinToString("\n"), action, color = MaterialTheme.colorScheme.error)
            }
        }
        // The answer's follow-ups: tapping one sends it, a long press offers to copy it.
        for (suggestion in chat.suggestions) {
            val text = suggestion.text ?: continue
            ComposeBlocks.PromptButton(text, { component.onEvent(ConversationAction.Send(text)) }, Modifier.padding(top = 8.dp))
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
    scope.renderImageGrid(made, made.any { it.renderStyle == DisplayMode.SWEEP_FROM_TOP }, answer.imageGenAspectRatio, answer.imageGenPlaceholderCount,
        onImageClick = { images, image -> onOpen(MediaPagerArgs(images.map { MediaItem(it.imageUrl, prompt) }, images.indexOf(image))) }, isPending = pending)
}

/** A tapped card of an answer's text: a citation opens its page ([openUri]), a searched image the media pager ([openPager]). */
private fun openCard(event: ChatEvent, openUri: (String) -> Unit, openPager: (MediaPagerArgs) -> Unit) {
    when (event) {
        is CitationClicked -> event.item.agentMessage?.getCitationUrl(event.cardAttachmentId)?.let(openUri)
        is SearchedImageClicked -> event.item.agentMessage?.getCardAttachment(event.imageId)?.let { card ->
            (card.imageUrl ?: card.url)?.let { openPager(MediaPagerArgs(listOf(MediaItem(it, description = card.caption ?: card.contentDescription.orEmpty())), 0)) }
        }
    }
}
