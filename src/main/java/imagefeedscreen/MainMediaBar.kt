package imagefeedscreen

import ai.x.grok.R
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.di3.PlaybackController
import app.feed.ActionRequirementFulfillmentEffectAction
import app.feed.OnActionRequirementEvent
import app.feed.OnCaldaZaCustomPromptSend
import app.feed.OnMediaActionClicked
import app.feed.PendingActionCleared
import app.feed.ShowAgeGate
import app.imagine.feed.ImageFeedComponent
import app.nordero.AgeVerificationSource
import app.permission.Permission
import app.player2.VideoPlayerComposables
import app.ui.menu.ModeMenuContent
import coil3.compose.AsyncImage
import survey.ui.FeedbackOption
import survey.ui.SubmitDialog
import image.api.model.ActionDialogState
import image.api.model.AgeVerificationDialog
import image.api.model.AgeVerificationFailureDialog
import image.api.model.Animate
import image.api.model.AnimateAction
import image.api.model.DisplayMode
import image.api.model.FeedbackSheetState
import image.api.model.ImagineFeatureConfig
import image.api.model.InProgressVideoState
import image.api.model.MainMedia
import image.api.model.OnPermissionResult
import image.api.model.Permissions
import image.api.model.PermissionsRequest
import image.api.model.RequestPermissions
import image.api.model.SaveAction
import image.api.model.ShareAction
import image.api.model.SubmitFeedbackAction
import image.api.model.SuccessVideoState
import image.api.model.TextFeedback

/**
 * The main media of a feed opened from an image: the image (with its video's progress while one is made) and its
 * actions (save, share, animate, a custom video prompt, upscale of a finished video, feedback in the first commit's
 * sheet, [SubmitDialog]), each checked first by the action gate, whose dialogs and permission requests are shown here. A finished video shown in its display mode
 * plays in the user's player in place of the image.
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
    val image = media.imageWithPrompt
    val video = media.findSelectedVideo()
    val finished = video as? SuccessVideoState
    val act = { action: AnimateAction -> component.handleEvent(OnMediaActionClicked(action, image, AgeVerificationSource.Lightbox, finished)) }
    Column(Modifier.testTag("main_media")) {
        val videoUrl = when (media.resolveDisplayMode()) {
            DisplayMode.HD_VIDEO -> finished?.hdVideoUrl
            DisplayMode.SD_VIDEO -> finished?.videoUrl
            DisplayMode.IMAGE -> null
        }
        if (videoUrl != null) {
            val modifier = Modifier.fillMaxWidth().aspectRatio(1f).testTag("main_video")
            videoPlayer.VideoFromUrls(videoUrl, finished?.selectedAudioUrl, null, null, null, ContentScale.Fit, modifier, playbackController)
        } else AsyncImage(image.image.localContentUri?.uriString ?: image.image.url, image.prompt, Modifier.fillMaxWidth().aspectRatio(1f))
        (video as? InProgressVideoState)?.let { LinearProgressIndicator(progress = { it.progress }, modifier = Modifier.fillMaxWidth()) }
        // With a video the first commit's selector switches the display mode (image, SD or HD video) and offers the video's options and actions.
        video?.let { app.composer.CaptureOptionsContent(true, true, media.resolveDisplayMode(), media.getAvailableDisplayModes().sorted(), { action -> if (action is AnimateAction) act(action) else component.handleEvent(action as app.feed.AppEvent) }, it, config) }
        Row {
            // Without a video the image is saved or shared here (with one, by the selector's actions above).
            if (video == null) {
                TextButton({ act(SaveAction) }) { Text(stringResource(R.string.imagine_save)) }
                TextButton({ act(ShareAction) }) { Text(stringResource(R.string.imagine_share)) }
            }
            // Animate opens the video modes (the custom one first, then the remote config's), each made from the image.
            Box {
                var modes by remember { mutableStateOf(false) }
                TextButton({ modes = true }) { Text(stringResource(R.string.imagine_animate)) }
                DropdownMenu(modes, { modes = false }) {
                    val menu = ModeMenuContent(config.caldaZaConfig, false, { modes = false }, {}, false, { act(Animate(it, finished != null)) })
                    with(menu) { Content() }
                }
            }
        }
        var videoPrompt by remember { mutableStateOf("") }
        TextField(
            videoPrompt, { videoPrompt = it }, Modifier.fillMaxWidth().testTag("video_prompt"),
            label = { Text(stringResource(R.string.imagine_video_prompt)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { component.handleEvent(OnCaldaZaCustomPromptSend(videoPrompt, image)); videoPrompt = "" }),
        )
        var feedback by remember { mutableStateOf(false) }
        TextButton({ feedback = true }) { Text(stringResource(R.string.imagine_feedback)) }
        if (feedback) SubmitDialog({ told ->
            val kind = FeedbackOption.entries.find { it.name == told } ?: TextFeedback(told)
            act(SubmitFeedbackAction(kind, FeedbackSheetState(image, AgeVerificationSource.Lightbox, finished)))
            feedback = false
        }, { feedback = false })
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
