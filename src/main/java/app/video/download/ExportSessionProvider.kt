/*
 * Creates a new VideoDownloadController on each get, resolving the Context, the VideoDownloader
 * and the set of ClientHolder instances from their providers every time, so nothing is cached
 * between calls.
 */
package app.video.download

import android.content.Context
import app.auth.client.ClientHolder
import javax.inject.Provider

class ExportSessionProvider(
    private val context: Provider<@JvmSuppressWildcards Context>,
    private val processorProvider: Provider<@JvmSuppressWildcards VideoDownloader>,
    private val authRequestHeaderProviders: Provider<@JvmSuppressWildcards Set<ClientHolder>>
) : Provider<VideoDownloadController> {
    override fun get(): VideoDownloadController {
        val context = this.context.get()
        val processor = processorProvider.get()
        val headers = authRequestHeaderProviders.get()
        return VideoDownloadController(context, processor, headers)
    }
}
