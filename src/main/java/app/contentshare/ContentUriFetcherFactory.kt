/*
 * A Dagger factory that builds a ContentUriFetcher from a downloader and a sharer.
 */
package app.contentshare

import app.share.Sharer
import dagger.internal.Factory
import download.ImageDownloader
import javax.inject.Provider

class ContentUriFetcherFactory(
    private val downloader: Provider<ImageDownloader>,
    private val sharer: Provider<Sharer>
) : Factory<ContentUriFetcher> {
    /**
     * Each call asks both providers again, so whether instances are shared depends on how the
     * providers are bound.
     */
    override fun get(): ContentUriFetcher = newInstance(downloader.get(), sharer.get())

    companion object {
        fun newInstance(downloader: ImageDownloader, sharer: Sharer): ContentUriFetcher = ContentUriFetcher(downloader, sharer)
    }
}
