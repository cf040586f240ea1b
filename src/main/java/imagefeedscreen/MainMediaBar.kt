/*
 * Draws the main media of a feed opened from an image: its top bar, the action sheet, its body and
 * the surface over it. It also shows the action gate's dialogs and permission requests. Media
 * actions of the AnimateAction kind are turned into events by media.actions(), and AppEvent events
 * go straight to component.handleEvent. Both the action sheet and the gate collect
 * component.effects on their own, each waiting for its own effect type. The dialog shown comes
 * from the state the caller passes in, so this code closes a dialog only by sending
 * PendingActionCleared.
 */
package imagefeedscreen

import ai.x.grok.R
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.di3.PlaybackController
import app.feed.ActionRequirementFulfillmentEffectAction
import app.feed.AppEvent
import app.feed.OnActionRequirementEvent
import app.feed.PendingActionCleared
import app.feed.ShowAgeGate
import app.imagine.feed.ImageFeedComponent
import app.permission.Permission
import app.player2.VideoPlayerComposables
import app.ui.media.mediaCardSurface
import app.ui.media.mediaItemContent
import app.ui.media.showMediaCard
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.collectAsState
import app.feed.OnMediaActionClicked
import app.feed.StartGenerationEvent
import app.gating.OpenActionSheet
import app.result2.Success
import app.ui.menu.DropdownMenuContent
import image.api.model.ActionSheetTarget
import image.api.model.Animate
import image.api.model.SaveAction
import image.api.model.ShareAction
import imagine.ModeRow
import mediaitem.isBlurred
import dev.chrisbanes.haze.HazeState
import image.api.model.ActionDialogState
import image.api.model.AgeVerificationDialog
import image.api.model.AgeVerificationFailureDialog
import image.api.model.AnimateAction
import image.api.model.ImagineFeatureConfig
import image.api.model.MainMedia
import image.api.model.OnPermissionResult
import image.api.model.Permissions
import image.api.model.PermissionsRequest
import image.api.model.RequestPermissions
import mediacontrols.MediaControlsState
import mediaitem.MediaItemState
import mediaitem.actions
import model.MediaAction
import model.MediaEvent
import overlay.OverlayContentScope
import overlay.OverlayScope
import playback.VideoPlayback
import playerpool.LocalPlayerPool

/**
 * The main media of a feed opened from an image, drawn by the first commit's main media (app/ui/media): its top bar,
 * its body (the image, or its selected video in its display mode played in the user's player, with the controls and
 * a video's progress over it) and its sheet (the video generations, animate, a custom video prompt, feedback). Each
 * action is checked first by the action gate, whose dialogs and permission requests are shown here.
 */
@Composable
fun MainMediaBar(
    component: ImageFeedComponent,
    media: MainMedia,
    dialog: ActionDialogState?,
    videoPlayer: VideoPlayerComposables,
    playbackController: PlaybackController,
    config: ImagineFeatureConfig,
) {
    // Null when no video is selected, which also moves save and share to the top bar below.
    val video = media.findSelectedVideo()
    // Only AnimateAction values become events. Any other MediaAction is dropped.
    val onAction = { action: MediaAction -> if (action is AnimateAction) component.handleEvent(media.actions()(action)) }
    // Events that are not AppEvent are dropped.
    val onEvent = { event: MediaEvent -> if (event is AppEvent) component.handleEvent(event) }
    // The modes are sorted so the controls list them in the same order each time.
    val state = MediaItemState(media.resolveDisplayMode(), MediaControlsState(video, media.getAvailableDisplayModes().sorted(), config))
    // One blur state, remembered, shared by the top bar and the body.
    val blurState = remember { HazeState() }
    // A single remembered object serves as both scopes for the top bar and the surface.
    val overlay = remember { object : OverlayScope, OverlayContentScope {} }
    // Rebuilt only when the player or the playback controller changes.
    val pool = remember(videoPlayer, playbackController) { VideoPlayback(videoPlayer, playbackController) }
    // The feed has no shared transition around it (its cards get none either), so the main media is given no scope.
    CompositionLocalProvider(LocalPlayerPool provides pool) {
        Column(Modifier.testTag("main_media")) {
            // Without a video the image is saved or shared from the top bar (with one, by the controls over it).
            with(overlay) { showMediaCard(null, blurState, true, media, onAction, video == null, onEvent, Modifier) }
            // Closed until the gate sends OpenActionSheet.
            ActionSheet(component, media)
            mediaItemContent(null, media, state, false, onAction, onEvent, Modifier.fillMaxWidth(), blurState)
            with(overlay) { mediaCardSurface(null, media, state, onAction, onEvent) }
        }
    }
    // Placed outside the column so its dialogs do not take part in the media's layout.
    ActionRequirement(component, dialog)
}

