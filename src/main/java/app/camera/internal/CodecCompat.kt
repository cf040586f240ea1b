/*
 * Bundles small adapters for camera and media plumbing behind many listener and factory
 * interfaces, and most of those callbacks do nothing. The working parts build a MediaCodec from an
 * ObserverRegistry and wrap it with its demuxer, look up CamcorderProfile data, cap text at 8000
 * characters, map View visibility to another set of codes, and parse JSON strings into JsonElement
 * trees. On the codec path, createCodecWrapper calls createCodec for the named codec, then
 * configures and starts it in that order, releasing it if any step throws. parseJson reads through
 * readJsonValue, which adjusts and then restores the reader's peekState around the read.
 */
package app.camera.internal

import android.media.CamcorderProfile
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Trace
import android.view.Surface
import android.view.View
import androidx.datastore.preferences.protobuf.f_2
import callbacks.CodecCallbacks
import codec.CodecFactory
import codec.CodecInfo
import codec.CodecResult
import common.CodecWrapper
import core.Quirk
import demux.Demuxer
import frames.CodecSize
import futures.CodecAdapter
import futures.Future
import gate.CodecGate
import isolate.IsolateListener
import isolate.MultipleChoicePickerData
import isolate.ReturnListener
import json.JsonElement
import json.JsonIOException
import json.JsonNull
import json.JsonParseException
import json.JsonSyntaxException
import jsonbind.JsonAdapters
import jsonstream.JsonReader
import jsonstream.JsonReaderException
import menu.MenuBuilder
import menu.MenuViewListener
import settings.ConfigListener
import sizes.SizeListener
import text.TextAccess
import text.TextListener
import util.FloatMath
import java.io.IOException
import java.io.StringReader
import java.util.Arrays

class CodecCompat() : CompatHandler, CodecAdapter, TextListener, SizeListener, ConfigListener, CodecFactory, CodecGate,
    CodecCallbacks, MenuViewListener, f_2, IsolateListener, ReturnListener {

    constructor(source: Any?) : this()

    constructor(flag: Boolean) : this()

    override fun isSupported(): Boolean = true

    /**
     * Returns a new array of length bytes starting at offset. Under Arrays.copyOfRange, a range
     * that runs past the end is padded with zeros, and an offset beyond the array throws.
     */
    override fun b(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        val sub = Arrays.copyOfRange(bytes, offset, length + offset)
        return sub
    }

    override fun onSurfaceChanged(width: Int, height: Int, rotation: Int, sizeChanged: Boolean) {}

    override fun onReset() {}

    override fun getCamcorderProfile(cameraId: Int, quality: Int): CamcorderProfile? {
        val result = CamcorderProfile.get(cameraId, quality)
        return result
    }

    override fun onStart() {}

    override fun hasCamcorderProfile(cameraId: Int, quality: Int): Boolean {
        val result = CamcorderProfile.hasProfile(cameraId, quality)
        return result
    }

    override fun onConfigured(menu: MenuBuilder, feature: Boolean) {}

    /**
     * Ignores its input and returns the future that FloatMath.immediateFuture builds from true.
     */
    override fun convertToFuture(input: Any?): Future {
        val future0 = FloatMath.immediateFuture(true)
        return future0
    }

    override fun isQuirkEnabled(quirk: Quirk): Boolean = false

    /**
     * Keeps at most the first 8000 characters. With 9500 characters, the range from 8000 to 9500
     * is replaced by an empty string, which leaves 8000. Text of 8000 characters or fewer is not
     * changed.
     */
    override fun trimOversizedText(seen: TextAccess) {
        val buffer = seen.buffer
        if (buffer.length() > 8000) {
            seen.replaceRange(8000, buffer.length(), "")
        }
    }

    override fun onFrameSize(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {}

    override fun shouldRetry(menu: MenuBuilder): Boolean = false

    /**
     * MediaCodec needs configure before start, so the steps run in that order. Any IOException or
     * RuntimeException after creation releases the codec before it is rethrown, so a failed setup
     * leaves no codec open.
     */
    @Throws(IOException::class)
    override fun createCodecWrapper(config: ObserverRegistry): CodecResult {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(config)
            Trace.beginSection("configureCodec")
            val surface = config.surface as Surface?
            // Flag 8 configures the codec with a detached surface (API 35+).
            val flags = if (surface == null && (config.codecInfo as CodecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) 8 else 0
            codec.configure(config.mediaFormat as MediaFormat?, surface, config.crypto as MediaCrypto?, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            val wrapper = CodecWrapper(codec, config.demuxer as Demuxer?)
            return wrapper
        } catch (exc: IOException) {
            codec?.release()
            throw exc
        } catch (exc: RuntimeException) {
            codec?.release()
            throw exc
        }
    }

    fun getCodecWidth(frame: Any): Int = (frame as CodecSize).width

    fun getCodecHeight(frame: Any): Boolean {
        val enabled = (frame as CodecSize).enabled
        return enabled
    }

    override fun shutdown() {}

    override fun onAttach(data: MultipleChoicePickerData) {}

    companion object {
        @JvmStatic
        fun getVisibilityState(view: View): Int {
            // A view that is VISIBLE (0) but fully transparent reports 4, the same code
            // convertVisibility gives for INVISIBLE. Any other view gets its platform value
            // mapped.
            return if (view.alpha == 0.0f && view.visibility == 0) 4 else convertVisibility(view.visibility)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: ObserverRegistry): MediaCodec {
            val name = (config.codecInfo as CodecInfo).name
            Trace.beginSection("createCodec:$name")
            val result = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return result
        }

        @JvmStatic
        fun convertVisibility(platform: Int): Int {
            val res = when (platform) {
                0 -> 2
                4 -> 4
                8 -> 3
                else -> throw IllegalArgumentException("Unknown visibility $platform")
            }
            return res
        }

        @JvmStatic
        fun readJsonValue(reader: JsonReader): JsonElement {
            // peekState is switched from 2 to 1 only for this read and is put back in the finally
            // block, so the reader keeps its earlier state whether parsing succeeds or fails.
            val previous = reader.peekState
            if (previous == 2) {
                reader.peekState = 1
            }

            try {
                val jsonValue = JsonAdapters.read(reader)
                return jsonValue
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.restorePeekState(previous)
            }
        }

        @JvmStatic
        fun parseJson(jsonString: String): JsonElement {
            val stringReader = StringReader(jsonString)

            try {
                val reader = JsonReader(stringReader)
                val element = readJsonValue(reader)
                // 10 marks the end of the document.
                if (element !is JsonNull && reader.peek() != 10) {
                    throw JsonSyntaxException("Did not consume the entire document.")
                }
                return element
            } catch (e: JsonReaderException) {
                throw JsonSyntaxException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            }
        }
    }
}
