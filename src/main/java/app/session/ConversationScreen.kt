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
import app.analytics.BooleanFlag
import app.ui.media.ChartWebView
import androidx.compose.foundation.layout.height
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
import app.voice.VoiceModeBar
import app.survey.ChatSurvey
import app.survey.answerSurvey
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/**
 * The conversation page in its plainest form: the chat's rows (the user's message and the streamed answer) over an input
 * whose button sends the query (ConversationAction.Send) or stops the answer in flight (ConversationAction.Cancel); each
 * answer's actions (copy, share, regenerate) and the attachment menu with the picked files.
 */
@Composable
fun ConversationScreen(component: GrokConversationComponent, modifier: Modifier = Modifier) {
    val stack by component.childStack.subscribeAsState()
    val chat by stack.active.instance.chat.readOnlyState.collectAsState()
    val models by component.modelSelectorState.collectAsState()
    val state by component.state.collectAsState()
    val suggestions by component.searchSuggestions.state.collectAsState()
    val uriHandler = LocalUriHandler.current
    val viewModel = stack.active.instance.chat
    val chartsEnabled by produceState(false, viewModel) { value = viewModel.featureConfig.checkGate(BooleanFlag.ANDROID_CHARTJS_ENABLED) }
    // The page's errors (a share that failed) show in its snackbar host, above the input.
    val snackbars = remember { SnackbarHostState() }
    val failed = stringResource(R.string.grpc_error_general)
    LaunchedEffect(component) { component.events.collect { if (it is ShowError) snackbars.showSnackbar(failed) } }
    CompositionLocalProvider(LocalSnackbarHostState provides snackbars) { Column(modifier.imePadding()) {
        ModelSelector(models, component::onModelEvent)
        Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            chat.messages.forEachIndexed { index, item ->
                Text(item.userMessage.message, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.bodyLarge)
                // The user's message, edited: its text back in the input, sent again after its parent answer.
                if (!chat.isStreaming) TextButton({ component.onEditMessage(EditMessage(item)) }) { Text(stringResource(R.string.conversation_edit)) }
                item.agentMessage?.let { answer ->
                    // The thinking steps, then the search results the answer cites, then the answer.
                    answer.reasoningMessage?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    for (result in answer.webSearchResults) {
                        // Each cited source is a link: tapped, its page opens.
                        val open = Modifier.clickable { uriHandler.openUri(result.url) }
                        Text(result.title.ifBlank { result.url }, open, MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
                    }
                    Markdown(answer.message, ChatOptions(tablesEnabled = true), fencedCode = { language, code -> Chart(chartsEnabled, language, code) })
                    if (answer.hasRenderableContent()) ImageGrid(answer)
                    // The survey the answer carries: each answer to it is submitted (answerSurvey).
                    answer.survey?.let { ChatSurvey(it, { element, text -> stack.active.instance.chat.answerSurvey(item, element, text) }) }
                    // The answer's actions: copy it, share the conversation, and on the last answer regenerate it.
                    Row {
                        TextButton({ component.onMessageAction(index, CopyMessageActionText(item)) }) { Text(stringResource(R.string.conversation_copy)) }
                        TextButton({ component.onMessageAction(index, ShareConversation(item, chat.conversationId?.id)) }) {
                            Text(stringResource(R.string.conversation_share))
                        }
                        if (index == chat.messages.lastIndex && !chat.isStreaming) {
                            TextButton({ component.onMessageAction(index, RegenerateMessageAction(item)) }) {
                                Text(stringResource(R.string.conversation_regenerate))
                            }
                        }
                    }
                }
                // Tapping the error takes its action: retry, upgrade or log in.
                item.errorContent?.let { error ->
                    val action = Modifier.clickable(enabled = error.action != null) { component.onErrorAction(index, item) }
                    Text(listOfNotNull(error.title, error.message).joinToString("\n"), action, color = MaterialTheme.colorScheme.error)
                }
            }
            // The answer's follow-ups: tapping one sends it.
            for (suggestion in chat.suggestions) {
                val text = suggestion.text ?: continue
                TextButton({ component.onEvent(ConversationAction.Send(text)) }) { Text(text) }
            }
        }
        ConversationSnackbarHost()
        // Voice mode: started here; while on, its controls.
        VoiceModeBar(component.voiceComponent, Modifier.padding(horizontal = 8.dp))
        Attachments(component, state)
        // The typeahead's suggestions for the input's text: tapped, one fills the input.
        for (suggestion in suggestions.searchSuggestions) {
            TextButton({ component.searchSuggestions.onSearchSuggestionClicked(suggestion) }) { Text(suggestion.text) }
        }
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            if (state.isAttachmentMenuEnabled) {
                TextButton({ component.toggleAttachmentMenu(!state.isSheetVisible) }) { Text(stringResource(R.string.conversation_attach)) }
            }
            OutlinedTextField(state.message, { component.onEvent(OnQueryChanged(it)) }, Modifier.weight(1f))
            FilledIconButton(
                onClick = {
                    if (chat.isStreaming) {
                        component.onEvent(ConversationAction.Cancel)
                    } else if (state.message.isNotBlank() || state.attachments.isNotEmpty()) {
                        component.onEvent(ConversationAction.Send(state.message))
                    }
                },
                modifier = Modifier.padding(start = 8.dp),
            ) {
                Box(Modifier.size(12.dp).background(MaterialTheme.colorScheme.onPrimary, CircleShape))
            }
        }
    } }
}

