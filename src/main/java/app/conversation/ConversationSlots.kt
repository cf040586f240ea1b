/*
 * Builds the conversation page's slots: its effects, top bar, body, chat child, title, and the
 * bottom input bar with its attachments. Each slot reads the component's flows with collectAsState
 * or subscribeAsState and recomposes when they update. User input goes back only as calls on the
 * component, mostly onEvent with a ConversationAction or a session event. ConversationBody merges
 * two paddings before the content draws. The bottom bar reads the active stack child's chat to
 * tell whether an answer is streaming, which switches its button between sending and cancelling.
 */
package app.conversation

import ai.x.grok.R
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.capture.CameraLaunchCoroutine
import app.conversation.ui.ConversationContent
import app.conversation.ui.ConversationSnackbarHost
import app.conversation.ui.ConversationTopBar
import app.conversation.ui.EditingBanner
import app.core.ExpandedItemsState
import app.core.ModelItem
import app.core.ModelItem2
import app.layout.InsetPadding
import app.modelselector.ChatModelEvent
import app.session.ConversationAction
import app.session.ConversationConfig
import app.session.ConversationMessages
import app.session.GrokConversationComponent
import app.session.OnAttachmentSelected
import app.session.OnQueryChanged
import app.session.OnRemoveAttachment
import app.theme.AppScreenScope
import app.theme.LocalSnackbarHostState
import app.theme.appTypography
import app.voice.State
import app.voice.VoiceModeButton
import app.voice.updateSpeakerphone
import chat.ShowError
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import dev.chrisbanes.haze.HazeState
import grok.model.LocalContentUri
import horizon.SharedTransitionScopeWrapper
import kotlinx.coroutines.launch

/** The conversation page's component: the first commit's page names it so; in the build it is [GrokConversationComponent]. */
typealias ConversationComponent = GrokConversationComponent

/** A child of the conversation's stack drawn over the chat (its title then shows no model); the stack in the build holds the chat alone. */
interface OverlayChild

/** The page goes lights-out (dark, with white content) while a voice session is on. */
val State.lightsOut: Boolean
    get() = isVoiceModeOn

/** The page's events: a share that failed shows its error in the page's snackbar. */
@Composable
fun BindConversationEffects(component: ConversationComponent) {
    // This host state is the one ConversationSnackbarHost draws from, so the messages shown here
    // appear in the bottom bar.
    val snackbars = LocalSnackbarHostState.current
    // The text is resolved during composition, so the collector needs no context; every failure
    // shows this same general text.
    val failed = stringResource(R.string.grpc_error_general)
    // Keyed on component, so a new component cancels the old collection and starts one on the new
    // component's events. showSnackbar suspends until the snackbar is dismissed, so the next event
    // is not collected until then. Events other than ShowError are ignored.
    LaunchedEffect(component) { component.events.collect { if (it is ShowError) snackbars.showSnackbar(failed) } }
}

@Composable
fun ConversationTopBarSlot(hazeState: HazeState, component: ConversationComponent, compact: Boolean) {
    // Draws the page's top bar with the same haze state the screen also passes to the body.
    ConversationTopBar(hazeState, component)
}

/** The page's content inside the scaffold's bars ([innerPadding]) and the host's own [contentPadding]. */
@Composable
fun ConversationBody(
    innerPadding: PaddingValues,
    contentPadding: PaddingValues,
    scope: AppScreenScope,
    hazeState: HazeState,
    component: ConversationComponent,
) {
    // Start and end need the layout direction, because in right-to-left layouts start is the right
    // edge. Both paddings are resolved with the same direction before being summed.
    val direction = LocalLayoutDirection.current
    // Each side is the sum of both paddings. For example, a 64dp top from the scaffold plus an 8dp
    // content top gives 72dp at the top.
    val padding = PaddingValues(
        start = innerPadding.calculateStartPadding(direction) + contentPadding.calculateStartPadding(direction),
        top = innerPadding.calculateTopPadding() + contentPadding.calculateTopPadding(),
        end = innerPadding.calculateEndPadding(direction) + contentPadding.calculateEndPadding(direction),
        bottom = innerPadding.calculateBottomPadding() + contentPadding.calculateBottomPadding(),
    )
    // ConversationContent is an AppScreenScope extension, so with() brings the scope into reach
    // for the call.
    with(scope) { ConversationContent(hazeState, padding, component, Modifier.fillMaxSize()) }
}

