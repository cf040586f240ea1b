/*
 * Converts a SimilarToRecommendationsTimeline, which wraps a Void value, to and from a one-element
 * structure named "value". The wrapped value is encoded and decoded through VoidSerializer, so
 * this serializer handles only the surrounding structure and the presence rule. Deserialize
 * records whether index 0 appeared, closes the structure, and throws MissingFieldException if it
 * did not. Otherwise it builds the object from the decoded value.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SimilarToRecommendationsTimeline
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SimilarToRecommendationsTimelineSerializer :
    GeneratedSerializer<SimilarToRecommendationsTimeline> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SimilarToRecommendationsTimeline",
        this,
        1
    ).apply {
        // The element is required, so even a Void payload must appear in the input for decoding to
        // succeed.
        addElement("value", false)
    }

    override fun deserialize(decoder: Decoder): SimilarToRecommendationsTimeline{
        val composite = decoder.beginStructure(descriptor)
        // Starts as null because no Void exists before decoding. Presence is judged by the flag,
        // not by this value.
        var value: Void? = null
        var hasValueField = false
        while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    hasValueField = true
                    // The previous value is passed along, so on a repeated element the format may
                    // merge into it or replace it. Any other index is rejected as unknown.
                    value = composite.decodeSerializableElement(descriptor, 0, VoidSerializer, value)
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // "value" is a required element
        if (!hasValueField) throw MissingFieldException("value", descriptor.serialName)
        // The assertion depends on the flag check above, which guarantees the element was decoded
        // before this point.
        return SimilarToRecommendationsTimeline(value!!)
    }

    override fun serialize(encoder: Encoder, value: SimilarToRecommendationsTimeline) {
        val composite = encoder.beginStructure(descriptor)
        // The wrapped value is always written, since the read side demands the element.
        composite.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(VoidSerializer)
    }

}
