/*
 * Joins one file's picture track and another file's sound track into one MPEG-4 file with the
 * platform muxer. Each source gets its own extractor with one track selected. The muxer is given
 * both formats before it starts, and then the samples are copied track by track with their
 * timestamps and key-frame flags.
 */
package media

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer

/**
 * Picks the first track whose mime type passes [matches], selects it on the extractor, and throws
 * when none match.
 */
fun selectTrackFormat(extractor: MediaExtractor, matches: (String) -> Boolean): MediaFormat {
    val n = extractor.trackCount
    for (i in 0 until n) {
        val format = extractor.getTrackFormat(i)
        val mime = format.getString(MediaFormat.KEY_MIME)
        // Tracks with no mime type are skipped. For example, with audio at index 0 and video at
        // index 1, the video/ test picks index 1.
        if (mime != null && matches(mime)) {
            // Selecting the track makes later reads return only its samples.
            extractor.selectTrack(i)
            return format
        }
    }
    throw IllegalStateException("No track found matching the predicate")
}

object MediaCodecHelpers {
    /**
     * Kotlin's infix and binds tighter than !=, so the flags are masked before the comparison.
     */
    fun isEndOfStream(info: MediaCodec.BufferInfo): Boolean = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
}

// Muxes the first matching track of each source into one MPEG-4 file.
fun mergeTracks(videoPath: String, audioPath: String, outputPath: String) {
    // Both sources are opened and matched before the muxer exists, so a source without a matching
    // track throws before the output file is created.
    val videoExtractor = MediaExtractor()
    videoExtractor.setDataSource(videoPath)
    val videoFormat = selectTrackFormat(videoExtractor) { it.startsWith("video/") }
    val audioExtractor = MediaExtractor()
    audioExtractor.setDataSource(audioPath)
    val audioFormat = selectTrackFormat(audioExtractor) { it.startsWith("audio/") }
    // Both tracks must be added before start(), and stop() is called only after all samples
    // are written.
    val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    // addTrack returns the track index that writeSampleData needs later.
    val videoTrack = muxer.addTrack(videoFormat)
    val audioTrack = muxer.addTrack(audioFormat)
    muxer.start()
    // All video samples are written before any audio sample.
    copySamples(muxer, videoTrack, videoExtractor)
    copySamples(muxer, audioTrack, audioExtractor)
    muxer.stop()
    muxer.release()
    videoExtractor.release()
    audioExtractor.release()
}

/**
 * Copies every remaining sample of the extractor's selected track through one reused 1 MiB
 * buffer. Each sample is read and written from offset 0.
 */
fun copySamples(muxer: MediaMuxer, trackIndex: Int, extractor: MediaExtractor) {
    val buffer = ByteBuffer.allocate(1048576)
    // One BufferInfo is reused for every sample. Its offset is never set and stays 0, which
    // matches reading each sample at offset 0.
    val info = MediaCodec.BufferInfo()
    while (true) {
        // A negative size from readSampleData marks the end of the track.
        val size = extractor.readSampleData(buffer, 0).takeIf { it >= 0 } ?: return
        val sampleFlags = extractor.sampleFlags
        // Clears the previous sample's flags, because info is reused.
        info.flags = 0
        // Extractor sample flags are translated into the codec buffer flags that
        // writeSampleData reads.
        if (sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) {
            info.flags = info.flags or MediaCodec.BUFFER_FLAG_KEY_FRAME
        }
        if (sampleFlags and MediaExtractor.SAMPLE_FLAG_PARTIAL_FRAME != 0) {
            info.flags = info.flags or MediaCodec.BUFFER_FLAG_PARTIAL_FRAME
        }
        // sampleTime is in microseconds, the unit that presentationTimeUs takes.
        info.presentationTimeUs = extractor.sampleTime
        info.size = size
        muxer.writeSampleData(trackIndex, buffer, info)
        // advance moves to the next sample; after the last one the next read returns a negative
        // size and the loop returns.
        extractor.advance()
    }
}