/** app/ui5's renderNode rule: with charts on, a chartjs or chartjs-complete block is drawn as its chart, 300 dp high. */
@Composable
private fun Chart(enabled: Boolean, language: String, code: String): Boolean {
    if (!enabled || (language != "chartjs" && language != "chartjs-complete")) return false
    ChartWebView(code.trim(), language, true, Modifier.fillMaxWidth().height(300.dp))
    return true
}

/**
 * An image answer's pictures as app/ui5's renderImageGrid lays them out, drawn plainly: at least as many cells as the
 * answer's placeholders, two a row (an odd last one full width), each of the answer's aspect ratio; a cell whose picture
 * isn't made yet keeps its placeholder colour, a moderated one is blurred.
 */
@Composable
private fun ImageGrid(answer: AgentMessage) {
    // A stored answer has only its images' urls.
    val made = answer.imageGenerationRequests.ifEmpty { answer.generatedImageUrls.map { ImageGenerationData(null, it, it, 1f, true) } }
    val images = made + List(maxOf(0, answer.imageGenPlaceholderCount - made.size)) { null }
    Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(4.dp)) {
        for (row in images.chunked(2)) Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(6.dp)) {
            for (image in row) Box(Modifier.weight(1f).aspectRatio(answer.imageGenAspectRatio).clip(MaterialTheme.shapes.large)
                .background(MaterialTheme.colorScheme.surfaceVariant)) {
                val blur = if (image?.isModerated == true) Modifier.blur(80.dp) else Modifier
                if (!image?.imageUrl.isNullOrBlank()) AsyncImage(image!!.imageUrl, null, blur.fillMaxSize(), contentScale = ContentScale.Crop)
            }
        }
    }
}

/** The selected model's name; tapped, the models to choose from (ModelSelectorViewModel's items), one tap selects. */
@Composable
private fun ModelSelector(state: Expandable, onEvent: (ChatModelEvent) -> Unit) {
    val models = (state as? ExpandedItemsState)?.items?.values.orEmpty().filterIsInstance<ModelItem2>()
    val selected = models.firstOrNull { it.selected } ?: return
    TextButton({ onEvent(if (state.isExpanded) ChatModelEvent.Hide else ChatModelEvent.Show) }) { Text(selected.name) }
    if (state.isExpanded) {
        if ((state as ExpandedItemsState).items.values.any { it == ModelListItem.PermissionState }) {
            TextButton({ onEvent(ChatModelEvent.Upsell("")) }) { Text(stringResource(R.string.supergrok_title)) }
        }
        for (model in models.filter { it.enabled && !it.selected }) {
            TextButton({ onEvent(ChatModelEvent.Select(model.id)) }) { Text(model.name) }
        }
    }
}

/**
 * The picked files (tapped, one is removed) and, while the attachment menu is open, its three sources: photos from the
 * media picker, a PDF or image file, a photo taken with the camera into a new file (CameraLaunchCoroutine).
 */
@Composable
private fun Attachments(component: GrokConversationComponent, state: GrokConversationComponent.State) {
    val picked = { uris: List<Uri> -> component.onEvent(OnAttachmentSelected(uris.map { LocalContentUri(it.toString()) }.toSet())) }
    val media = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { picked(it) }
    val file = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let { picked(listOf(it)) } }
    val photoUri = rememberSaveable { mutableStateOf(Uri.EMPTY) }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken -> if (taken) picked(listOf(photoUri.value)) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    for (attachment in state.attachments) {
        val name = Uri.parse(attachment.fileId).lastPathSegment ?: attachment.fileId
        TextButton({ component.onEvent(OnRemoveAttachment(LocalContentUri(attachment.fileId))) }) { Text(name) }
    }
    if (state.isSheetVisible) {
        Row {
            val close = { component.toggleAttachmentMenu(false) }
            TextButton({ close(); media.launch(PickVisualMediaRequest()) }) { Text(stringResource(R.string.conversation_attach_photos)) }
            TextButton({ close(); file.launch(arrayOf("application/pdf", "image/*")) }) { Text(stringResource(R.string.conversation_attach_file)) }
            TextButton({ close(); scope.launch { CameraLaunchCoroutine(context, camera, photoUri)(this) } }) {
                Text(stringResource(R.string.conversation_attach_camera))
            }
        }
    }
}
