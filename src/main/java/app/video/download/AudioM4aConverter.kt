/*
 * Each call builds a fresh AacAudioTranscoder and suspends until its transcode finishes on the
 * given context, returning its result.
 */
package app.video.download

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** Re-encodes an audio file as AAC in an MPEG-4 file (AacAudioTranscoder), on [ioContext]. */
class AudioM4aConverter(private val ioContext: CoroutineContext) {
    suspend fun transcode(inputPath: String, outputPath: String) =
        withContext(ioContext) { AacAudioTranscoder(inputPath, outputPath).transcode() }
}
