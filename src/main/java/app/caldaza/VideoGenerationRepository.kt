package app.caldaza

import ai.x.grok.image.work.VideoGenerationWorker
import app.analytics.Analytics
import android.os.Build
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.workDataOf
import app.media.post.AnimateMode
import feed.LoadedPresetState
import app.flow2.PresetFeedRepository
import app.util3.AppUtils
import generation.VideoGenDbStatus
import image.api.model.VideoGenerationItem
import generation.VideoGenerations
import grok.model.GrokUserId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.serialization.json.Json
import app.like.GrokMediaLikeRepository
import likes.MediaPageLikeResult
import logging.LogEngine
import app.grok.chat.MediaGateway
import video.gen.work.VideoGenerationInput
import workmanager.WorkManagerWrapper
import java.util.UUID

/**
 * Holds one VideoGenerations entry per content id. Like events, loaded feed presets and work
 * updates each merge their own fields into it.
 */
class VideoGenerationRepository(
    private val coroutineScope: CoroutineScope,
    private val coroutineContext: CoroutineDispatcher,
    likeRepository: GrokMediaLikeRepository,
    feedRepository: PresetFeedRepository,
    service: VideoGenerationNetworkService,
    private val workManager: WorkManagerWrapper,
    private val user: GrokUserId,
    private val mediaService: MediaGateway,
    private val analytics: Analytics,
) {

    companion object

    /**
     * Keys are image URLs for feed presets and generations, and liked content ids for like events.
     */
    private val _videoGenerationStates = MutableStateFlow<Map<String, VideoGenerations>>(emptyMap())

    val videoGenerationStates: StateFlow<Map<String, VideoGenerations>> =
        AppUtils.mapState(_videoGenerationStates, coroutineScope, dg.x0_2.c) { it }

    private val _updates = MutableSharedFlow<CaldaZaUpdate>()

    private val workObserver: VideoGenerationWorkObserver =
        VideoGenerationWorkObserver(
            service = service,
            workManager = workManager,
            parentCoroutineScope = coroutineScope,
            parentCoroutineDispatcher = coroutineContext,
            updateEmitter = _updates::emit,
        )

    init {
        // A like event sets only isFavorite. The merging updateState keeps the item and video
        // availability already stored.
        AppUtils.launchCollectEvents(likeRepository.syncStore, coroutineScope + coroutineContext) {
            result ->
            when (result) {
                is MediaPageLikeResult.Liked -> {
                    val contentId = result.likedContent.id
                    updateState(
                        videoItemState = VideoGenerations(isFavorite = true),
                        contentId = contentId,
                    )
                }
                is MediaPageLikeResult.Unliked -> {
                    val contentId = result.unlikedContent.id
                    updateState(
                        videoItemState = VideoGenerations(isFavorite = false),
                        contentId = contentId,
                    )
                }
                else -> {}
            }
        }
        // Feed states other than Loaded are ignored, and presets without an imageUrl are skipped
        // because the image URL is the key.
        AppUtils.launchCollectEvents(feedRepository.feedState, coroutineScope + coroutineContext) {
            feedState ->
            val presets = (feedState as? LoadedPresetState.Loaded)?.presets ?: return@launchCollectEvents
            presets.forEach {
                val imageUrl = it.imageUrl
                if (imageUrl != null) {
                    updateState(
                        videoItemState = VideoGenerations(isVideoAvailable = it.contentDetails.isGeneratedVideoExist),
                        contentId = imageUrl,
                    )
                }
            }
        }
        // Work updates replace only the item and leave favorite and availability flags as they
        // are.
        AppUtils.launchCollectEvents(workObserver.updates, coroutineScope) { update ->
            updateState(VideoGenerations(item = update.state), update.imageUrl)
        }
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
        // item, including its videoUrl.
        updateState(
            update = { currentState ->
                currentState.copy(
                    item =
                        VideoGenerationItem(
                            imageUrl = imageUrl,
                            videoUrl = null,
                            dbStatus = VideoGenDbStatus.IN_PROGRESS,
                            progress = 0,
                            uuid = uuid,
                            customPrompt = customPrompt,
                        ),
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
                videoId = videoId,
                animateMode = animateMode?.apiName ?: "normal",
                customPrompt = customPrompt,
                uuid = uuid,
                userId = user.value,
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

        LogEngine.d("VideoGenerationRepository") {
            "Video generation work enqueued for $imageUrl"
        }
    }

    /**
     * Null fields in videoItemState keep the current value. For example,
     * VideoGenerations(isFavorite = true) changes only isFavorite.
     */
    private fun updateState(
        videoItemState: VideoGenerations,
        contentId: String,
    ) {
        updateState(
            update = { currentState ->
                currentState.copy(
                    item = videoItemState.item ?: currentState.item,
                    isFavorite = videoItemState.isFavorite ?: currentState.isFavorite,
                    isVideoAvailable =
                            videoItemState.isVideoAvailable ?: currentState.isVideoAvailable,
                )
            },
            contentId =  contentId,
        )
    }

    private fun updateState(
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