/**
 * The stack's chat: the conversation's rows, in a shared-transition scope whose pictures (app/ui5's renderImageGrid) are
 * shared with the media pager they open.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ConversationChild(
    child: Child.Created<ConversationConfig, GrokConversationComponent.Child>,
    component: ConversationComponent,
    padding: InsetPadding,
    hazeState: HazeState,
    scope: AppScreenScope,
) {
    // SharedTransitionLayout supplies the SharedTransitionScope half of the wrapper.
    SharedTransitionLayout {
        // Always visible, so it never animates out. It only supplies the AnimatedVisibilityScope
        // that the wrapper pairs with the layout's scope.
        AnimatedVisibility(true) {
            // The padding follows fillMaxSize, so it insets the messages within the full area.
            ConversationMessages(component, SharedTransitionScopeWrapper(this@SharedTransitionLayout, this), Modifier.fillMaxSize().padding(padding))
        }
    }
}

/** The selected model, drawn by the first commit's ModelItem; tapped (while it is enabled), the model selector opens (or closes). */
@Composable
fun ConversationTitle(
    component: ConversationComponent,
    showsOverlay: Boolean,
    contentColor: Color,
    conversationState: GrokConversationComponent.State,
) {
    val models by component.modelSelectorState.collectAsState()
    // A model state that is not an ExpandedItemsState, or one with no selected ModelItem2, gives
    // null. If several items are marked as selected, the first one wins.
    val selected = (models as? ExpandedItemsState)?.items?.values.orEmpty().filterIsInstance<ModelItem2>().firstOrNull { it.selected }
    // Nothing is drawn without a selection or while an overlay child is active, which leaves the
    // title slot empty.
    if (selected == null || showsOverlay) return
    ModelItem(selected.name, selected.mode, isSelected = true, isEnabled = selected.enabled, showBadge = false, isPrimary = false,
        modifier = Modifier, textStyle = appTypography().body, color = contentColor) {
        // Tapping toggles the selector: an expanded selector gets Hide, and a collapsed one gets
        // Show.
        component.onModelEvent(if (models.isExpanded) ChatModelEvent.Hide else ChatModelEvent.Show)
    }
}

/** Shown while a message is edited: the next send goes after its parent answer; cancelled, the input empties. */
@Composable
fun EditingIndicator(onEditDismissed: () -> Unit) {
    // The text takes the remaining width through weight, which pushes the cancel button to the
    // end.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.conversation_editing), Modifier.weight(1f), style = MaterialTheme.typography.labelMedium)
        TextButton(onEditDismissed) { Text(stringResource(android.R.string.cancel)) }
    }
}

/**
 * The page's input: its snackbar, the editing banner, the picked files and the attachment menu, the typeahead's
 * suggestions, and the text field whose button sends the query (ConversationAction.Send) or stops the answer in flight
 * (ConversationAction.Cancel).
 */
