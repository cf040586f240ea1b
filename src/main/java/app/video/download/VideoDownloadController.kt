package app.video.download

import android.content.Context
import app.anim.TaggedCallback
import app.result.Result

internal class VideoDownloadController(
    private val context: Context,
    private val downloader: VideoDownloader,
    private val listeners: Set<Any>,
) {

    /**
     * Only exceptions thrown out of downloadAndMux become a Failure here. Failures inside the mux
     * step already fall back to a video-only download. The cast to Result throws if the return
     * value has another type, and that ClassCastException is also turned into a Failure.
     */
    suspend fun downloadVideo(videoUrl: String, audioUrl: String): Result {
        return try {
            val callback = TaggedCallback(1, this)
            downloader.downloadAndMux(
                videoUrl = videoUrl,
                audioUrl = audioUrl,
                headers = emptyMap(),
                callback = callback,
            ) as Result
        } catch (e: Exception) {
            val message = "Error downloading generated video: $videoUrl, $audioUrl"
            Logger2.e("VideoDownload", e, message)
            Result.Failure(message, e)
        }
    }
}
