/*
 * Serializes a VideosSearchTimeline key as a structure whose only element, "value", is a
 * SearchQuery written and read through SearchQuerySerializer. serialize passes the key's query to
 * that serializer at index 0. deserialize reads index 0 the same way, tracks it in a bit mask and
 * builds the key from the mask and the decoded SearchQuery. Both sides use descriptor, so renaming
 * its element changes the encoded form.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.SearchQuery
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.VideosSearchTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object VideosSearchTimelineSerializer : GeneratedSerializer<VideosSearchTimeline> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SearchQuerySerializer)

    override fun deserialize(decoder: Decoder): VideosSearchTimeline {
        var bitField = 0
        // This stays null until element 0 is decoded; with no element 0 the key receives null and
        // mask 0.
        var fieldValue0: SearchQuery? = null
        val beginStructure = decoder.beginStructure(descriptor)
        beginLoop@ while (true) {
            when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@beginLoop
                0 -> {
                    bitField = 0x00000001
                    // Passing fieldValue0 as previousValue gives the decoder the earlier result
                    // when element 0 repeats.
                    fieldValue0 = beginStructure.decodeSerializableElement(descriptor, 0, SearchQuerySerializer, fieldValue0)
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        return VideosSearchTimeline(bitField, fieldValue0)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.VideosSearchTimeline", this, 1).apply {
            addElement("value", false)
        }

    override fun serialize(encoder: Encoder, value: VideosSearchTimeline) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(descriptor, 0, SearchQuerySerializer, value.query)
        beginStructure.endStructure(descriptor)
    }
}
