/*
 * Converts TimelineKey.WebSidebarTtfTimeline to and from a structure with one required Long
 * element "value" that carries the userId property. deserialize reads index 0 into userId and
 * marks bit 0 of seen1 before building the key. serialize writes userId at index 0 with no default
 * check.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object WebSidebarTtfTimelineSerializer : GeneratedSerializer<TimelineKey.WebSidebarTtfTimeline> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.WebSidebarTtfTimeline", WebSidebarTtfTimelineSerializer, 1).apply {
        // The count 1 passed above must equal the number of addElement calls. Index 0 here is the
        // one both methods read and write.
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.WebSidebarTtfTimeline {
        
        var seen1 = 0
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        // This stays 0L when the input has no "value" key. seen1 then stays 0, which is what
        // separates that case from an explicit 0.
        var userId: Long = 0L
    loop@ while (true) {
            val x = decoder.decodeElementIndex(descriptor)
            when (x) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    userId = decoder.decodeLongElement(descriptor, 0)
                    // Reading the element twice leaves seen1 at 1 and keeps the last Long read.
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(x)
            }
        }
        decoder.endStructure(descriptor)
        return TimelineKey.WebSidebarTtfTimeline(seen1, userId)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.WebSidebarTtfTimeline) {
        
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        // This is written even when userId is 0L, because the element is required.
        encoder.encodeLongElement(descriptor, 0, value.userId)
        encoder.endStructure(descriptor)
    }
}
