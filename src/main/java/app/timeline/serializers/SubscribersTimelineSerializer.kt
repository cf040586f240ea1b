/*
 * Converts SubscribersTimeline to and from a structure with one required Long element named
 * "value", which holds the key's userId. serialize writes that Long in one
 * beginStructure/endStructure pair. deserialize reads element indices until the decoder's end
 * marker, keeps the Long and a bit mask, and then builds the key from them.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SubscribersTimeline
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SubscribersTimelineSerializer : GeneratedSerializer<SubscribersTimeline> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SubscribersTimeline",
			SubscribersTimelineSerializer, 1).apply { addElement("value", false) }

    override fun serialize(encoder: Encoder, timeline: SubscribersTimeline) {
        // The key's userId property fills the element named "value", so the encoded name differs
        // from the property name.
        encoder.beginStructure(SubscribersTimelineSerializer.descriptor).let { composite ->
            composite.encodeLongElement(SubscribersTimelineSerializer.descriptor, 0, timeline.userId)
            composite.endStructure(SubscribersTimelineSerializer.descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SubscribersTimeline {
        val composite = decoder.beginStructure(SubscribersTimelineSerializer.descriptor)
        // seen is a bit mask of the fields that were read
        var (value, seen) = Pair(0L, 0)
        var i = 1
        // Only -1 clears i and ends the loop; an index other than 0 or -1 throws
        // UnknownFieldException.
        while (i != 0) when (val index = composite.decodeElementIndex(SubscribersTimelineSerializer.descriptor))
        {
            // Reading index 0 sets seen to 1. If the element is absent, value stays 0L with seen
            // 0, and the mask is then what separates a missing id from a zero id.
            0 -> Pair(composite.decodeLongElement(SubscribersTimelineSerializer.descriptor, 0),
            		seen or (1 shl 0))
            -1 -> { i = 0; Pair(value, seen) }
            else -> throw UnknownFieldException(index)
        }.let{(newValue, newSeen) -> value = newValue; seen = newSeen};composite.endStructure(SubscribersTimelineSerializer.descriptor)
        return SubscribersTimeline(seen, value)
    }

    override fun childSerializers() = arrayOf<KSerializer<*>>(Long.serializer())
}
