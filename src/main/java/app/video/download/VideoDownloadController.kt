package app.video.download

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import app.result.Failure
import app.result.Result
import app.result.Success
import java.io.File
import logging.Logger as Logger2

class VideoDownloadController(
    private val context: Context,
    private val downloader: VideoDownloader,
    private val listeners: Set<Any>,
) {

    /**
     * Only exceptions thrown out of downloadAndMux become a Failure here. Failures inside the mux
     * step already fall back to a video-only download. The cast to Result throws if the return
     * value has another type, and that ClassCastException is also turned into a Failure.
     */
    suspend fun downloadVideo(videoUrl: String, audioUrl: String?): Result<Any?> {
        return try {
            val fileName = downloader.generateFileName()
            val callback: (Result<File>) -> Any? = { file -> Success(saveToDownloads((file as Success).value, fileName)) }
            downloader.downloadAndMux(
                videoUrl = videoUrl,
                audioUrl = audioUrl,
                headers = emptyMap(),
                callback = callback,
            ) as Result<Any?>
        } catch (e: Exception) {
            val message = "Error downloading generated video: $videoUrl, $audioUrl"
            Logger2.e("VideoDownload", message, e)
            Failure(e, message)
        }
    }

    /** Copies the video into the public Downloads folder (kept if already there) and has it scanned. */
    private fun saveToDownloads(file: File, fileName: String): Uri {
        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        downloadDir.mkdirs()
        val targetFile = File(downloadDir, fileName)
        if (!targetFile.exists()) file.copyTo(targetFile)
        MediaScannerConnection.scanFile(context, arrayOf(targetFile.absolutePath), null, null)
        return Uri.fromFile(targetFile)
    }
}
