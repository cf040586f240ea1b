package app.imagerepo

import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.grok.chat.MediaPostRepository
import app.di3.PlaybackController
import app.like.GrokMediaLikeRepository
import app.preferences.PreferenceStore
import app.caldaza.VideoGenerationRepository
import app.media.post.SeedConfig
import app.providers.DefaultDispatcherProvider
import fileupload.ImageProcessor
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Video generation feature dependencies.
 */
class VideoGenerationDependencies(
    /** Video generation operations */
    val videoGenerationRepository: Provider<VideoGenerationRepository>,
    /** Like operations */
    val likeRepository: Provider<GrokMediaLikeRepository>,
    /** File upload operations for local images */
    val imageProcessor: Provider<ImageProcessor>,
    /** Media post operations */
    val mediaPostRepository: Provider<MediaPostRepository>,
    /** Analytics tracking for Video Generation Screen */
    val grokAnalytics: Provider<Analytics>,
    /** Mute state for audio/video playback */
    val playbackController: Provider<PlaybackController>,
    /** Boolean preference storage */
    val booleanPreferenceDataStore: Provider<PreferenceStore>,
    /** Feature flags repository for checking feature toggles. */
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    /** Computation context */
    val computeContext: DefaultDispatcherProvider,
) {
    /**
     * Every member except computeContext is a Provider, so each dependency is obtained only when
     * requested rather than when this holder is built; computeContext is held directly as a
     * DefaultDispatcherProvider.
     */
    companion object
}

/** Makes the main media of each feed opened from an image (the feed component calls create). */
class VideoGenerationViewModelFactory(private val dependencies: VideoGenerationDependencies) {
    fun create(scope: CoroutineScope, seedConfig: SeedConfig): VideoGenerationViewModel = with(dependencies) {
        VideoGenerationViewModel(
            scope, seedConfig, videoGenerationRepository.get(), likeRepository.get(), imageProcessor.get(),
            mediaPostRepository.get(), grokAnalytics.get(), playbackController.get(), booleanPreferenceDataStore.get(),
            featureConfigRepository.get(), computeContext.get(),
        )
    }
}
