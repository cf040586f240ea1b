/*
 * Copies the muxed file to the output on the given context, suspending until the copy is done.
 */
package app.video.download

import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * The last step of a mux: writes the muxed file to the output (the original video is handed in
 * beside it; nothing of it is needed here).
 */
class CallMetadata(private val ioContext: CoroutineContext) {
    suspend fun run(videoFile: File, muxedFile: File, outputFile: File) {
        // copyTo without overwrite throws if outputFile already exists.
        withContext(ioContext) { muxedFile.copyTo(outputFile) }
    }
}
