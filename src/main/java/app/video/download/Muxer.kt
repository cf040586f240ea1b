/*
 * mux switches to the I/O context and runs a MuxAudioVideoJob given the three files and this
 * Muxer, so the job can reach its public context, transcoder and copy step.
 */
package app.video.download

import android.content.Context
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Puts a downloaded video and its separate audio into one MPEG-4 file (MuxAudioVideoJob: the audio
 * is re-encoded as AAC first), on [ioContext].
 */
class Muxer(
    val context: Context,
    val aacTranscoder: AudioM4aConverter,
    val muxerJob: CallMetadata,
    private val ioContext: CoroutineContext,
) {
    suspend fun mux(videoFile: File, audioFile: File, outputFile: File) =
        withContext(ioContext) { MuxAudioVideoJob(videoFile, audioFile, outputFile, this@Muxer).run() }
}
