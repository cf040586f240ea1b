/*
 * Downloads a generated video over HTTP into temporary files and hands the result to a caller's
 * callback, optionally muxing in a separate audio track first. downloadAndMux checks a feature
 * gate. With the gate on and an audio URL present, it fetches both streams, muxes them into a
 * third temp file and calls back with it. If any step throws, it falls back to the video alone.
 * Temp files are deleted once the callback returns, so the callback must copy what it needs.
 */
package app.video.download

import android.content.Context
import android.util.Log
import app.analytics.BooleanFlag
import app.analytics.FeatureConfigRepositoryImpl
import app.result.Result
import app.result.Success
import java.io.File
import java.io.IOException
import java.time.format.DateTimeFormatter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Second precision, so two names made within the same second are equal.
 */
private val fileNameDateFormatter = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")

public class VideoDownloader(
    private val context: Context,
    private val httpClient: OkHttpClient,
    private val muxer: Muxer,
    private val clock: Clock,
    private val featureConfigRepository: FeatureConfigRepositoryImpl,
    private val ioContext: CoroutineContext,
) {
    public suspend fun downloadAndMux(
        videoUrl: String,
        audioUrl: String?,
        headers: Map<String, String>,
        callback: Function1<Result<File>, Any?>,
    ): Any? {
        // The gate is checked on every call; when it is off, audioUrl is ignored.
        val downloadAudio = featureConfigRepository.checkGate(
            gate = BooleanFlag.ANDROID_IMAGE_TAB_VIDEO_SAVE_AUDIO_MUX_ENABLED,
        )
        if (downloadAudio && audioUrl != null) {
            try {
                // The callback also runs in the IO context, and its return value becomes the
                // method's result.
                return withContext(ioContext) {
                    val videoFile = downloadToFile(videoUrl, headers)
                    val audioFile = downloadToFile(audioUrl, headers)
                    try {
                        val outputFile = createTempFile(context)
                        try {
                            muxer.mux(videoFile, audioFile, outputFile)
                            // The callback sees the muxed file only while it exists, because the
                            // finally below deletes it as soon as the callback returns.
                            callback(Success(outputFile))
                        } finally {
                            outputFile.delete()
                        }
                    } finally {
                        // Both inputs are deleted whether muxing succeeded or threw.
                        videoFile.delete()
                        audioFile.delete()
                    }
                }
            } catch (e: Exception) {
                // Any failure in the mux path, including one thrown by the callback, ends up here
                // and falls through to the video-only path, which fetches the video again.
                val message = "Error muxing video: $videoUrl, $audioUrl"
                Logger.e("VideoDownload", message, e)
            }
        }

        // Video alone: muxing is off, there is no audio, or muxing failed
        return withContext(ioContext) {
            // Errors on this path are not caught and reach the caller.
            val file = downloadToFile(videoUrl, headers)
            try {
                callback(Success(file))
            } finally {
                file.delete()
            }
        }
    }

    private fun downloadToFile(url: String, headers: Map<String, String>): File {
        // The file is created before the request so that the catch below can remove it on any
        // failure, including a non-success status.
        val file = createTempFile(context)
        try {
            val request = Request.Builder().apply {
                url(url)
                headers.forEach { (key, value) ->
                    addHeader(name = key, value = value)
                }
            }.build()
            // Runs blocking on the calling thread, so callers wrap it in the IO context. A
            // non-success status code is logged and then thrown, so no body is written to the
            // file.
            val response = httpClient.newCall(request).execute().also {
                Log.i("VideoDownload", "$url, ${it.code}, ${it.message}")
            }
            if (!response.isSuccessful) {
                // The body is never read on this path, so the response is closed to release it.
                response.close()
                throw IOException("Unexpected response code ${response.code} for $url")
            }
            val responseBody = checkNotNull(response.body) {
                "Response body is missing"
            }
            // use closes both streams even if the copy fails.
            responseBody.byteStream().buffered().use { inputStream ->
                file.outputStream().buffered().use { outputStream ->
                    inputStream.copyTo(outputStream)
                    outputStream.flush()
                }
            }
            return file
        } catch (e: Exception) {
            file.delete()
            throw e
        }
    }

    public fun generateFileName(): String {
        // Uses local time in the device's current zone; for example, 13:05:09 gives a name ending
        // in _130509.mp4.
        val currentDateTime = clock.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val date = currentDateTime.toJavaLocalDateTime().format(fileNameDateFormatter)
        return "grok_video_${date}.mp4"
    }
}
