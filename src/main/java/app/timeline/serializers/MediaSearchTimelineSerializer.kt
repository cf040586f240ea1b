/*
 * Converts a MediaSearchTimeline, which wraps a SearchQuery, to and from a one-element structure
 * named "value". The nested query is handed to SearchQuerySerializer in both directions, so this
 * serializer only adds the outer structure. Deserialize records whether the element was seen,
 * closes the structure, and throws MissingFieldException when it was not. After that it builds the
 * object from the decoded query.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.SearchQuery
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.MediaSearchTimeline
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
object MediaSearchTimelineSerializer : GeneratedSerializer<MediaSearchTimeline> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.MediaSearchTimeline",
        this,
        1
    ).apply {
        // The element is required, so the nested query must be present in the input for decoding
        // to succeed.
        addElement("value", false)
    }

    override fun deserialize(decoder: Decoder): MediaSearchTimeline{
        val composite = decoder.beginStructure(descriptor)
        // The value starts as null because no SearchQuery exists until the nested decode runs. The
        // flag below, not a null check, decides presence.
        var value: SearchQuery? = null
        var hasValueField = false
        while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    hasValueField = true
                    // The current value is passed as the previous value, so if the element
                    // repeats, a format may merge the new input into the query read earlier or
                    // replace it.
                    value = composite.decodeSerializableElement(descriptor, 0, SearchQuerySerializer, value)
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // "value" is a required element
        if (!hasValueField) throw MissingFieldException("value", descriptor.serialName)
        // The non-null assertion relies on the flag check above, which ensures a query was
        // decoded.
        return MediaSearchTimeline(value!!)
    }

    override fun serialize(encoder: Encoder, value: MediaSearchTimeline) {
        val composite = encoder.beginStructure(descriptor)
        // The wrapped query is read from mediaSearchTimeline but written under the element name
        // "value" that deserialize expects.
        composite.encodeSerializableElement(descriptor, 0, SearchQuerySerializer, value.mediaSearchTimeline)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SearchQuerySerializer)
    }

}
