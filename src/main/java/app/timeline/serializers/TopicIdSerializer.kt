/*
 * Converts TopicId to and from a structure with one optional, nullable string element, "id".
 * deserialize accepts an absent key, an explicit null or a string, and records presence in bit 0
 * of seen1. serialize omits the element when the format skips defaults and id is null.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TopicId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object TopicIdSerializer : GeneratedSerializer<TopicId> {
    override val   descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TopicId",
        TopicIdSerializer, 1
    ).also {
        // true marks "id" as optional. That is what permits the empty structure serialize can
        // produce.
        it.addElement("id", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper here matches the nullable decode and encode calls. Those calls take
        // the plain StringSerializer and handle null themselves.
        return arrayOf(StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): TopicId {
        var seen1 = 0
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        var id: String? = null
        loop@ while (true) {
            val x = decoder.decodeElementIndex(descriptor)
            when (x) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    id = decoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer,
                        id)
                    // An explicit null in the input still sets bit 0, unlike an absent key. The
                    // mask therefore tells the two apart even though id is null in both.
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(x)
            }
        }
        decoder.endStructure(descriptor)
        return TopicId(seen1, id)
    }

    override fun serialize(encoder: Encoder, value: TopicId) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        // A non-null id is always written. A null id is written only when the format asks for
        // defaults; otherwise the structure is left empty.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            encoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
        }
        encoder.endStructure(descriptor)
    }
}
