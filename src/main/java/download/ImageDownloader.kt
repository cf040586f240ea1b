/*
 * Queues image downloads with the system DownloadManager and reports progress with toasts.
 * downloadImage derives a file name from the URL and launches enqueueDownload on the IO scope;
 * that method picks a MIME type, builds the request (adding auth headers when asked), enqueues it
 * and records the returned id in activeDownloadIds under the mutex. A collector started in init
 * takes ids from config.downloadIds and shows the success toast only for ids this instance
 * enqueued. Every toast goes through showMessage, which switches to the injected dispatcher.
 */
package download

import ai.x.grok.R
import app.account.config
import app.auth.client.ClientHolder
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.net.toUri
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import kotlin.coroutines.CoroutineContext
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import okhttp3.OkHttpClient

class ImageDownloader(
    @JvmField val context: Context,
    internal val authRequestHeaderProviders: Set<@JvmSuppressWildcards ClientHolder>,
    internal val ioContext: CoroutineContext,
    private val dispatcher: CoroutineDispatcher,
    private val config: DownloadConfig,
    private val analytics: Analytics,
) {

    /**
     * Runs all background work of this class, including the long-lived collector started in init.
     */
    private val coroutineScope = CoroutineScope(ioContext)

    /** The client that downloads images to share (SaveSharedImageAction), made on first use. */
    @JvmField val httpClient: Lazy<OkHttpClient> = lazy { OkHttpClient() }
    /**
     * Ids this instance enqueued and has not yet seen come back from config.downloadIds; it is
     * shared by the collector and enqueueDownload, so it is only touched under mutex.
     */
    private val activeDownloadIds = linkedSetOf<Long>()
    private val mutex = Mutex()

    init {
        coroutineScope.launch {
            // collectLatest cancels the handler for an earlier id if a new id arrives before it
            // finishes.
            config.downloadIds.collectLatest { removedDownloadId ->
                mutex.withLock {
                    // remove returns false for ids this instance never enqueued, so those produce
                    // no toast.
                    if (activeDownloadIds.remove(removedDownloadId)) {
                        showMessage(R.string.dialog_downloads_success_message)
                    }
                }
            }
        }
    }

    fun downloadImage(
        url: String,
        authRequired: Boolean,
    ) {
        // The same URL always gives the same name; for example, a hash of -255 becomes "x" plus
        // "73" in base 36, giving grok_image_x73.jpg.
        val hashCode = url.hashCode()
        // Negative hashes are marked with an "x" prefix instead of a minus sign.
        val sign = if (hashCode < 0) "x" else ""
        val imageName = "grok_image_" + sign + hashCode.absoluteValue.toString(36) + ".jpg"
        coroutineScope.launch {
            analytics.track(AnalyticsEvent.CHAT_DOWNLOAD_IMAGES)
            enqueueDownload(
                imageUrl = url,
                fileName = imageName,
                authRequired = authRequired,
            )
        }
    }

    private suspend fun enqueueDownload(
        imageUrl: String,
        fileName: String,
        authRequired: Boolean,
    ) {
        // downloadImage always passes a name ending in .jpg, so on that path the MIME type is
        // image/jpeg; other extensions map to their types and unknown ones to null.
        val imageUri = imageUrl.toUri()
        val mime = when {
            fileName.endsWith(".jpg", ignoreCase = true) ||
                fileName.endsWith(".jpeg", ignoreCase = true) -> "image/jpeg"

            fileName.endsWith(".png", ignoreCase = true) -> "image/png"
            fileName.endsWith(".gif", ignoreCase = true) -> "image/gif"
            fileName.endsWith(".webp", ignoreCase = true) -> "image/webp"
            fileName.endsWith(".mp4", ignoreCase = true) -> "video/mp4"
            fileName.endsWith(".webm", ignoreCase = true) -> "video/webm"
            else -> null
        }
        // If building the request throws, the error is logged, a failure toast is shown and
        // nothing is enqueued.
        val request = runCatching {
            buildDownloadRequest(
                imageUrl = imageUri,
                fileName = fileName,
                mime = mime,
                authRequired = authRequired,
            )
        }.getOrElse { failure ->
            Logger.e(throwable = failure) {
                "Build download manager request failed: file: $imageUri, name: $fileName, mime: $mime"
            }
            showMessage(R.string.dialog_downloads_failed_message)
            return
        }
        Logger.d { "Download request $request" }

        val systemDownloadManager = context.getSystemService(DownloadManager::class.java)
        if (systemDownloadManager == null) {
            Logger.e { "Download manager not found" }
            showMessage(R.string.dialog_downloads_failed_message)
            return
        }

        // The id is recorded only after a successful enqueue, so the collector can match it when
        // it is emitted later.
        val downloadId = systemDownloadManager.enqueue(request)
        mutex.withLock {
            activeDownloadIds.add(downloadId)
        }
        showMessage(R.string.dialog_downloads_request_message)
    }

    private fun buildDownloadRequest(
        imageUrl: Uri,
        fileName: String,
        mime: String?,
        authRequired: Boolean,
    ): DownloadManager.Request {
        val request = DownloadManager.Request(imageUrl)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            .setTitle(fileName)
            .setMimeType(mime)
            .setNotificationVisibility(1)

        if (authRequired) {
            // Headers come from every holder's client config, and a holder with no config adds
            // none.
            authRequestHeaderProviders.forEach { authRequestHeadersProvider ->
                (authRequestHeadersProvider.client.config?.headers ?: emptyMap()).forEach { (key, value) ->
                    request.addRequestHeader(key, value)
                }
            }
        }
        return request
    }

    private fun showMessage(
        @StringRes messageResId: Int,
    ) {
        // Toasts are posted on the injected dispatcher, which ImageDownloaderFactory sets to
        // Dispatchers.Main, because the IO scope's threads are not where toasts are shown.
        coroutineScope.launch(dispatcher) {
            Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show()
        }
    }
}
