package app.video.download

import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import app.analytics.FeatureConfigRepositoryImpl
import javax.inject.Provider

public class GrokGeneratedVideoDownloadServiceFactory(
    private val muxerProvider: Provider<Muxer>,
    private val mainContext: CoroutineContextHolder,
    private val ioContext: IoContextProvider,
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
) : Provider<GrokGeneratedVideoDownloadService> {
    /**
     * A fresh clock is created on every get, and each provider is resolved when the service is
     * built.
     */
    override fun get(): GrokGeneratedVideoDownloadService {
        return GrokGeneratedVideoDownloadService(
            muxerProvider = muxerProvider.get(),
            clock = OnboardingEventBuilder(),
            mainContext = mainContext.get(),
            ioContext = ioContext.get(),
            featureConfigRepository = featureConfigRepository.get(),
        )
    }
}
