/*
 * Draws the image feed from the component's state and turns every user input into an event for
 * component.handleEvent. State comes down from component.state. Effects from component.effects are
 * collected by separate LaunchedEffects, one for photo permission requests and one for moderation
 * snackbars. Activity-result launchers bring the picked template photo, the picked upload and the
 * permission answer back as events. One LazyGridState is shared by the grid, the
 * scroll-to-sent-prompt task, the row-count task and the end-of-feed check, so they all work from
 * the same scroll position.
 */
package imagefeedscreen

import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.di3.PlaybackController
import app.feed.AppEvent
import app.feed.CreateImagePicked
import app.feed.UploadTooltipDismissed
import app.feed.UploadTooltipShown
import app.feed.FeedMode
import app.feed.OnCaldaZaCustomPromptSend
import app.feed.OnEditedImageClicked
import app.feed.OnImageEditPromptSend
import app.feed.OnImagePromptSend
import app.feed.RateLimitEvent
import app.feed.SetCountEvent
import app.feed.StartGenerationEvent
import app.image.FlowCollectTask
import app.image.PromptLookupTask
import app.image.StartupRunTask
import app.imageedit.QuestionBody
import app.imagine.feed.ImageFeedComponent
import app.player2.VideoPlayerComposables
import app.result2.Success
import autoplay.LocalAutoPlayVideoPlayer
import coil3.SingletonImageLoader
import grok.model.GrokMedia
import ui.gallery.GalleryContent
import ui.gallery.LazyGridContent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.feed.OnLocalGalleryEvent
import app.feed.OnPhotoSelected
import app.feed.PermissionActionEffect
import app.feed.ShowImageModerationSnackbarAction
import app.ui.dialogs.showSnackbar
import image.api.model.CameraRollContinueEvent
import image.api.model.ContinueEffect
import image.api.model.GateAction
import image.api.model.FeedGroupId
import image.api.model.ImagineTemplate
import kotlinx.coroutines.launch

/**
 * The image feed: each prompt's group of images (the cached copy when there is one), a prompt field (a sent prompt's
 * group scrolled up to, an edit's images at the top), and more images asked for when the end of the feed is reached.
 */
