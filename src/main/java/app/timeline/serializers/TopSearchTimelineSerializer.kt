/*
 * Serializes a TopSearchTimeline key as a single required element "value" holding a SearchQuery.
 * The descriptor, childSerializers and both conversion methods refer to index 0, and the nested
 * query is read and written by SearchQuerySerializer, which handles its own optional elements.
 */
@file:OptIn(InternalSerializationApi::class)
// the plugin's descriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.SearchQuery
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.TopSearchTimeline
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TopSearchTimelineSerializer : GeneratedSerializer<TopSearchTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.TopSearchTimeline", this, 1).also {
            // Declared required, so there is no default for a format to skip on output.
            it.addElement("value", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SearchQuerySerializer)

    override fun deserialize(decoder: Decoder): TopSearchTimeline {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Initial value is never used; the loop assigns index before the first comparison.
        var index = -1
        // Remains null when element 0 never arrives, giving a key with seen 0 and no query.
        var query: SearchQuery? = null
        // bit mask of the elements read
        var seen = 0

        do {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // A repeated element 0 is decoded with the earlier query as the previous
                    // value, and the result replaces it.
                    query = compositeDecoder.decodeSerializableElement(descriptor, 0, SearchQuerySerializer, query)
                    seen = 1
                }
                // Any unexpected index stops decoding with UnknownFieldException instead of being
                // skipped.
                CompositeDecoder.DECODE_DONE -> continue
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        } while (index != CompositeDecoder.DECODE_DONE)

        compositeDecoder.endStructure(descriptor)
        return TopSearchTimeline(seen, query)
    }

    override fun serialize(encoder: Encoder, value: TopSearchTimeline) {
        val descriptor = descriptor
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        // Writes element 0 on every call, with SearchQuerySerializer handling the nested
        // structure.
        compositeOutput.encodeSerializableElement(descriptor, 0, SearchQuerySerializer, value.query)
        compositeOutput.endStructure(descriptor)
    }
}
