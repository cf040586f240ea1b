/*
 * Converts a FavoritesByTimeTimelineV2 to and from a structure with exactly one required Long
 * element named "value". Deserialize loops over element indices, keeps the last Long read for
 * index 0 and sets a flag. Once the structure is closed, a false flag raises
 * MissingFieldException. Serialize writes the object's value property unconditionally, so its
 * output always satisfies that check.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.FavoritesByTimeTimelineV2
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FavoritesByTimeTimelineV2Serializer :
    GeneratedSerializer<FavoritesByTimeTimelineV2> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.FavoritesByTimeTimelineV2",
        this,
        1
    ).apply {
        // Required element: input without "value" fails in deserialize rather than falling back to
        // a default.
        addElement("value", false)
    }

    override fun deserialize(decoder: Decoder): FavoritesByTimeTimelineV2{
        val composite = decoder.beginStructure(descriptor)
        // A placeholder that only takes effect once hasValueField is true, so the 0 is never
        // returned for missing input.
        var value: Long = 0
        var hasValueField = false
        while (true) {
            // A repeated index 0 overwrites the earlier Long. Any index other than 0 or
            // DECODE_DONE is rejected as unknown.
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    hasValueField = true
                    value = composite.decodeLongElement(descriptor, 0)
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // "value" is a required element
        if (!hasValueField) throw MissingFieldException("value", descriptor.serialName)
        return FavoritesByTimeTimelineV2(value)
    }

    override fun serialize(encoder: Encoder, value: FavoritesByTimeTimelineV2) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeLongElement(descriptor, 0, value.value)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The single entry corresponds to index 0 of the descriptor.
        return arrayOf(Long.serializer())
    }

}
