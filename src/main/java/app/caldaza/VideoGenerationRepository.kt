package app.caldaza

import ai.x.grok.image.work.VideoGenerationWorker
import app.analytics.Analytics
import android.os.Build
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.workDataOf
import app.media.post.AnimateMode
import app.media.post.ImageWithPrompt
import app.flow2.PresetFeedRepository
import image.api.model.Animate
import image.api.model.ImageResult
import image.api.model.InProgressVideoState
import image.api.model.VideoGenerations
import grok.model.GrokUserId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.serialization.json.Json
import app.like.GrokMediaLikeRepository
import logging.Logger
import app.grok.chat.MediaGateway
import video.gen.work.VideoGenerationError
import video.gen.work.VideoGenerationInput
import workmanager.WorkManagerWrapper
import java.util.UUID

/**
 * Holds one VideoGenerations entry per content id. The preset feed's remote generations and the
 * work updates (local generations) each merge their own list into it.
 */
class VideoGenerationRepository(
    private val coroutineScope: CoroutineScope,
    private val coroutineContext: CoroutineDispatcher,
    likeRepository: GrokMediaLikeRepository,
    feedRepository: PresetFeedRepository,
    service: CaldaZaChatRepository,
    private val workManager: WorkManagerWrapper,
    private val user: GrokUserId,
    internal val mediaGateway: MediaGateway,
    internal val analytics: Analytics,
) {

    companion object

    /**
     * Keys are image URLs for feed presets and generations.
     */
    private val _videoGenerationStates = MutableStateFlow<Map<String, VideoGenerations>>(emptyMap())

    val videoGenerationStates: StateFlow<Map<String, VideoGenerations>> =
        _videoGenerationStates.asStateFlow()

    /** Failed generations and upscales, for the screens to show. */
    internal val errors = MutableSharedFlow<VideoGenerationError>()

    /** The animations the user starts, by their picture's prompt (the media library's events). */
    val statusFlow = MutableSharedFlow<ImageResult>(extraBufferCapacity = 8)

    private val workObserver: VideoGenerationWorkObserver =
        VideoGenerationWorkObserver(
            service = service,
            workManager = workManager,
            parentCoroutineScope = coroutineScope,
            parentCoroutineDispatcher = coroutineContext,
            updateEmitter = errors::emit,
        )

    init {
        // The feed's items carry the server's generations of each image; they go first, so for a
        // duplicate the feed's version replaces the stored one.
        (coroutineScope + coroutineContext).launch {
            feedRepository.feedState.collect { feedState ->
                feedState.items.forEach {
                    val imageUrl = it.image?.url
                    if (imageUrl != null) {
                        updateState(
                            update = { current ->
                                current.copy(
                                    remoteVideoGenerations =
                                        (it.videoGenerations.remoteVideoGenerations + current.remoteVideoGenerations).distinct(),
                                )
                            },
                            contentId = imageUrl,
                        )
                    }
                }
            }
        }
        // Work updates replace only the image's local generation and leave the remote ones as they
        // are.
        coroutineScope.launch {
            workObserver.updates.collect { update ->
                updateState({ it.copy(localVideoGenerations = listOf(update.state)) }, update.imageUrl)
            }
        }
    }

    /**
     * Animates the image (the media actions' animate): a new generation of its video, with the
     * mode and the custom prompt the user chose.
     */
    fun generateVideo(mode: AnimateMode?, customPrompt: String?, imageWithPrompt: ImageWithPrompt, action: Animate) {
        enqueueVideoGeneration(imageWithPrompt.image.url, imageWithPrompt.postId?.value, mode, customPrompt, null)
        statusFlow.tryEmit(ImageResult.Load(imageWithPrompt.prompt))
    }

    /** Upscales the generated video [videoGenerationId] of the image [postId] to HD. */
    fun upscale(postId: String, videoGenerationId: String) {
        coroutineScope.launch(coroutineContext) { UpscaleVideoCoroutine(this@VideoGenerationRepository, postId, videoGenerationId)(this) }
    }

    /**
     * Cancels earlier work for the given imageUrl, enqueues a VideoGenerationWorker request that
     * generates a video for it with the user's choices and observes the state of that work.
     * @param imageUrl The URL of the image to generate video from
     * @param animateMode The mode to animate the image
     * @param customPrompt The custom prompt for the API
     * @param prevUuid The current UUID of the work, reused instead of a new one when given
     */
    fun enqueueVideoGeneration(
        imageUrl: String,
        videoId: String?,
        animateMode: AnimateMode?,
        customPrompt: String?,
        prevUuid: String?,
    ) {
        val workManager = workManager
        // One unique work name per image, so a new request for the same image cancels the earlier
        // one first.
        val uniqueWorkName = "video_generation_$imageUrl"
        workManager.cancelUniqueWork(uniqueWorkName)

        // Reusing prevUuid keeps that request's observers from being treated as stale below.
        val uuid = prevUuid ?: UUID.randomUUID().toString()

        // Shows IN_PROGRESS at 0 before any work is enqueued. This replaces the whole previous
        // local generation, including its video.
        updateState(
            update = { currentState ->
                currentState.copy(
                    localVideoGenerations =
                        listOf(InProgressVideoState(
                            imageUrl = imageUrl,
                            videoId = videoId,
                            conversationId = null,
                            progress = 0f,
                            uuid = uuid,
                            customPrompt = customPrompt,
                        )),
                )
            },
            contentId = imageUrl,
        )

        val tag = "video_gen_${imageUrl}"

        // Observers of the same image with another uuid are dropped and their generations cancelled
        val pendingEntries = workObserver.pendingEntries
        // Keys are (imageUrl, uuid) pairs. Only entries for this image with a different uuid are
        // stale.
        val staleKeys =
            pendingEntries.keys.filter { (entryImageUrl, entryUuid) ->
                entryImageUrl == imageUrl && entryUuid != uuid
            }
        val staleIds = staleKeys.mapNotNull { pendingEntries[it] }
        if (staleIds.isNotEmpty()) {
            // The cancel calls run in a coroutine so this method does not suspend.
            workObserver.parentCoroutineScope.launch {
                cancelStaleWorkCoroutine(
                    workObserver = workObserver,
                    staleWorkIds = staleIds,
                )
            }
        }
        // Entries are dropped at once, whatever the cancel calls return, so a later request will
        // not cancel them again.
        staleKeys.forEach { pendingEntries.remove(it) }

        val pendingWork = workObserver.pendingWork
        // Only one observer per tag: the previous one is cancelled before it is replaced.
        pendingWork[tag]?.cancel()
        pendingWork[tag] =
            workObserver.parentCoroutineScope.launch(workObserver.parentCoroutineDispatcher) {
                workObserverCoroutine(
                    workObserver = workObserver,
                    tag = tag,
                    uuid = uuid,
                    imageUrl = imageUrl,
                    customPrompt = customPrompt,
                )
            }

        val inputData: VideoGenerationInput =
            VideoGenerationInput(
                imageUrl = imageUrl,
                userAssetId = videoId,
                mode = animateMode?.modeName ?: "normal",
                customPrompt = customPrompt,
                uuid = uuid,
                grokUserId = user.value,
            )

        // The full input goes as JSON under "input_data". The user id is also sent as a plain
        // string.
        val workRequest =
            OneTimeWorkRequestBuilder<VideoGenerationWorker>()
                .setInputData(
                    workDataOf(
                        Pair(
                            "input_data",
                            Json.encodeToString(
                                VideoGenerationInput.serializer(),
                                inputData,
                            ),
                        ),
                        Pair("user_id", user.value),
                    ),
                )
                .addTag(tag)
                .addTag("uuid:$uuid")
                .apply {
                    customPrompt?.let { addTag("customPrompt:$it") }

                    // Add expedited flag for Android S+ only
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // If expedited quota is used up, this runs as regular work instead of
                        // failing. Below S, WorkManager runs expedited work as a foreground
                        // service.
                        setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    }
                }
                .build()

        workManager.enqueueUniqueWork(
            uniqueWorkName,
            workRequest,
        )

        Logger.d("VideoGenerationRepository") {
            "Video generation work enqueued for $imageUrl"
        }
    }

    internal fun updateState(
        update: (VideoGenerations) -> VideoGenerations,
        contentId: String,
    ) {
        // update may run the lambda more than once under contention, so the lambda must have no
        // side effects.
        _videoGenerationStates.update { currentStates ->

            val items = currentStates.toMutableMap()

            // A content id seen for the first time starts from EMPTY.
            val currentState: VideoGenerations =
                items.getOrElse(contentId) { VideoGenerations.EMPTY }

            // A new map is built each time so the StateFlow sees a changed value.
            items[contentId] = update(currentState)

            items
        }
    }
}
