/*
 * Downloads two sources concurrently through the VideoDownloader, muxes them into a temporary
 * file, and hands that file to transformBlock, whose result run returns. Nested finally blocks
 * delete each download after muxing and delete the temp file after transformBlock returns, so
 * transformBlock must finish with the file before returning. If either download throws,
 * coroutineScope cancels the other and the exception propagates.
 */
package app.video.download

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.io.File

class ExportCoordinator(
    private val context: VideoDownloader,
    private val transformBlock: (File) -> Any?,
    private val outputName: String,
    private val metadata: Map<String, String>,
    private val mimeType: String
) {
    suspend fun run(): Any? = coroutineScope {
        val tempFile = createTempFile(context.context)
        try {
            // Video and audio are fetched in parallel, then muxed into the temp file
            val videoDeferred = async { context.download(outputName, metadata) }
            val audioDeferred = async { context.download(mimeType, metadata) }
            val videoFile = videoDeferred.await()
            try {
                val audioFile = audioDeferred.await()
                try {
                    context.muxer.mux(videoFile, audioFile, tempFile)
                } finally {
                    audioFile.delete()
                }
            } finally {
                videoFile.delete()
            }
            transformBlock(tempFile)
        } finally {
            tempFile.delete()
        }
    }
}