/**
 * The action sheet that the gate opens for an image ([OpenActionSheet]): the first commit's image menu. Its rows are handed
 * on for the sheet's image: animate (a redo once it has a video) and download and share through the gate, generate (or,
 * once the feed holds images, regenerate) as the feed's generation; delete has no handler in the tree and only closes.
 */
@Composable
private fun ActionSheet(component: ImageFeedComponent, media: MainMedia) {
    // Null means the sheet is closed. Opening it stores the item it was opened for.
    var sheet by remember { mutableStateOf<ActionSheetTarget?>(null) }
    // Ignores every effect except OpenActionSheet.
    LaunchedEffect(component) { component.effects.collect { if (it is OpenActionSheet) sheet = it.target } }
    // Read only to learn whether the feed holds any images yet.
    val feed by component.state.collectAsState()
    Box {
        // Open exactly while a target is stored. Dismissing it clears the target.
        DropdownMenu(sheet != null, { sheet = null }) {
            // Draws nothing when no target is stored, such as in a frame while the menu is
            // closing.
            val target = sheet ?: return@DropdownMenu
            // Every gated row is sent with the target's image, source and video, not with the main
            // media's.
            val act = { action: AnimateAction -> component.handleEvent(OnMediaActionClicked(action, target.imageWithPrompt, target.source, target.videoState)) }
            val onSelect = { row: ModeRow ->
                when (row) {
                    is ModeRow.SaveImage.Animate -> act(Animate(row.mode, target.videoState != null))
                    // Both rows start the feed's generation the same way.
                    ModeRow.SaveImage.Generate, ModeRow.Regenerate -> component.handleEvent(StartGenerationEvent)
                    ModeRow.Download -> act(SaveAction)
                    ModeRow.Share -> act(ShareAction)
                    ModeRow.Delete -> Unit
                }
            }
            // Animate waits for a picked image's upload (its badge blocks actions); generate is regenerate once the feed holds images.
            val hasImages = (feed.imageFeedState.groups as? Success)?.data.orEmpty().isNotEmpty()
            // The second flag is false while the media is blurred. The last one switches generate
            // to regenerate.
            with(DropdownMenuContent(onSelect, { sheet = null }, !media.isBlurred, hasImages)) { invoke() }
        }
    }
}

/** The gate's dialog (a birth year asked, an age that does not pass, a refused permission) and its permission requests. */
@Composable
private fun ActionRequirement(component: ImageFeedComponent, dialog: ActionDialogState?) {
    // Wraps each gate event in OnActionRequirementEvent.
    val send = { event: app.feed.ActionRequirementEvent -> component.handleEvent(OnActionRequirementEvent(event)) }
    // Holds the request between launching the system dialog and getting its answer.
    var asked by remember { mutableStateOf<PermissionsRequest?>(null) }
    val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        asked?.let { send(OnPermissionResult(results.values.all { granted -> granted }, it)) }
    }
    LaunchedEffect(component) {
        component.effects.collect { effect ->
            val pending = ((effect as? ActionRequirementFulfillmentEffectAction)?.effect as? RequestPermissions)?.pendingAction ?: return@collect
            // Stored before the launch so the result callback can find it.
            asked = pending
            // Permissions with no name are left out of the request.
            request.launch(pending.missingPermissions.mapNotNull { (it as Permission).nameOrNull }.toTypedArray())
        }
    }
    // Sent by every dialog's dismiss and confirm path.
    val clear = { send(PendingActionCleared) }
    // One branch for each kind of gate dialog. Null shows nothing.
    when (dialog) {
        is AgeVerificationDialog -> {
            // The typed birth year. It starts empty each time this dialog enters composition.
            var year by remember { mutableStateOf("") }
            AlertDialog(
                onDismissRequest = clear,
                confirmButton = {
                    TextButton({ year.toIntOrNull()?.let { send(ShowAgeGate(it)); clear() } }) { Text(stringResource(R.string.imagine_continue)) }
                },
                text = { TextField(year, { year = it }, Modifier.testTag("birth_year"), label = { Text(stringResource(R.string.imagine_birth_year)) }) },
            )
        }
        is AgeVerificationFailureDialog, is Permissions -> AlertDialog(
            onDismissRequest = clear,
            confirmButton = { TextButton(clear) { Text(stringResource(R.string.imagine_continue)) } },
            text = { Text(stringResource(if (dialog is Permissions) R.string.imagine_permission_denied else R.string.imagine_age_failed)) },
        )
        null -> Unit
    }
}
