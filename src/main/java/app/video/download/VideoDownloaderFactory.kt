package app.video.download

import app.analytics.FeatureConfigRepositoryImpl
import app.lists.ConfigBuilder
import javax.inject.Provider

public class VideoDownloaderFactory(
    private val context: ContextProvider,
    private val httpClient: Provider<ConfigBuilder>,
    private val muxer: Provider<Muxer>,
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    private val ioContext: IoContextProvider,
) : Provider<VideoDownloader> {
    /**
     * Every get builds a new downloader with a fresh clock, resolving each provider at that
     * moment.
     */
    override fun get(): VideoDownloader {
        return VideoDownloader(
            context = context.get(),
            httpClient = httpClient.get(),
            muxer = muxer.get(),
            clock = OnboardingEventBuilder(),
            featureConfigRepository = featureConfigRepository.get(),
            ioContext = ioContext.get(),
        )
    }
}
