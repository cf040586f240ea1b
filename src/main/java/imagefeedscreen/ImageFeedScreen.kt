package imagefeedscreen

import ai.x.grok.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.di3.PlaybackController
import app.feed.FeedMode
import app.feed.OnImageEditPromptSend
import app.feed.OnImagePromptSend
import app.feed.OnMediaActionClicked
import app.feed.OnMediaItemClicked
import app.nordero.AgeVerificationSource
import image.api.model.LikeAction
import image.api.model.UnlikeAction
import app.feed.RateLimitEvent
import app.feed.StartGenerationEvent
import app.imagine.feed.ImageFeedComponent
import app.player2.VideoPlayerComposables
import app.result2.Success
import autoplay.LocalAutoPlayVideoPlayer
import grok.model.GrokMedia
import image.api.model.Animate
import image.api.model.FailedVideoState
import image.api.model.SuccessVideoState
import ai.x.grok.image.ui.internal.FeedItemContent

/**
 * The image feed: each prompt's group of images (the cached copy when there is one), a prompt field, and
 * more images asked for when the end of the feed is reached.
 */
@Composable
fun ImageFeedScreen(
    component: ImageFeedComponent,
    videoPlayer: VideoPlayerComposables,
    playbackController: PlaybackController,
    modifier: Modifier = Modifier,
) {
    val state by component.state.collectAsState()
    val groups = (state.imageFeedState.groups as? Success)?.data.orEmpty()
    var prompt by remember { mutableStateOf(state.promptTextToPopulate.orEmpty()) }
    CompositionLocalProvider(LocalAutoPlayVideoPlayer provides videoPlayer) {
        Column(modifier.fillMaxSize()) {
            if (state.isSuperGrokBannerVisible) {
                Button(onClick = { component.handleEvent(RateLimitEvent) }, Modifier.padding(8.dp)) {
                    Text(stringResource(R.string.grpc_error_ratelimited_free))
                }
            }
            val scroll = rememberScrollState()
            var focusedImage by remember { mutableStateOf<GrokMedia?>(null) }
            var shown = 0
            Column(Modifier.weight(1f).verticalScroll(scroll).testTag("image_feed")) {
                state.mainMedia?.let { MainMediaBar(component, it, state.actionRequirementState.uiState, videoPlayer, playbackController, state.config) }
                state.imageEditState?.let { ImageEdits(component, it) }
                Templates(component, state.templates)
                groups.forEach { group ->
                    group.prompt?.let { header ->
                        // A rejected prompt is shown in the error colour; it brings no images.
                        val color = if (header.isQueryRejected) MaterialTheme.colorScheme.error else Color.Unspecified
                        Text(header.text, Modifier.padding(8.dp), color = color)
                    }
                    group.items.chunked(2).forEach { row ->
                        Row {
                            row.forEach { item ->
                                val index = shown++
                                Box(Modifier.weight(1f).padding(2.dp)) {
                                    // A tapped image opens its own feed (more of its prompt) above this one; the card's
                                    // retry animates it (again, after a failed video).
                                    FeedItemContent(
                                        item,
                                        { component.handleEvent(OnMediaItemClicked(it)) },
                                        { action, _ ->
                                            val video = item.videoState
                                            item.localImage?.let { image ->
                                                component.handleEvent(OnMediaActionClicked(action ?: Animate(null, video is FailedVideoState), image, AgeVerificationSource.Feed, video as? SuccessVideoState))
                                            }
                                        },
                                        focusedImage,
                                        { focusedImage = it },
                                        index,
                                        "imagine_feed",
                                        Modifier,
                                    )
                                    // Like and unlike, checked first like every action on an image.
                                    if (item.image != null) Checkbox(item.isLiked, { liked ->
                                        val action = if (liked) LikeAction else UnlikeAction
                                        component.handleEvent(OnMediaActionClicked(action, item.localImage!!, AgeVerificationSource.Feed, null))
                                    }, Modifier.align(Alignment.TopStart))
                                }
                            }
                        }
                    }
                }
            }
            // Scrolling to the end of the feed asks for more.
            val atEnd = scroll.maxValue in 1..scroll.value
            LaunchedEffect(atEnd, groups.size, groups.lastOrNull()?.items?.size) {
                if (atEnd) component.handleEvent(StartGenerationEvent)
            }
            if (state.config.showGalleryInFeed) LocalGallery(component, state.localGalleryState)
            // The keyboard's send action sends the prompt.
            TextField(
                prompt,
                { prompt = it },
                Modifier.fillMaxWidth().padding(8.dp).testTag("image_prompt"),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = {
                    // Over an editable image the prompt edits it (once its last edit is done); else it makes new images.
                    val mode = state.feedMode
                    if (prompt.isNotBlank() && mode is FeedMode.ImageEdit) {
                        if (mode.isSendEnabled) component.handleEvent(OnImageEditPromptSend(prompt))
                    } else if (prompt.isNotBlank()) component.handleEvent(OnImagePromptSend(prompt, false))
                    prompt = ""
                }),
            )
        }
    }
}
