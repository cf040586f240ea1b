/*
 * Checks that both inputs exist and the output does not, transcodes the audio into a temporary AAC
 * file, and merges it with the video into a second temp file via mergeTracks. It then passes the
 * video, the merged file and the output to muxer.muxerJob. Both temp files are deleted in finally
 * blocks whether or not a step throws.
 */
package app.video.download

import media.mergeTracks
import java.io.File

class MuxAudioVideoJob(
    private val videoFile: File,
    private val audioFile: File,
    private val outputFile: File,
    private val muxer: Muxer
) {
    suspend fun run() {
        if (!videoFile.exists()) throw IllegalStateException("Video file doesn't exist: $videoFile")
        if (!audioFile.exists()) throw IllegalStateException("Audio file doesn't exist: $audioFile")
        if (outputFile.exists()) throw IllegalStateException("Output file already exists: $outputFile")
        outputFile.parentFile?.mkdirs()

        val m4aFile = createTempFile(muxer.context)
        try {
            muxer.aacTranscoder.transcode(audioFile.absolutePath, m4aFile.absolutePath)

            val muxerInput = createTempFile(muxer.context)
            try {
                mergeTracks(videoFile.absolutePath, m4aFile.absolutePath, muxerInput.absolutePath)
                muxer.muxerJob.run(videoFile, muxerInput, outputFile)
            } finally {
                muxerInput.delete()
            }
        } finally {
            m4aFile.delete()
        }
    }
}
