/*
 * Turns a shared image URL into a content URI and shares it. It builds a request that carries
 * headers from each auth provider's client config. It then runs a save action on the downloader's
 * IO context. Building, saving and handling the result all sit in one catching block, so an
 * exception from any step takes the failure path, which reports the exception's cause under a
 * fixed tag.
 */
package app.contentshare

import android.net.Uri
import app.coroutines.runSuspendCatching
import app.account.config
import app.share.ShareImage
import app.share.Sharer
import download.ImageDownloader
import download.SaveSharedImageAction
import logging.LogLevel
import logging.LoggedException
import logging.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext
import okhttp3.Request

class ContentUriFetcher(
    private val imageDownloader: ImageDownloader,
    val sharer: Sharer
) {
    suspend fun fetchContentUri(source: String) {
        runSuspendCatching(EmptyCoroutineContext) {
            val request = Request.Builder().run {
                url(source)
                // Headers from all providers are added in provider order. addHeader keeps
                // duplicate keys rather than replacing them, and a null config adds nothing.
                imageDownloader.authRequestHeaderProviders.forEach { holder ->
                    (holder.client.config?.headers ?: emptyMap()).forEach { (key, value) -> addHeader(key, value) }
                }
                this.build()
            }
            withContext(imageDownloader.ioContext) {
                // The body never suspends, so it runs to its result here.
                SaveSharedImageAction(imageDownloader, request, source, null).invokeSuspend(Unit) as Uri?
            }
        }.onSuccess { uri: Uri? ->
            if (uri == null) {
                // A null URI counts as a failed download and is reported with the source in the
                // message. The return skips sharing.
                val message = "Failed to download and get content URI for $source"
                this.reportError(message, LoggedException(Logger.format(message, null), null), null)
                return
            }
            sharer.share(ShareImage(uri.toString()))
        }.onFailure { exception ->
            this.reportError(null, LoggedException(Logger.format(null, "Error in onShareCtaActivated"), exception.cause), "Error in onShareCtaActivated")
        }
    }

    // Hands the error to every sink whose level lets errors through.
    private fun reportError(message: String?, exception: LoggedException, tag: String?) {
        // When message is null the tag is used as the message, so the failure path logs its tag
        // text twice.
        Logger.sinks
            .values
            .filter { it.minLevel <= LogLevel.Error }
            .forEach { it.error(tag, exception, message ?: tag) }
    }
}
