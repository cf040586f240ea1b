/*
 * A started, unbound service that saves generated videos into Downloads one at a time. start packs
 * the video URL, optional audio URL and auth headers into an intent. onStartCommand turns each
 * intent into a DownloadRequest carrying its start id and queues it. It launches a
 * DownloadQueueWorker on the service scope only when that request is the sole one queued.
 * downloadVideo has VideoDownloader fetch the media, copies the result into Downloads and returns
 * a share Uri; showDownloadCompleteNotification posts a tap-to-view notification per file.
 */
package ai.x.grok.image.video

import ai.x.grok.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.analytics.FeatureConfigRepositoryImpl
import app.files.PublicFiles
import app.result.Success
import app.video.download.DownloadQueueWorker
import app.video.download.DownloadRequest
import app.video.download.Muxer
import app.video.download.VideoDownloader
import app.video.download.configure
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import okhttp3.OkHttpClient

/**
 * Saves generated videos into Downloads (VideoDownloadController.saveVideo starts it), one request at a time: each
 * request's DownloadQueueWorker runs the next one queued, and a notification tells how each ended.
 */
class GrokGeneratedVideoDownloadService(
    private val muxerProvider: Muxer,
    private val clock: Clock,
    mainContext: CoroutineContext,
    private val ioContext: CoroutineContext,
    private val featureConfigRepository: FeatureConfigRepositoryImpl,
) : Service() {
    /**
     * SupervisorJob keeps one failed worker from cancelling the scope, so later requests can still
     * launch.
     */
    val scope = CoroutineScope(mainContext + SupervisorJob())
    /**
     * A plain ArrayDeque without locking. onStartCommand touches it on the main thread, so every
     * other access must stay on that thread too.
     */
    val pendingQueue = ArrayDeque<DownloadRequest>()
    // The auth headers come with each request, so the downloader's client is a plain one.
    val downloaderLazy = lazy { VideoDownloader(this, OkHttpClient(), muxerProvider, clock, featureConfigRepository, ioContext) }
    /**
     * Both lazies defer use of the context until after the service is attached. A property
     * initializer calling getSystemService would run before attachBaseContext and fail.
     */
    val notificationManagerLazy = lazy { getSystemService(NotificationManager::class.java)!! }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Posting needs this channel to exist first; creating a channel that already exists again
        // only updates its name.
        notificationManagerLazy.value.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.video_download_channel), NotificationManager.IMPORTANCE_DEFAULT),
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The !! calls throw if the intent or the video URL extra is missing. START_NOT_STICKY
        // rules out the null intent a sticky restart would bring. A missing header Bundle becomes
        // an empty one.
        val request = DownloadRequest(
            startId,
            intent!!.getStringExtra(EXTRA_VIDEO_URL)!!,
            intent.getStringExtra(EXTRA_AUDIO_URL),
            intent.getBundleExtra(EXTRA_AUTH_HEADERS) ?: Bundle(),
        )
        // A worker already running takes this request when it is done.
        pendingQueue.addLast(request)
        // The first request makes the size 1 and launches a worker. A second start while that
        // request is still queued makes the size 2 and launches none.
        if (pendingQueue.size == 1) scope.launch { DownloadQueueWorker(this@GrokGeneratedVideoDownloadService, request).run() }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cancelling the scope stops any download still running in its coroutines.
        scope.cancel()
        super.onDestroy()
    }

    suspend fun downloadVideo(request: DownloadRequest, fileName: String): Uri {
        // Bundle values that aren't Strings read as null and become "". For example,
        // {Authorization: "t", retry: 5} gives Authorization → "t" and retry → "".
        val headers = request.authHeaders.keySet().associateWith { request.authHeaders.getString(it).orEmpty() }
        return downloaderLazy.value.downloadAndMux(request.videoUrl, request.audioUrl, headers) { file ->
            val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // mkdirs is idempotent, so an existing Downloads folder is fine.
            downloadDir.mkdirs()
            val targetFile = File(downloadDir, fileName)
            // An existing file with the same name is kept as is; it is still rescanned and passed on below.
            if (!targetFile.exists()) (file as Success).value.copyTo(targetFile)
            // The media scanner is told about the path so the file shows up in gallery and download apps.
            MediaScannerConnection.scanFile(this, arrayOf(targetFile.absolutePath), null, null)
            PublicFiles.getShareUri(this, targetFile)
        } as Uri
    }

    /** Tells that the video is saved; a tap opens it. The file name tags it, as the worker's failure notification. */
    fun showDownloadCompleteNotification(outputUri: Uri, fileName: String) {
        // The read grant travels with the view intent so the opening app can read the Uri; the
        // type is fixed as MP4.
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(outputUri, "video/mp4").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setContentTitle(fileName)
            setContentText(getString(R.string.video_download_complete))
            configure()
            // All completions use request code 0. The PendingIntents still differ per file because
            // the view intents differ in their data Uri.
            setContentIntent(PendingIntent.getActivity(this@GrokGeneratedVideoDownloadService, 0, view, PendingIntent.FLAG_IMMUTABLE))
        }.build()
        // The tag plus one shared id gives each file name its own notification; the same name
        // again replaces it.
        notificationManagerLazy.value.notify(fileName, NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "grok_generated_video_download_channel"
        const val NOTIFICATION_ID = 765
        private const val EXTRA_VIDEO_URL = "video_url"
        private const val EXTRA_AUDIO_URL = "audio_url"
        private const val EXTRA_AUTH_HEADERS = "auth_headers"

        fun start(context: Context, videoUrl: String, audioUrl: String?, authHeaders: Bundle) {
            val intent = Intent(context, GrokGeneratedVideoDownloadService::class.java)
                .putExtra(EXTRA_VIDEO_URL, videoUrl)
                .putExtra(EXTRA_AUDIO_URL, audioUrl)
                .putExtra(EXTRA_AUTH_HEADERS, authHeaders)
            context.startService(intent)
        }
    }
}
