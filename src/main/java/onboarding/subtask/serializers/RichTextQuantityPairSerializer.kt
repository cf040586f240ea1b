// The plugin helpers used here are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichTextQuantityPair
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps RichTextQuantityPair, a Long threshold paired with a required RichText, to and from a
 * kotlinx.serialization format.
 */
object RichTextQuantityPairSerializer : GeneratedSerializer<RichTextQuantityPair> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichTextQuantityPair", this, 2).apply {
        // threshold is index 0 and optional, text is index 1 and required, and serialize writes
        // them in that order.
        addElement("threshold", isOptional = true)
        addElement("text", isOptional = false)
    }

    /**
     * The non-nullable LongSerializer matches the primitive decodeLongElement and
     * encodeLongElement calls on index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer, RichTextSerializer)

    override fun deserialize(decoder: Decoder): RichTextQuantityPair {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var bits0 = 0
        // Starts at 0L, so a missing threshold and one sent as 0 give the same value, and only bit
        // 0 of bits0 tells them apart.
        var local0: Long = 0L
        var local1: RichText? = null
        loop@while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeLongElement(descriptor, 0)
                    bits0 = bits0 or 0b1
                }
                1 -> {
                    // The earlier text is handed back as the previous value in case the format
                    // sends index 1 twice.
                    local1 = input.decodeSerializableElement(descriptor, 1, RichTextSerializer, local1)
                    bits0 = bits0 or 0b10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: a pair carrying only text ends with bits0 = 0b10, that is 2, and threshold 0L.
        input.endStructure(descriptor)
        // bits0 records which elements were read
        return RichTextQuantityPair(bits0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: RichTextQuantityPair) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // A threshold of 0L is omitted unless the format encodes defaults, so decoding that output
        // sees bit 0 clear.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.threshold != 0L) {
            output.encodeLongElement(descriptor, 0, value.threshold)
        }
        output.encodeSerializableElement(descriptor, 1, RichTextSerializer, value.text)
        output.endStructure(descriptor)
    }
}
