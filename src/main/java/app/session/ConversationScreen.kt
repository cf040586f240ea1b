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
import app.analytics.BooleanFlag
import app.ui.media.ChartWebView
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
import app.voice.VoiceModeControls
import app.voice.VoiceModeOverlay
import app.voice.updateSpeakerphone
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
    // The page's errors (a share that failed) show in its snackbar host, above the input.
    val snackbars = remember { SnackbarHostState() }
    val failed = stringResource(R.string.grpc_error_general)
    LaunchedEffect(component) { component.events.collect { if (it is ShowError) snackbars.showSnackbar(failed) } }
    CompositionLocalProvider(LocalSnackbarHostState provides snackbars) { Column(modifier.imePadding()) {
        ModelSelector(models, component::onModelEvent)
        ConversationMessages(component, Modifier.weight(1f).fillMaxWidth())
        ConversationSnackbarHost()
        // Voice mode: started by its button; while on, its personalities, status and controls, and its dialogs.
        val voice = component.voiceComponent
        val voiceState by voice.voiceConnection.state.collectAsState()
        if (voiceState.config.remoteConfig.enabled) {
            VoiceModeButton({ if (it == StartVoiceAction) voice.observeState() else voice.openAppSettings() },
                voiceState.isVoiceModeOn, voiceState.microphoneMuted, true)
        }
        if (voiceState.isVoiceModeOn) Box(Modifier.weight(1f).fillMaxWidth()) {
            // A photo taken in the camera's preview joins the message's attachments.
            VoiceModeOverlay(voice, Modifier.matchParentSize()) { component.onEvent(OnAttachmentSelected(setOf(LocalContentUri(it.toString())))) }
            VoiceModeControls(voice, null, PaddingValues())
        } else {
            // Without the voice screen, the speakerphone is off.
            updateSpeakerphone(shouldChangeSpeakerphoneRoute = false)
        }
        VoiceDialogHost(voice.dialogSlot)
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
