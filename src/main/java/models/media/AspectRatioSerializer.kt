/*
 * Reads and writes an AspectRatio as a structure with one float element named value. Decoding
 * loops over element indices until the decoder reports done. It then passes the float and a
 * bitmask of the elements it saw to the AspectRatio constructor. Encoding writes that single float
 * back as element 0.
 */
package models.media

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer

object AspectRatioSerializer : GeneratedSerializer<AspectRatio> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.models.media.AspectRatio", this, 1).apply {
            addElement("value", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(FloatSerializer)
    }

    override fun deserialize(decoder: Decoder): AspectRatio {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var value: Float = 0f
        // Bit 0 is set once element 0 is read; if the input has no value element, the float stays
        // 0f and the mask stays 0.
        var seen1 = 0
        while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            val fieldIndex = index
            when (fieldIndex) {
                0 -> {
                    value = compositeDecoder.decodeFloatElement(descriptor, fieldIndex)
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(fieldIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return AspectRatio(value, seen1)
    }

    override fun serialize(encoder: Encoder, value: AspectRatio) {
        val encoder = encoder.beginStructure(descriptor)
        // Only the float is written; the seen-elements mask is not encoded.
        encoder.encodeFloatElement(descriptor, 0, value.value)
        encoder.endStructure(descriptor)
    }
}
