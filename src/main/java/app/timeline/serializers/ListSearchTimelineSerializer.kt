/*
 * Turns TimelineKey.ListSearchTimeline into a one-element structure and back, with the required
 * element "value" carrying a SearchQuery through SearchQuerySerializer. The descriptor,
 * childSerializers and both directions all use index 0 for that element. Decoding stops at
 * DECODE_DONE, throws UnknownFieldException for other indices, and calls
 * throwMissingFieldException when "value" is absent. Encoding always writes that one element.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.SearchQuery
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ListSearchTimelineSerializer : GeneratedSerializer<TimelineKey.ListSearchTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ListSearchTimeline", this, 1).apply {
            // The name "value" is the serial name on the wire, while the Kotlin property holding
            // it is listSearchTimeline.
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // SearchQuerySerializer must stay at index 0, the slot the descriptor gives "value".
        return arrayOf(SearchQuerySerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.ListSearchTimeline {
        val dec = decoder.beginStructure(descriptor)
        var value: SearchQuery? = null
        var seen = 0
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The prior value is handed back in, so a second "value" element reaches
                    // SearchQuerySerializer as previousValue rather than starting from null.
                    value = dec.decodeSerializableElement(descriptor, idx, SearchQuerySerializer, value)
                    seen = 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // "value" is a required element
        if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
        // Reaching this line means seen is 1, so value holds the decoded SearchQuery for the
        // assertion.
        return TimelineKey.ListSearchTimeline(value!!)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.ListSearchTimeline) {
        val comp = encoder.beginStructure(descriptor)
        // Element 0 is encoded unconditionally, as the descriptor marks it as not optional.
        comp.encodeSerializableElement(descriptor, 0, SearchQuerySerializer, value.listSearchTimeline)
        comp.endStructure(descriptor)
    }
}
