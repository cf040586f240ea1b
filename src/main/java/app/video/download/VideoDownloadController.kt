package app.video.download

import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.account.config
import app.auth.client.ClientHolder
import app.files.PublicFiles
import app.result.Failure
import app.result.Result
import app.result.Success
import java.io.File
import logging.Logger

class VideoDownloadController(
    private val context: Context,
    private val downloader: VideoDownloader,
    private val listeners: Set<ClientHolder>,
) {

    /**
     * Only exceptions thrown out of downloadAndMux become a Failure here. Failures inside the mux
     * step already fall back to a video-only download. The cast to Result throws if the return
     * value has another type, and that ClassCastException is also turned into a Failure.
     */
    suspend fun downloadVideo(videoUrl: String, audioUrl: String?): Result<Any?> {
        return try {
            val fileName = downloader.generateFileName()
            val callback: (Result<File>) -> Any? = { file -> Success(copyToShare((file as Success).value, fileName)) }
            downloader.downloadAndMux(
                videoUrl = videoUrl,
                audioUrl = audioUrl,
                headers = emptyMap(),
                callback = callback,
            ) as Result<Any?>
        } catch (e: Exception) {
            val message = "Error downloading generated video: $videoUrl, $audioUrl"
            Logger.e("VideoDownload", message, e)
            Failure(e, message)
        }
    }

    /** A copy in the public cache, given as the file provider's uri: what a share of the video hands on. */
    private fun copyToShare(file: File, fileName: String): Uri =
        PublicFiles.getShareUri(context, file.copyTo(File(PublicFiles.getPublicCacheDir(context), fileName), overwrite = true))

    /** Hands the video to the download service, with the session's auth headers, to be saved into Downloads. */
    fun saveVideo(videoUrl: String, audioUrl: String?) {
        val headers = Bundle()
        listeners.forEach { holder -> holder.client.config?.headers?.forEach { (key, value) -> headers.putString(key, value) } }
        GrokGeneratedVideoDownloadService.start(context, videoUrl, audioUrl, headers)
    }
}
