/*
 * Decodes an audio track with MediaCodec, re-encodes it as AAC-LC and writes the result to an
 * MPEG-4 file through MediaMuxer. One outer loop runs three stages in order: it feeds extractor
 * samples to the decoder, copies decoded bytes into encoder input buffers, and drains encoder
 * output into the muxer. The stages share the two BufferInfo objects, whose end-of-stream flags
 * decide when each stage stops. They also share a pending decoder output buffer that may be only
 * partly copied when an iteration ends. Teardown runs once the extractor input, the decoder and
 * the encoder have all reached end of stream.
 */
package app.video.download

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import media.MediaCodecHelpers
import media.selectTrackFormat
import java.nio.ByteBuffer

/**
 * Holds only the two paths; each transcode call opens its own extractor, codecs and muxer.
 */
class AacAudioTranscoder(
    private val inputPath: String,
    private val outputPath: String
) {
    fun transcode() {
        val extractor = MediaExtractor().apply { setDataSource(inputPath) }
        // The predicate accepts any MIME type starting with "audio/", and the returned format
        // configures the decoder directly.
        val inputFormat = selectTrackFormat(extractor) { mime -> mime.startsWith("audio/") }
        val inputMime = inputFormat.getString(MediaFormat.KEY_MIME) ?: throw IllegalArgumentException("Input mime type is null")

        val decoder = MediaCodec.createDecoderByType(inputMime)
        decoder.configure(inputFormat, null, null, 0)
        decoder.start()

        val encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        // Missing keys fall back to defaults, so an input format without sample rate or channel
        // count gives a 44100 Hz mono encoder.
        val sampleRate = if (inputFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE) else 44100
        val channelCount = if (inputFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT) else 1
        val outputFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channelCount).apply {
            setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
            // The input's bit rate is kept when present; otherwise the encoder targets 128000 bits
            // per second.
            val bitrate = if (inputFormat.containsKey(MediaFormat.KEY_BIT_RATE)) inputFormat.getInteger(MediaFormat.KEY_BIT_RATE) else 128000
            setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
            // Asks for encoder input buffers of 64 * 1024 = 65536 bytes; larger decoded buffers
            // are split across several of them below.
            setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 64 * 1024)
        }

        encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        encoder.start()

        val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // Stays -1 until the encoder reports its output format, and encoded samples are rejected
        // while it is negative.
        var muxerTrackIndex = -1
        val decoderBufferInfo = MediaCodec.BufferInfo()
        val encoderBufferInfo = MediaCodec.BufferInfo()
        var inputSawEOS = false
        // Holds a decoder output buffer that has not been fully copied to the encoder, carried
        // across outer iterations; the index is reset to the INFO_TRY_AGAIN_LATER sentinel when
        // nothing is pending.
        var pendingOutputBuffer: ByteBuffer? = null
        var pendingOutputIndex = MediaCodec.INFO_TRY_AGAIN_LATER

        while (true) {
            if (!inputSawEOS) {
                var feedingInput = true
                while (feedingInput) {
                    // The timeout is in microseconds, so each wait is at most 10 ms.
                    val inIndex = decoder.dequeueInputBuffer(10000L)
                    // With no free decoder input, feeding stops so the decoder and encoder can
                    // drain and free buffers.
                    if (inIndex < 0) break
                    val inputBuffer = decoder.getInputBuffer(inIndex) ?: throw IllegalArgumentException("Input buffer unavailable")
                    val sampleSize = extractor.readSampleData(inputBuffer, 0)
                    if (sampleSize >= 0) {
                        val pts = extractor.sampleTime
                        // The extractor's sample time travels through the decoder into
                        // decoderBufferInfo.presentationTimeUs, which then stamps the encoder
                        // input.
                        decoder.queueInputBuffer(inIndex, 0, sampleSize, pts, 0)
                        extractor.advance()
                    } else {
                        // An empty buffer carrying only the end-of-stream flag tells the decoder
                        // that no more samples follow.
                        decoder.queueInputBuffer(inIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        inputSawEOS = true
                        feedingInput = false
                    }
                }
            }

            // decoderBufferInfo still holds the flags of the last dequeued buffer, so this stays
            // true until the decoder's end-of-stream buffer has been fully handed to the encoder.
            if (!MediaCodecHelpers.isEndOfStream(decoderBufferInfo) || pendingOutputBuffer != null) {
                // Each continue to this label comes after the current decoder buffer has been
                // released, and it fetches the next one.
                decoderOutput@ while (!MediaCodecHelpers.isEndOfStream(decoderBufferInfo) || pendingOutputBuffer != null) {
                    if (pendingOutputBuffer == null) {
                        var outIndex: Int
                        // Decoder format changes are skipped because the encoder was already
                        // configured from the input format.
                        do {
                            outIndex = decoder.dequeueOutputBuffer(decoderBufferInfo, 10000L)
                        } while (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
                        // Nothing is decoded yet, so the loop is left and the encoder is drained.
                        if (outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) break
                        // Any other negative status code is treated as an error.
                        if (outIndex < 0) throw IllegalStateException("Unknown result: $outIndex")
                        pendingOutputBuffer = decoder.getOutputBuffer(outIndex) ?: throw IllegalArgumentException("Output buffer unavailable")
                        pendingOutputIndex = outIndex
                    }

                    // The buffer's position moves forward as bytes are copied, so a partly copied
                    // buffer resumes where it stopped.
                    val outBuf = pendingOutputBuffer!!
                    while (true) {
                        // A drained (or codec-config) decoder buffer goes back to the decoder before the next one is fetched
                        if (decoderBufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0 ||
                            !outBuf.hasRemaining() && !MediaCodecHelpers.isEndOfStream(decoderBufferInfo)
                        ) {
                            decoder.releaseOutputBuffer(pendingOutputIndex, false)
                            pendingOutputIndex = MediaCodec.INFO_TRY_AGAIN_LATER
                            pendingOutputBuffer = null
                            continue@decoderOutput
                        }

                        val encIndex = encoder.dequeueInputBuffer(10000L)
                        // When the encoder is full, the pending buffer is kept and the break at
                        // the end of the outer loop moves on to draining encoder output.
                        if (encIndex < 0) break
                        val encInput = encoder.getInputBuffer(encIndex) ?: throw IllegalArgumentException("Input buffer unavailable")

                        // Example: 10000 bytes remaining and 4096 free gives bytesToCopy 4096,
                        // which the limit trick below copies, leaving 5904 bytes for the next
                        // encoder buffer.
                        val bytesToCopy = minOf(outBuf.remaining(), encInput.remaining())
                        if (bytesToCopy > 0) {
                            if (encInput.remaining() >= outBuf.remaining()) {
                                encInput.put(outBuf)
                            } else {
                                // Copy only as much as fits into the encoder's input buffer
                                val originalLimit = outBuf.limit()
                                outBuf.limit(outBuf.position() + encInput.remaining())
                                encInput.put(outBuf)
                                outBuf.limit(originalLimit)
                            }
                        }

                        // The encoder gets end of stream only with the last chunk of the decoder's
                        // final buffer.
                        val flags = if (MediaCodecHelpers.isEndOfStream(decoderBufferInfo) && !outBuf.hasRemaining()) {
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM
                        } else {
                            0
                        }

                        // Every chunk of one decoder buffer reuses that buffer's timestamp, and
                        // bytesToCopy may be 0 for an empty end-of-stream buffer.
                        encoder.queueInputBuffer(encIndex, 0, bytesToCopy, decoderBufferInfo.presentationTimeUs, flags)
                        if (flags != 0) {
                            decoder.releaseOutputBuffer(pendingOutputIndex, false)
                            pendingOutputIndex = MediaCodec.INFO_TRY_AGAIN_LATER
                            pendingOutputBuffer = null
                            break
                        }
                    }
                    // Reached after the encoder fills up or after the final buffer is sent, so at
                    // most one decoder buffer is worked on per pass of this loop.
                    break
                }
            }

            if (!MediaCodecHelpers.isEndOfStream(encoderBufferInfo)) {
                while (true) {
                    val encoderOutIndex = encoder.dequeueOutputBuffer(encoderBufferInfo, 10000L)
                    when (encoderOutIndex) {
                        MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                            // The muxer's track can only be added before it starts, so a second
                            // format change cannot be applied.
                            if (muxerTrackIndex != -1) throw IllegalStateException("Output format changed")
                            muxerTrackIndex = muxer.addTrack(encoder.outputFormat)
                            muxer.start()
                        }
                        MediaCodec.INFO_TRY_AGAIN_LATER -> break
                        else -> {
                            if (encoderOutIndex < 0) throw IllegalStateException("Unknown result: $encoderOutIndex")
                            if (muxerTrackIndex < 0) throw IllegalStateException("Muxer was not started")
                            val encOutBuf = encoder.getOutputBuffer(encoderOutIndex) ?: throw IllegalArgumentException("Output buffer unavailable")
                            // Restricts the buffer to the offset and size window that the encoder
                            // reported.
                            encOutBuf.position(encoderBufferInfo.offset)
                            encOutBuf.limit(encoderBufferInfo.offset + encoderBufferInfo.size)
                            // Codec-config buffers are not written as samples, because the
                            // codec-specific data reaches the muxer through the format passed to
                            // addTrack.
                            if (encoderBufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                                muxer.writeSampleData(muxerTrackIndex, encOutBuf, encoderBufferInfo)
                            }
                            // Config buffers are also given back here, so the encoder never runs
                            // out of output buffers.
                            encoder.releaseOutputBuffer(encoderOutIndex, false)
                        }
                    }
                }
            }

            // The loop ends only when the extractor input, the decoder output and the encoder
            // output have each seen end of stream.
            if (inputSawEOS && MediaCodecHelpers.isEndOfStream(decoderBufferInfo) && MediaCodecHelpers.isEndOfStream(encoderBufferInfo)) break
        }

        // The muxer is stopped first, which finalises the MPEG-4 file, and then the codecs and
        // extractor are freed.
        muxer.stop()
        muxer.release()
        encoder.stop()
        encoder.release()
        decoder.stop()
        decoder.release()
        extractor.release()
    }
}
