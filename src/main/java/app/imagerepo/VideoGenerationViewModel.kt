package app.imagerepo

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.BooleanFlag
import app.analytics.FeatureConfigRepositoryImpl
import app.flow.launchCollect
import app.grok.chat.MediaPostRepository
import app.input.InputStateRepository
import app.like.GrokMediaLikeRepository
import app.media.post.ImageUpload
import app.media.post.OpenPost
import app.media.post.SeedConfig
import image.api.model.LocalImageStatus
import image.api.model.MainMedia
import app.preferences.PreferenceStore
import app.seed.toSeedData
import app.tracking.trackEvent
import app.caldaza.VideoGenerationRepository
import fileupload.ImageProcessor
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VideoGenerationViewModel(
    private val scope: CoroutineScope,
    private val seedConfig: SeedConfig,
    private val featureFlags: VideoGenerationRepository,
    private val settings: GrokMediaLikeRepository,
    internal val generationClient: ImageProcessor,
    private val muteStateManager: MediaPostRepository,
    private val analytics: Analytics,
    private val inputStateRepository: InputStateRepository,
    private val videoGenerationRepository: PreferenceStore,
    private val configRepository: FeatureConfigRepositoryImpl,
    private val computeContext: CoroutineContext,
) {
    // --- Internal Derived State ---
    private val seedConfigState = MutableStateFlow(seedConfig.toSeedData())

    /**
     * Null unless the seed config is an ImageUpload; every upload-specific check below then reads
     * as absent or false.
     */
    private val seedConfigFlag: ImageUpload? = seedConfig as? ImageUpload

    private val videoUuidState = MutableStateFlow<MainMedia?>(value = null)

    // Tracks local image upload lifecycle
    internal val imageUploadState =
        MutableStateFlow<LocalImageStatus?>(
            value =
                seedConfigFlag?.localImageUri?.let { LocalImageStatus.Initial(it) }
        )

    internal val eventFlow =
        MutableSharedFlow<ContentContext>()
    internal val eventChannel = eventFlow.asSharedFlow()

    val instanceId: String = UUID.randomUUID().toString()

    /**
     * A seed with a local image URI starts an upload at once; a null URI emits nothing, so no
     * upload is attempted.
     */
    init {
        seedConfigState
            .map { it?.localImageUri }
            .flatMapLatest { uriString ->
                if (uriString == null) emptyFlow() else flowOf(uriString)
            }
            .launchCollect(scope) { uriString ->
                scope.launch { uploadImageAction(uriString) }
            }

        imageUploadState.launchCollect(scope) { }

        inputStateRepository.state.launchCollect(scope) { }

        if (seedConfig is OpenPost) {
            scope.launch {
                videoUuidState.filterNotNull().collect { }
            }
        }

        // distinctUntilChanged keeps the completion-status flow from restarting when only other
        // fields of the media change; a null UUID maps to a single null.
        videoUuidState
            .map { it?.composeVideoUuid }
            .distinctUntilChanged()
            .flatMapLatest { composeVideoUuid ->
                if (composeVideoUuid == null) {
                    flowOf(null)
                } else {
                    featureFlags.completionStatus(composeVideoUuid)
                }
            }
            .launchCollect(scope) { }
    }

    internal suspend fun emitIdleState() {
        imageUploadState.update { LocalImageStatus.Error }
        eventFlow.emit(
            value =
                ContentContext
        )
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
            videoGenerationRepository.getBoolean("imagine_auto_generate_video_on_image_upload_off")
        return !isDisabledViaSonic
    }

    internal fun logEvent(event: AnalyticsEvent, vararg params: Pair<String, Any?>) {
        // upload_source is always added after the caller's params and is null for seeds that are
        // not ImageUpload.
        val uploadSource = seedConfigFlag?.uploadSource?.analyticsName()
        analytics.trackEvent(
            event,
            *params,
            "upload_source" to uploadSource,
        )
    }

    /** Updates the selected video UUID of the current media state. */
    fun setVideoUuid(videoUuid: String) {
        // Has no effect while no media is set, because null stays null.
        videoUuidState.update { current ->
            current?.copy(selectedVideoUuid = videoUuid)
        }
    }

    companion object
}
