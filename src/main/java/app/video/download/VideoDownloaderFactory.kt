/*
 * Builds a new downloader on every get call. It resolves the context, HTTP client, muxer, feature
 * config repository and IO context from their providers, and it passes the system clock, as the
 * download service factory does.
 */
package app.video.download

import android.content.Context
import app.analytics.FeatureConfigRepositoryImpl
import app.providers.IoContextProvider
import javax.inject.Provider
import kotlinx.datetime.Clock
import okhttp3.OkHttpClient

public class VideoDownloaderFactory(
    private val context: Provider<Context>,
    private val httpClient: Provider<OkHttpClient>,
    private val muxer: Provider<Muxer>,
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    private val ioContext: IoContextProvider,
) : Provider<VideoDownloader> {
    override fun get(): VideoDownloader {
        return VideoDownloader(
            context = context.get(),
            httpClient = httpClient.get(),
            muxer = muxer.get(),
            clock = Clock.System,
            featureConfigRepository = featureConfigRepository.get(),
            ioContext = ioContext.get(),
        )
    }
}
