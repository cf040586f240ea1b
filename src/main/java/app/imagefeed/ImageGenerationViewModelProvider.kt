/*
 * Builds an ImageGenerationViewModel on demand as a javax.inject Provider, resolving the scope and
 * both repositories through their own providers.
 */
package app.imagefeed

import app.like.GrokMediaLikeRepository
import app.caldaza.VideoGenerationRepository
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * Provides the view model for image generation.
 */
@Singleton
class ImageGenerationViewModelProvider @Inject constructor(
    private val scopeProvider: Provider<CoroutineScope>,
    private val videoGenerationRepository: Provider<VideoGenerationRepository>,
    private val mediaLikeRepository: Provider<GrokMediaLikeRepository>
) : Provider<ImageGenerationViewModel> {

    /**
     * Each call constructs a new view model, so the singleton provider caches no view model
     * between calls.
     */
    override fun get() = ImageGenerationViewModel(
        scope = scopeProvider.get(),
        videoGenerationRepository = videoGenerationRepository.get(),
        mediaLikeRepository = mediaLikeRepository.get()
    )
}
