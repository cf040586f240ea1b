package app.contentshare

import app.share.Sharer
import download.ImageDownloader

/**
 * Provider-backed factory; each get() builds a fresh fetcher from whatever the providers return
 * right then.
 */
class ContentUriFetcherFactory(
    private val downloader: of.a_2<ImageDownloader>,
    private val sessionProvider: T.b_2<Sharer>
) : ne.c_2<ContentUriFetcher> {
    override fun get(): ContentUriFetcher = newInstance(downloader.get(), sessionProvider.get())

    companion object {
        // Lets callers build a fetcher from ready instances without going through providers.
        fun newInstance(downloader: ImageDownloader, sharer: Sharer): ContentUriFetcher = ContentUriFetcher(downloader, sharer)
    }
}
