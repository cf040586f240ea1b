/*
 * Builds the download service for injection. Each get resolves the muxer, the main and IO
 * coroutine contexts and the feature config repository from their providers. It passes the system
 * clock, so every call returns a new service instance.
 */
package app.video.download

import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import app.analytics.FeatureConfigRepositoryImpl
import app.providers.CoroutineContextHolder
import app.providers.IoContextProvider
import javax.inject.Provider
import kotlinx.datetime.Clock

public class GrokGeneratedVideoDownloadServiceFactory(
    private val muxerProvider: Provider<Muxer>,
    private val mainContext: CoroutineContextHolder,
    private val ioContext: IoContextProvider,
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
) : Provider<GrokGeneratedVideoDownloadService> {
    /**
     * The clock is the system's (as VideoDownloaderFactory's), and each provider is resolved when the service is
     * built.
     */
    override fun get(): GrokGeneratedVideoDownloadService {
        return GrokGeneratedVideoDownloadService(
            muxerProvider = muxerProvider.get(),
            clock = Clock.System,
            mainContext = mainContext.get(),
            ioContext = ioContext.get(),
            featureConfigRepository = featureConfigRepository.get(),
        )
    }
}
