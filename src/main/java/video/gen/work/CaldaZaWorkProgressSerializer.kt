/*
 * Converts CaldaZaWorkProgress to and from a three-element structure in the fixed order progress,
 * videoId, conversationId. On decode, each element index sets its own bit in a seen mask, and the
 * class's internal constructor receives that mask and throws MissingFieldException if any bit is
 * clear. The class keeps conversationId as a plain string, but the wire form always goes through
 * GrokConversationIdSerializer. Encoding wraps the string in GrokConversationId, and decoding
 * unwraps it. Element indexes here, the order in childSerializers and the bit values in the
 * constructor must all stay aligned.
 */
package video.gen.work

import grok.model.GrokConversationId
import grok.model.GrokConversationIdSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Hand-written serializer for CaldaZaWorkProgress; all three elements are required, even the
 * nullable ones.
 */
object CaldaZaWorkProgressSerializer : GeneratedSerializer<CaldaZaWorkProgress> {
    /**
     * The serial name is a fixed string unrelated to this file's package, and formats that record
     * it depend on it staying unchanged; the false flags mark every element as non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.image.work.VideoGenerationWorker.Companion.CaldaZaWorkProgress", this, 3).apply {
            addElement("progress", false)
            addElement("videoId", false)
            addElement("conversationId", false)
        }

    /**
     * Array positions must match descriptor indexes 0 to 2; the nullable wrappers let videoId and
     * conversationId carry explicit nulls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            FloatSerializer,
            StringSerializer.nullable,
            GrokConversationIdSerializer.nullable
        )
    }

    /**
     * Elements may arrive in any order until DECODE_DONE. An element holding an explicit null
     * still sets its bit, so null counts as present, while a missing key leaves the bit clear.
     */
    override fun deserialize(decoder: Decoder): CaldaZaWorkProgress {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var _videoId: String? = null
        var _conversationId: String? = null
        // Placeholders only; when an element is missing the constructor throws, so these defaults
        // are never returned.
        var _progress = 0.0f
        var seen = 0
        var notDone = true
        while (notDone) {
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> notDone = false
                0 -> {
                    _progress = compositeDecoder.decodeFloatElement(descriptor, i)
                    seen = seen or 1
                }

                1 -> {
                    // The previous value is passed along so a decoder that meets a repeated key
                    // can merge it with the earlier one.
                    _videoId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        i,
                        StringSerializer,
                        _videoId
                    )
                    seen = seen or 2
                }

                // conversationId travels wrapped in GrokConversationId through GrokConversationIdSerializer
                // and is unwrapped back to a plain string here.
                2 -> {
                    val it = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, i, GrokConversationIdSerializer,
                        _conversationId?.let(::GrokConversationId)
                    )
                    _conversationId = it?.id
                    seen = seen or 4
                }

                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The seen mask travels into the constructor, which performs the presence check after
        // decoding has finished.
        return CaldaZaWorkProgress(seen, _progress, _videoId, _conversationId)
    }

    /**
     * All three elements are written unconditionally, nulls included, because the descriptor marks
     * none of them optional.
     */
    override fun serialize(encoder: Encoder, value: CaldaZaWorkProgress) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeFloatElement(
            descriptor, 0,
            value.progress
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor, 1, StringSerializer,
            value.videoId
        )
        // A null conversationId is written as null rather than wrapped.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor, 2, GrokConversationIdSerializer,
            value.conversationId?.let(::GrokConversationId)
        )
        compositeEncoder.endStructure(descriptor)
    }
}
