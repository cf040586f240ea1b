/*
 * Converts MediaTimelineV2 to and from a one-element structure whose required Long "value" is the
 * key's mediaTimelineV2 property. serialize writes that Long between beginStructure and
 * endStructure. deserialize reads indices until the end marker, keeps the last Long and a bit mask
 * of what was read, and passes both to the constructor.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.MediaTimelineV2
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
object MediaTimelineV2Serializer : GeneratedSerializer<MediaTimelineV2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.MediaTimelineV2",
			MediaTimelineV2Serializer, 1).apply { addElement("value", false) }

    override fun serialize(encoder: Encoder, v: MediaTimelineV2) {
        // Element 0 is the only element the descriptor declares, so just the mediaTimelineV2 Long
        // goes into the structure.
        encoder.beginStructure(MediaTimelineV2Serializer.descriptor).let { composite ->
            composite.encodeLongElement(MediaTimelineV2Serializer.descriptor, 0, v.mediaTimelineV2)
            composite.endStructure(MediaTimelineV2Serializer.descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): MediaTimelineV2 {
        val composite = decoder.beginStructure(MediaTimelineV2Serializer.descriptor)
        // seen is a bit mask of the fields that were read
        var (value, seen) = Pair(0L, 0)
        var i = 1
        // Indices other than 0 and -1 throw UnknownFieldException; -1 clears i and ends the loop.
        while (i != 0) when (val index = composite.decodeElementIndex(MediaTimelineV2Serializer.descriptor))
        {
            // A decoded element sets seen to 1. A repeated one overwrites value while seen stays
            // 1. If the element never comes, value stays 0L and seen stays 0.
            0 -> Pair(composite.decodeLongElement(MediaTimelineV2Serializer.descriptor, 0),
            		seen or (1 shl 0))
            -1 -> { i = 0; Pair(value, seen) }
            else -> throw UnknownFieldException(index)
        }.let{(newValue, newSeen) -> value = newValue; seen = newSeen};composite.endStructure(MediaTimelineV2Serializer.descriptor)
        return MediaTimelineV2(seen, value)
    }

    override fun childSerializers() = arrayOf<KSerializer<*>>(Long.serializer())
}
