/*
 * Builds ImageDownloader instances as a Dagger Factory. get() resolves every Provider at the
 * moment it is called, so each call returns a new downloader with freshly obtained dependencies.
 * The toast dispatcher is not injected: get() always passes Dispatchers.Main. newInstance takes
 * all six values directly, so a caller can construct a downloader with any dispatcher without
 * using providers.
 */
package download

import android.content.Context
import app.analytics.Analytics
import app.auth.client.ClientHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers

class ImageDownloaderFactory(
    private val context: Provider<Context>,
    private val authRequestHeaderProviders: Provider<Set<@JvmSuppressWildcards ClientHolder>>,
    private val ioContext: Provider<out CoroutineContext>,
    private val configProvider: Provider<DownloadConfig>,
    private val analyticsProvider: Provider<Analytics>,
) : Factory<ImageDownloader> {

    override fun get(): ImageDownloader {
        return newInstance(
            context = context.get(),
            authRequestHeaderProviders = authRequestHeaderProviders.get(),
            ioContext = ioContext.get(),
            dispatcher = Dispatchers.Main,
            config = configProvider.get(),
            analytics = analyticsProvider.get(),
        )
    }

    companion object {
        fun newInstance(
            context: Context,
            authRequestHeaderProviders: Set<@JvmSuppressWildcards ClientHolder>,
            ioContext: CoroutineContext,
            dispatcher: CoroutineDispatcher,
            config: DownloadConfig,
            analytics: Analytics,
        ): ImageDownloader {
            return ImageDownloader(
                context = context,
                authRequestHeaderProviders = authRequestHeaderProviders,
                ioContext = ioContext,
                dispatcher = dispatcher,
                config = config,
                analytics = analytics,
            )
        }
    }
}