@Composable
fun ImageFeedScreen(
    component: ImageFeedComponent,
    videoPlayer: VideoPlayerComposables,
    playbackController: PlaybackController,
    modifier: Modifier = Modifier,
) {
    // Every state change recomposes the screen.
    val state by component.state.collectAsState()
    // Empty while the groups are Loading or failed.
    val groups = (state.imageFeedState.groups as? Success)?.data.orEmpty()
    // A tapped prompt (a group's header) fills the field.
    var prompt by remember(state.promptTextToPopulate) { mutableStateOf(state.promptTextToPopulate.orEmpty()) }
    // Anything below that reads LocalAutoPlayVideoPlayer gets this player.
    CompositionLocalProvider(LocalAutoPlayVideoPlayer provides videoPlayer) {
        Column(modifier.fillMaxSize()) {
            // The rate-limit banner, shown only while the state asks for it. A tap sends
            // RateLimitEvent.
            if (state.isSuperGrokBannerVisible) {
                Button(onClick = { component.handleEvent(RateLimitEvent) }, Modifier.padding(8.dp)) {
                    Text(stringResource(R.string.grpc_error_ratelimited_free))
                }
            }
            // The one scroll state that the grid, the scroll and count tasks and the end-of-feed
            // check all read.
            val grid = rememberLazyGridState()
            // Holds the tapped template until the photo picker answers, because the answer comes
            // later in a separate callback.
            var chosenTemplate by remember { mutableStateOf<ImagineTemplate?>(null) }
            // A cancelled pick gives a null uri, and a missing template also sends nothing. Only a
            // uri together with a template becomes OnPhotoSelected.
            val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                val template = chosenTemplate
                if (uri != null && template != null) component.handleEvent(OnPhotoSelected(uri.toString(), template))
            }
            // The gallery's permission, asked when its gate says so; the system's answer is the gate's continue result.
            val requestPhotos = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // The result map is ignored. CameraRollContinueEvent makes the gate read the
                // permission itself, so a grant and a refusal both arrive here.
                component.handleEvent(OnLocalGalleryEvent(CameraRollContinueEvent))
            }
            // Acts only on a PermissionActionEffect that holds a ContinueEffect and skips every
            // other effect.
            LaunchedEffect(component) {
                component.effects.collect { effect ->
                    val action = (effect as? PermissionActionEffect)?.action
                    // Asks for every permission name that the photo-library permission lists, all
                    // at once.
                    if (action is ContinueEffect) requestPhotos.launch(action.permission.names.toTypedArray())
                }
            }
            // Kept so the snackbar text can be built inside the coroutine below.
            val context = LocalContext.current
            // The feed's snackbars: a rejected prompt's, with the prompt.
            val snackbars = remember { SnackbarHostState() }
            // A second collector on the same effects, which looks only for moderation rejections.
            LaunchedEffect(component) {
                component.effects.collect { effect ->
                    if (effect is ShowImageModerationSnackbarAction) snackbars.showSnackbar(context.getString(R.string.image_moderation_error, effect.prompt))
                }
            }
            // The grid's selected image. It starts with none.
            val focusedImage = remember { mutableStateOf<GrokMedia?>(null) }
            // The grid always gets a Success: an empty list while the groups are not loaded.
            val loaded = state.imageFeedState.groups.takeIf { it is Success } ?: Success(emptyList())
            // The feed's grid: the main media, its edits, the gallery and the templates above each prompt's group of cards.
            LazyVerticalGrid(
                GridCells.Fixed(2),
                Modifier.weight(1f).testTag("image_feed"),
                grid,
                content = LazyGridContent(
                    headerContent = {
                        Column {
                            // Shown only when the feed was opened from a media item, together with
                            // the gate's current dialog.
                            state.mainMedia?.let { MainMediaBar(component, it, state.actionRequirementState.uiState, videoPlayer, playbackController, state.config) }
                            // One block per edit. A tap on an edited image sends
                            // OnEditedImageClicked.
                            state.imageEditState?.edits?.forEach { QuestionBody(it, { image -> component.handleEvent(OnEditedImageClicked(image)) }, Modifier.padding(horizontal = 8.dp)) }
                            // The device's latest photos (while their gate is on) and the video templates, whose tapped one
                            // asks for a photo that is handed on with it (OnPhotoSelected).
                            GalleryContent(
                                state.config.showGalleryInFeed,
                                state.templates.isNotEmpty(),
                                state.localGalleryState,
                                state.templates,
                                { component.handleEvent(OnLocalGalleryEvent(it as GateAction)) },
                                { chosenTemplate = it as ImagineTemplate; pickPhoto.launch("image/*") },
                            )
                        }
                    },
                    templates = loaded,
                    scope = null,
                    loader = SingletonImageLoader.get(context),
                    onTemplateTap = { component.handleEvent(it as AppEvent) },
                    categoryName = state.editingPromptFeedGroupId?.value,
                    selectedState = focusedImage,
                    headerOffsets = remember { mutableStateOf(emptyMap()) },
                ),
            )
            // A sent prompt's group is scrolled up to once the feed holds it (its header, or where the header goes when it is
            // not on the screen); an edit's images are in the header row, at the feed's top.
            // The sent prompt, with the feed's last group when it was sent (the group it makes comes after that one).
            var sent by remember { mutableStateOf<Pair<String, FeedGroupId?>?>(null) }
            // The sent prompt's group is the last group when its prompt text matches and its id
            // differs from the last id at send time. For example, with "cat" sent while the last
            // group was A, a new last group B with prompt "cat" matches. The group A itself never
            // matches, even when it already had the prompt "cat".
            val sentGroup = groups.lastOrNull()?.takeIf { group -> sent?.let { group.prompt?.text == it.first && group.id != it.second } == true }
            // Clears sent, so sentGroup becomes null and the same group is not scrolled to again.
            val onScrolled = rememberUpdatedState { sent = null }
            // Keyed on the group id, so the scroll starts once per newly matched group. When the
            // id turns null, the effect restarts and does nothing.
            LaunchedEffect(sentGroup?.id) {
                if (sentGroup != null) PromptLookupTask(sentGroup, grid, loaded, 1, onScrolled).run()
            }
            // The furthest row of the grid on the screen is the feed's count (SetCountEvent): a sent prompt drops the images
            // past it, those the user has not scrolled to.
            val onCount = remember(component) { mutableStateOf<Any?>({ count: Int -> component.handleEvent(SetCountEvent(count)) }) }
            // Restarts only when the grid state or the callback holder changes.
            LaunchedEffect(grid, onCount) { FlowCollectTask(grid, onCount).run() }
            // onSend is not a suspend context, so the scroll after an edit is launched here.
            val scope = rememberCoroutineScope()
            // Scrolling to the end of the feed asks for more.
            val atEnd = grid.canScrollBackward && !grid.canScrollForward
            // Keyed on the group count and the last group's size, so new items that arrive while
            // the user stays at the end ask again. With no new items it does not repeat.
            LaunchedEffect(atEnd, groups.size, groups.lastOrNull()?.items?.size) {
                if (atEnd) component.handleEvent(StartGenerationEvent)
            }
            // The upload button: a picked picture opens a feed made from it. A user who has not seen its tooltip gets it above
            // the button once (UploadTooltipShown stores its seen flag); a tap on it dismisses it.
            val pickUpload = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) component.handleEvent(CreateImagePicked(uri.toString()))
            }
            // Shown only while the state says the user has not seen it.
            if (state.shouldShowImageUploadTooltip) {
                // Runs once each time the tooltip enters composition.
                LaunchedEffect(Unit) { component.handleEvent(UploadTooltipShown) }
                // The Surface's onClick sends the dismissal.
                Surface(
                    { component.handleEvent(UploadTooltipDismissed) },
                    Modifier.align(Alignment.End).padding(horizontal = 8.dp).testTag("upload_tooltip"),
                    // A plain tooltip's colours and shape.
                    shape = MaterialTheme.shapes.extraSmall,
                    color = MaterialTheme.colorScheme.inverseSurface,
                    contentColor = MaterialTheme.colorScheme.inverseOnSurface,
                ) { Text(stringResource(R.string.imagine_upload_tooltip), Modifier.padding(8.dp)) }
            }
            // The prompt field beside the upload button.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The keyboard's send action sends the prompt.
                TextField(
                    prompt,
                    { prompt = it },
                    Modifier.weight(1f).padding(8.dp).testTag("image_prompt"),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(onSend = {
                        // Over an editable image the prompt edits it (once its last edit is done); over another shown image
                        // it makes a custom video of it; collapsed, it makes new images. In prompt entry (a group's prompt
                        // being edited) it sends nothing: the edited prompt is sent from its group's header (PromptHeader).
                        val mode = state.feedMode
                        if (prompt.isNotBlank() && mode is FeedMode.ImageEdit) {
                            // While the last edit is still running, the prompt is dropped without
                            // being sent, and the field is still cleared below.
                            if (mode.isSendEnabled) {
                                // Only the edit prompt is trimmed. The other sends pass the text
                                // as typed.
                                component.handleEvent(OnImageEditPromptSend(prompt.trim()))
                                // Starts the grid task once the edit is sent.
                                scope.launch { StartupRunTask(grid).run() }
                            }
                        } else if (prompt.isNotBlank() && mode is FeedMode.VideoGeneration) {
                            // With no displayed media, nothing is sent.
                            state.displayedMedia?.let { component.handleEvent(OnCaldaZaCustomPromptSend(prompt, it.imageWithPrompt)) }
                        } else if (prompt.isNotBlank() && mode == FeedMode.Collapsed) {
                            // The false argument is passed as it stands.
                            component.handleEvent(OnImagePromptSend(prompt, false))
                            // Records the last group before the new one arrives, so the matching
                            // above can tell the new group apart.
                            sent = prompt to groups.lastOrNull()?.id
                        }
                        prompt = ""
                    }),
                )
                // Accepts any image type. A cancelled pick sends nothing.
                TextButton({ pickUpload.launch("image/*") }) { Text(stringResource(R.string.imagine_upload)) }
            }
            // Each snackbar from the moderation collector is drawn through showSnackbar.
            SnackbarHost(snackbars) { showSnackbar(it) }
        }
    }
}
