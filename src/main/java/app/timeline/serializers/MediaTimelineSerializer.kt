/*
 * Converts TimelineKey.MediaTimeline to and from a structure with one required Long element named
 * "value". deserialize reads index 0 into a local and marks bit 0 of seen1. serialize writes the
 * mediaTimeline property at that same index. The descriptor, childSerializers and both methods
 * must keep index 0 in step.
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

public object MediaTimelineSerializer : GeneratedSerializer<TimelineKey.MediaTimeline> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.MediaTimeline", MediaTimelineSerializer, 1).apply {
        // false marks "value" as required. The Kotlin property mediaTimeline is written under this
        // name, not under its own.
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.MediaTimeline {
        
        var seen1 = 0
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        var mediaTimeline: Long = 0L
    // Any index the decoder reports other than 0 or DECODE_DONE throws UnknownFieldException
    // instead of being skipped.
    loop@ while (true) {
            val x = decoder.decodeElementIndex(descriptor)
            when (x) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    mediaTimeline = decoder.decodeLongElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(x)
            }
        }
        decoder.endStructure(descriptor)
        // With no "value" in the input, mediaTimeline stays 0L and seen1 stays 0 when both reach
        // the constructor.
        return TimelineKey.MediaTimeline(seen1, mediaTimeline)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.MediaTimeline) {
        
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeLongElement(descriptor, 0, value.mediaTimeline)
        encoder.endStructure(descriptor)
    }
}
