package app.imagerepo

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.BooleanFlag
import app.analytics.FeatureConfigRepositoryImpl
import app.grok.chat.MediaPostRepository
import app.di3.PlaybackController
import app.like.GrokMediaLikeRepository
import app.media.post.ImageUpload
import app.media.post.ImageWithPrompt
import app.media.post.OpenPost
import app.media.post.PostId
import app.media.post.PromptHolder
import app.media.post.SeedConfig
import app.result.valueOrNull
import grok.model.GrokMedia
import image.api.model.DisplayMode
import image.api.model.LocalImageStatus
import image.api.model.LocalImageStatusError
import image.api.model.LocalImageStatusInitial
import image.api.model.LocalImageStatusLiked
import image.api.model.LocalImageStatusCaldaZaStarted
import image.api.model.LocalImageStatusUploaded
import app.flow.collectIn
import image.api.model.MainMedia
import image.api.model.VideoGenerations
import app.preferences.PreferenceStore
import app.caldaza.VideoGenerationRepository
import fileupload.ImageProcessor
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The main media of a feed opened from an image: the image, its like, its videos and the one shown. */
class VideoGenerationViewModel(
    private val scope: CoroutineScope,
    private val seedConfig: SeedConfig,
    private val videoGenerationRepository: VideoGenerationRepository,
    private val likeRepository: GrokMediaLikeRepository,
    internal val imageProcessor: ImageProcessor,
    private val mediaPostRepository: MediaPostRepository,
    private val analytics: Analytics,
    private val playbackController: PlaybackController,
    private val preferenceStore: PreferenceStore,
    private val configRepository: FeatureConfigRepositoryImpl,
    private val computeContext: CoroutineContext,
) {
    // --- Internal Derived State ---
    /** The seed's own image; an opened post's once it is fetched. */
    private val imageState = MutableStateFlow((seedConfig as? PromptHolder)?.mainImageWithPrompt)

    /**
     * Null unless the seed config is an ImageUpload; every upload-specific check below then reads
     * as absent or false.
     */
    private val seedConfigFlag: ImageUpload? = seedConfig as? ImageUpload

    /** The video the user paged to (null: the first one) and the display mode the user chose. */
    private val videoUuidState = MutableStateFlow<String?>(value = null)
    private val displayModeState = MutableStateFlow<DisplayMode?>(value = null)

    // Tracks local image upload lifecycle
    internal val imageUploadState =
        MutableStateFlow<LocalImageStatus?>(
            value =
                seedConfigFlag?.localImageUri?.let { LocalImageStatusInitial(it) }
        )

    val instanceId: String = UUID.randomUUID().toString()

    /** The image with its like and post (the liked posts win; a new picture has the post its image id names) and the generations kept for its URL. */
    val mainMedia: StateFlow<MainMedia?> =
        combine(
            imageState.filterNotNull(),
            videoGenerationRepository.videoGenerationStates,
            likeRepository.likedPosts,
            imageUploadState,
            combine(playbackController.player, videoUuidState, displayModeState, ::Triple),
        ) { image, generations, likes, status, (player, videoUuid, displayMode) ->
            val like = likes.firstOrNull { it.imageUrl == image.image.url && it.liked }
            val media = MainMedia(
                imageWithPrompt = image.copy(isLiked = like != null || image.isLiked, postId = like?.let { PostId(it.postId) } ?: image.postId ?: image.imagePostId),
                isLiked = like != null || image.isLiked,
                videoGenerations = generations[image.image.url] ?: VideoGenerations.EMPTY,
                localImageStatus = status,
                isVideoMuted = player.volume == 0f,
                userSelectedDisplayMode = displayMode,
            )
            if (videoUuid == null) media else media.copy(selectedVideoUuid = videoUuid)
        }.stateIn(scope, SharingStarted.Eagerly, null)

    init {
        // An opened post is fetched; a video post brings its finished video as the image's generation.
        if (seedConfig is OpenPost) {
            scope.launch(computeContext) {
                val post = mediaPostRepository.fetchMediaPost(seedConfig.postId).valueOrNull() ?: return@launch
                post.generation?.let { video ->
                    videoGenerationRepository.updateState({ it.copy(remoteVideoGenerations = (listOf(video) + it.remoteVideoGenerations).distinct()) }, post.imageUrl)
                }
                imageState.value = ImageWithPrompt(GrokMedia(url = post.imageUrl, itemStableKey = post.id), post.prompt, isLiked = post.isLiked, postId = PostId(post.id))
            }
        }
        // A picked image is uploaded, then kept as the user's post (a like), whose id the main media takes from the likes.
        imageUploadState.collectIn(scope) { status ->
            if (status is LocalImageStatusInitial) scope.launch(computeContext) { uploadImageAction(status.localImageUri) }
            if (status is LocalImageStatusUploaded) {
                imageState.update { it?.copy(image = it.image.copy(url = status.remoteImageUrl)) }
                scope.launch(computeContext) {
                    val postId = likeRepository.likeImage(status.remoteImageUrl, imageState.value?.fullPrompt.orEmpty(), null).valueOrNull() ?: return@launch emitIdleState()
                    imageUploadState.value = LocalImageStatusLiked(status.remoteImageUrl, postId)
                }
            }
            // The user's post is animated at once unless the auto video is off (a gate and the user's setting).
            if (status is LocalImageStatusLiked && isAutoCaldaZaDisabled()) {
                videoGenerationRepository.enqueueVideoGeneration(status.remoteImageUrl, status.postId.value, seedConfigFlag?.caldaZaMode, null, null)
                imageUploadState.value = LocalImageStatusCaldaZaStarted
            }
        }
    }

    internal fun emitIdleState() {
        imageUploadState.update { LocalImageStatusError }
    }

    /**
     * Returns true when forced video generation is set or the gate is off; otherwise true only
     * when the stored preference is not set.
     */
    internal suspend fun isAutoCaldaZaDisabled(): Boolean {
        val isAutoForcedCaldaZaOn: Boolean = seedConfigFlag?.forceCaldaZa == true
        if (isAutoForcedCaldaZaOn) return true
        val isFeatureFlagDisabled: Boolean =
            !configRepository.checkGate(BooleanFlag.ANDROID_IMAGINE_AUTO_VIDEO_GEN_TOGGLE_ENABLED)
        if (isFeatureFlagDisabled) return true
        val isDisabledViaSonic: Boolean =
            preferenceStore.getBoolean("imagine_auto_generate_video_on_image_upload_off")
        return !isDisabledViaSonic
    }

    internal fun logEvent(event: AnalyticsEvent, vararg params: Pair<String, Any?>) {
        // upload_source is always added after the caller's params and is absent for seeds that are
        // not ImageUpload.
        val uploadSource = seedConfigFlag?.uploadSource?.toString()
        analytics.track(event, (params.toList() + ("upload_source" to uploadSource)).mapNotNull { (k, v) -> v?.let { k to it.toString() } }.toMap())
    }

    /** Updates the selected video UUID of the current media state. */
    fun setVideoUuid(videoUuid: String) {
        videoUuidState.value = videoUuid
    }

    /** The user's choice of image, SD or HD video; the media shows it when its video offers it. */
    fun setPreferredDisplayMode(mode: DisplayMode) {
        displayModeState.value = mode
    }

    companion object
}
