/*
 * Runs one queued download for the download service, then chains the next. run picks a file name,
 * downloads through the service and shows the completion notification. On any exception it logs
 * the error and instead posts a non-ongoing failure notification tagged with that file name.
 * Either way it then stops the service for this request's start id and moves the service's shared
 * pending queue along.
 */
package app.video.download

import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import kotlinx.coroutines.launch
import logging.Logger

public class DownloadQueueWorker(
    private val service: GrokGeneratedVideoDownloadService,
    private val request: DownloadRequest,
) {
    public suspend fun run() {
        val fileName = service.downloaderLazy.value.generateFileName()
        try {
            val outputUri = service.downloadVideo(request, fileName)
            service.showDownloadCompleteNotification(outputUri, fileName)
        } catch (e: Exception) {
            val message = "Error downloading generated video: $request"
            Logger.e("VideoDownload", message, e)
            val notification = NotificationBuilder(service, "grok_generated_video_download_channel").apply {
                setContentTitle(fileName)
                setContentText(service.getString(2131820637))
                configure()
                setOngoing(false)
            }.build()
            service.notificationManagerLazy.value.notify(fileName, 765, notification)
        }
        service.stopSelf(request.startId)

        val pendingQueue = service.pendingQueue
        // This request is expected at the queue's head. Any request now at the head is launched in
        // the service scope, so downloads run one after another.
        pendingQueue.removeFirst()
        pendingQueue.firstOrNull()?.let { nextRequest ->
            service.scope.launch { DownloadQueueWorker(service, nextRequest).run() }
        }
    }
}

/** What each download notification has: the download icon, and a tap dismisses it. */
internal fun NotificationCompat.Builder.configure() {
    setSmallIcon(android.R.drawable.stat_sys_download_done)
    setAutoCancel(true)
}