@Composable
fun ConversationBottomBarSlot(component: ConversationComponent, hazeState: HazeState) {
    // The stack is read only to reach the active child's chat state below.
    val stack by component.childStack.subscribeAsState()
    // Only isStreaming is read from the chat state; it turns the send button into a cancel button.
    val chat by stack.active.instance.chat.readOnlyState.collectAsState()
    val state by component.state.collectAsState()
    val suggestions by component.searchSuggestions.state.collectAsState()
    Column(Modifier.imePadding()) {
        ConversationSnackbarHost()
        // Voice mode: started by its button (its layers are the content's); without it, the speakerphone is off.
        val voice = component.voiceComponent
        val voiceState by voice.voiceConnection.state.collectAsState()
        // The voice button appears only while the remote config enables voice mode.
        if (voiceState.config.remoteConfig.enabled) {
            // StartVoiceAction calls observeState; any other action from the button calls
            // openAppSettings.
            VoiceModeButton({ if (it == StartVoiceAction) voice.observeState() else voice.openAppSettings() },
                voiceState.isVoiceModeOn, voiceState.microphoneMuted, true)
        }
        // This call runs during composition, so it repeats on every recomposition while voice mode
        // is off.
        if (!voiceState.isVoiceModeOn) updateSpeakerphone(shouldChangeSpeakerphoneRoute = false)
        // The banner is visible exactly while the state holds a parent response id, and its cancel
        // sends EditDismissed.
        EditingBanner(state.parentResponseId != null, { component.onEvent(ConversationAction.EditDismissed) })
        Attachments(component, state)
        // The typeahead's suggestions for the input's text: tapped, one fills the input.
        for (suggestion in suggestions.searchSuggestions) {
            // Each suggestion gets its own button, in the order the suggestion state lists them.
            TextButton({ component.searchSuggestions.onSearchSuggestionClicked(suggestion) }) { Text(suggestion.text) }
        }
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            if (state.isAttachmentMenuEnabled) {
                // The argument is the inverse of the current visibility, so the same button both
                // opens and closes the menu.
                TextButton({ component.toggleAttachmentMenu(!state.isSheetVisible) }) { Text(stringResource(R.string.conversation_attach)) }
            }
            // The field shows state.message. Each keystroke goes to the component as
            // OnQueryChanged, so the text changes only once the state comes back updated.
            OutlinedTextField(state.message, { component.onEvent(OnQueryChanged(it)) }, Modifier.weight(1f))
            FilledIconButton(
                onClick = {
                    if (chat.isStreaming) {
                        // Streaming takes precedence: while an answer streams, the button cancels
                        // it, whatever has been typed.
                        component.onEvent(ConversationAction.Cancel)
                    } else if (state.message.isNotBlank() || state.attachments.isNotEmpty()) {
                        // Sending needs non-blank text or at least one attachment. For example,
                        // with only spaces typed and no files, a tap does nothing. When something
                        // is sent, the message goes as it stands, spaces included.
                        component.onEvent(ConversationAction.Send(state.message))
                    }
                },
                modifier = Modifier.padding(start = 8.dp),
            ) {
                // The button's content is a small filled circle in the onPrimary color, and it
                // looks the same whether the button sends or cancels.
                Box(Modifier.size(12.dp).background(MaterialTheme.colorScheme.onPrimary, CircleShape))
            }
        }
    }
}

/**
 * The picked files (tapped, one is removed) and, while the attachment menu is open, its three sources: photos from the
 * media picker, a PDF or image file, a photo taken with the camera into a new file (CameraLaunchCoroutine).
 */
@Composable
private fun Attachments(component: GrokConversationComponent, state: GrokConversationComponent.State) {
    // All three sources end here. Each URI becomes a LocalContentUri of its string form, and they
    // are gathered into a set, so a URI picked twice in one batch counts once.
    val picked = { uris: List<Uri> -> component.onEvent(OnAttachmentSelected(uris.map { LocalContentUri(it.toString()) }.toSet())) }
    // Cancelling the multi-picker yields an empty list, which still sends OnAttachmentSelected
    // with an empty set.
    val media = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { picked(it) }
    // OpenDocument gives null on cancel, and then nothing is sent.
    val file = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let { picked(listOf(it)) } }
    // Saveable, so the camera's target URI outlives activity recreation while the camera is in
    // front. It starts as Uri.EMPTY.
    val photoUri = rememberSaveable { mutableStateOf(Uri.EMPTY) }
    // TakePicture reports only success or failure. On success the photo is taken from photoUri; a
    // false result adds nothing.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken -> if (taken) picked(listOf(photoUri.value)) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    for (attachment in state.attachments) {
        // The label is the URI's last path segment, so a/b/photo.jpg shows photo.jpg. When there
        // is no segment, the whole id is shown.
        val name = Uri.parse(attachment.fileId).lastPathSegment ?: attachment.fileId
        // The attachment is removed by the same fileId, wrapped back into a LocalContentUri.
        TextButton({ component.onEvent(OnRemoveAttachment(LocalContentUri(attachment.fileId))) }) { Text(name) }
    }
    // The three sources show only while the sheet flag is set.
    if (state.isSheetVisible) {
        Row {
            // Each source closes the menu before launching, so the menu is already shut when the
            // picker returns.
            val close = { component.toggleAttachmentMenu(false) }
            TextButton({ close(); media.launch(PickVisualMediaRequest()) }) { Text(stringResource(R.string.conversation_attach_photos)) }
            // The file picker accepts PDFs and any image type.
            TextButton({ close(); file.launch(arrayOf("application/pdf", "image/*")) }) { Text(stringResource(R.string.conversation_attach_file)) }
            // The camera launch runs in the composition's coroutine scope, which is cancelled if
            // this composable leaves the composition.
            TextButton({ close(); scope.launch { CameraLaunchCoroutine(context, camera, photoUri)(this) } }) {
                Text(stringResource(R.string.conversation_attach_camera))
            }
        }
    }
}
