/*
 * Reads and writes a TopPeopleModuleTimeline key as a structure whose only element, "value", is a
 * nested SearchQuery. Both directions delegate that element to SearchQuerySerializer, so the inner
 * rawQuery and querySource are handled there, and this serializer only wraps that nested
 * structure.
 */
@file:OptIn(InternalSerializationApi::class)
// the plugin's descriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.SearchQuery
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.TopPeopleModuleTimeline
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TopPeopleModuleTimelineSerializer : GeneratedSerializer<TopPeopleModuleTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.TopPeopleModuleTimeline", this, 1).also {
            it.addElement("value", isOptional = false)
        }

    /**
     * Position 0 pairs SearchQuerySerializer with the single element in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SearchQuerySerializer)

    override fun deserialize(decoder: Decoder): TopPeopleModuleTimeline {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The -1 is overwritten by the first decodeElementIndex call before it is read.
        var index = -1
        // If the input has no element 0, query stays null and the key is built with seen at 0.
        var query: SearchQuery? = null
        // bit mask of the elements read
        var seen = 0

        do {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The query decoded so far goes back in as the previous value, so a repeated
                    // element 0 is decoded with it at hand; the result replaces query.
                    query = compositeDecoder.decodeSerializableElement(descriptor, 0, SearchQuerySerializer, query)
                    seen = 1
                }
                // DECODE_DONE leaves the loop; indices other than 0 raise UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> continue
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        } while (index != CompositeDecoder.DECODE_DONE)

        compositeDecoder.endStructure(descriptor)
        return TopPeopleModuleTimeline(seen, query)
    }

    override fun serialize(encoder: Encoder, value: TopPeopleModuleTimeline) {
        val descriptor = descriptor
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        // The nested query is always written, with no default check.
        compositeOutput.encodeSerializableElement(descriptor, 0, SearchQuerySerializer, value.query)
        compositeOutput.endStructure(descriptor)
    }
}
