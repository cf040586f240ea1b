package imagefeedscreen

import ai.x.grok.R
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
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
import dev.chrisbanes.haze.HazeState
import horizon.SharedTransitionScopeWrapper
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
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun MainMediaBar(
    component: ImageFeedComponent,
    media: MainMedia,
    dialog: ActionDialogState?,
    videoPlayer: VideoPlayerComposables,
    playbackController: PlaybackController,
    config: ImagineFeatureConfig,
) {
    val video = media.findSelectedVideo()
    val onAction = { action: MediaAction -> if (action is AnimateAction) component.handleEvent(media.actions()(action)) }
    val onEvent = { event: MediaEvent -> if (event is AppEvent) component.handleEvent(event) }
    val state = MediaItemState(media.resolveDisplayMode(), MediaControlsState(video, media.getAvailableDisplayModes().sorted(), config))
    val blurState = remember { HazeState() }
    val overlay = remember { object : OverlayScope, OverlayContentScope {} }
    val pool = remember(videoPlayer, playbackController) { VideoPlayback(videoPlayer, playbackController) }
    CompositionLocalProvider(LocalPlayerPool provides pool) {
        SharedTransitionLayout {
            AnimatedVisibility(true) {
                val scope = SharedTransitionScopeWrapper(this@SharedTransitionLayout, this)
                Column(Modifier.testTag("main_media")) {
                    // Without a video the image is saved or shared from the top bar (with one, by the controls over it).
                    with(overlay) { showMediaCard(scope, blurState, true, media, onAction, video == null, onEvent, Modifier) }
                    mediaItemContent(scope, media, state, false, onAction, onEvent, Modifier.fillMaxWidth(), blurState)
                    with(overlay) { mediaCardSurface(scope, media, state, onAction, onEvent) }
                }
            }
        }
    }
    ActionRequirement(component, dialog)
}

/** The gate's dialog (a birth year asked, an age that does not pass, a refused permission) and its permission requests. */
@Composable
private fun ActionRequirement(component: ImageFeedComponent, dialog: ActionDialogState?) {
    val send = { event: app.feed.ActionRequirementEvent -> component.handleEvent(OnActionRequirementEvent(event)) }
    var asked by remember { mutableStateOf<PermissionsRequest?>(null) }
    val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        asked?.let { send(OnPermissionResult(results.values.all { granted -> granted }, it)) }
    }
    LaunchedEffect(component) {
        component.effects.collect { effect ->
            val pending = ((effect as? ActionRequirementFulfillmentEffectAction)?.effect as? RequestPermissions)?.pendingAction ?: return@collect
            asked = pending
            request.launch(pending.missingPermissions.mapNotNull { (it as Permission).nameOrNull }.toTypedArray())
        }
    }
    val clear = { send(PendingActionCleared) }
    when (dialog) {
        is AgeVerificationDialog -> {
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
