/*
 * Builds MediaActionHandler objects (imported under the alias ImagineViewModel) as a Dagger
 * Factory backed by nine injected providers. get() resolves each Provider in declaration order and
 * hands the resulting objects to newInstance, which passes them to the constructor by position.
 * Adding, removing or reordering a handler dependency means updating the constructor fields, the
 * get() argument list and the newInstance parameters together.
 */
package app.gating

import app.video.download.VideoDownloadController
import analytics2.ImageAnalyticsLogger
import app.di3.PlaybackController
import app.contentshare.ContentUriFetcher
import app.like.GrokMediaLikeRepository
import app.caldaza.VideoGenerationRepository
import dagger.internal.Factory
import download.ImageDownloader
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import app.gating.MediaActionHandler as ImagineViewModel

class ImagineViewModelProvider(
    private val mediaDownloader: Provider<ImageDownloader>,
    private val generatedVideoDownloader: Provider<VideoDownloadController>,
    private val grokShareChooser: Provider<ContentUriFetcher>,
    private val videoGenerationRepository: Provider<VideoGenerationRepository>,
    private val mediaLikeRepository: Provider<GrokMediaLikeRepository>,
    private val playbackController: Provider<PlaybackController>,
    private val imagineLoggingHelper: Provider<ImageAnalyticsLogger>,
    private val nordeRoViewModel: Provider<NordeRoViewModel>,
    private val scope: Provider<CoroutineScope>
) : Factory<ImagineViewModel> {
    /**
     * Every call resolves all nine providers again and constructs a fresh handler, so the factory
     * itself keeps no handler between calls.
     */
    override fun get(): ImagineViewModel {
        return newInstance(
            mediaDownloader.get(),
            generatedVideoDownloader.get(),
            grokShareChooser.get(),
            videoGenerationRepository.get(),
            mediaLikeRepository.get(),
            playbackController.get(),
            imagineLoggingHelper.get(),
            nordeRoViewModel.get(),
            scope.get()
        )
    }

    companion object {
        /**
         * Lets callers build the handler from dependencies they already hold, without going
         * through providers; the arguments go to the constructor by position, so their order must
         * match its parameter order.
         */
        fun newInstance(
            mediaDownloader: ImageDownloader,
            generatedVideoDownloader: VideoDownloadController,
            grokShareChooser: ContentUriFetcher,
            videoGenerationRepository: VideoGenerationRepository,
            mediaLikeRepository: GrokMediaLikeRepository,
            playbackController: PlaybackController,
            imagineLoggingHelper: ImageAnalyticsLogger,
            nordeRoViewModel: NordeRoViewModel,
            scope: CoroutineScope
        ): ImagineViewModel = ImagineViewModel(
            mediaDownloader,
            generatedVideoDownloader,
            grokShareChooser,
            videoGenerationRepository,
            mediaLikeRepository,
            playbackController,
            imagineLoggingHelper,
            nordeRoViewModel,
            scope
        )
    }
}
