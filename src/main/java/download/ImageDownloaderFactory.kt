package download

import android.content.Context
import app.analytics.Analytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import ne.AuthRequestHeaderProviders
import ne.ContextProvider
import ne.Provider
import of.ValueProvider
import Wc.IoContextProvider
import Wc.IoDispatchers

class ImageDownloaderFactory(
    private val context: ContextProvider,
    private val authRequestHeaderProviders: AuthRequestHeaderProviders,
    private val ioContext: IoContextProvider,
    private val configProvider: Provider<DownloadConfig>,
    private val analyticsProvider: ValueProvider<Analytics>,
) : Provider<ImageDownloader> {

    /**
     * Each call builds a new ImageDownloader, which starts its own collector on the download ID
     * stream.
     */
    override fun get(): ImageDownloader {
        return newInstance(
            context = context.get(),
            authRequestHeaderProviders = authRequestHeaderProviders.get(),
            ioContext = ioContext.get(),
            scope = IoDispatchers.dispatcherProvider.get(),
            config = configProvider.get(),
            analytics = analyticsProvider.get(),
        )
    }

    companion object {
        /**
         * Direct construction path that takes resolved dependencies, used by get() and usable
         * without the providers.
         */
        fun newInstance(
            context: Context,
            authRequestHeaderProviders: Set<@JvmSuppressWildcards W.AuthRequestHeaderProvider>,
            ioContext: CoroutineContext,
            scope: CoroutineDispatcher,
            config: DownloadConfig,
            analytics: Analytics,
        ): ImageDownloader {
            return ImageDownloader(
                context = context,
                authRequestHeaderProviders = authRequestHeaderProviders,
                ioContext = ioContext,
                scope = scope,
                config = config,
                analytics = analytics,
            )
        }
    }
}
