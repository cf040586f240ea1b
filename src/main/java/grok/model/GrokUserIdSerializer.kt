/*
 * Encodes a GrokUserId as a structure with one required string element, value, and decodes it back
 * through the kotlinx.serialization element loop, rejecting unknown indexes and an absent value.
 */
package grok.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GrokUserIdSerializer : GeneratedSerializer<GrokUserId> {
    /**
     * The serial name and the single non-optional element are what formats and missing-field
     * errors report.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ai.x.grok.model.GrokUserId", this, 1).apply {
                addElement("value", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): GrokUserId {
        val d = decoder.beginStructure(descriptor)

        var value: String? = null
        var finished = false

        // Reads element indexes until the decoder signals done with -1; a repeated value element
        // keeps the last one read.
        while (!finished) {
            when (val index = d.decodeElementIndex(descriptor)) {
                0 -> value = d.decodeStringElement(descriptor, 0)
                -1 -> finished = true
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure before the missing check, so the decoder is finished even when that
        // check throws.
        d.endStructure(descriptor)

        return GrokUserId(
                value
                        ?: throw MissingFieldException(
                                "value",
                                descriptor.serialName,
                        ),
        )
    }

    /**
     * Always writes the one element at index 0, matching what deserialize expects.
     */
    override fun serialize(encoder: Encoder, value: GrokUserId) {
        val e = encoder.beginStructure(descriptor)
        e.encodeStringElement(descriptor, 0, value.value)
        e.endStructure(descriptor)
    }
}
