/*
 * Converts TimelineKey.SpaceHostsTimeline to and from a structure with one required element
 * "value" of type Void, handled by VoidSerializer. deserialize hands index 0 to VoidSerializer and
 * sets bit 0 of seen1. serialize writes value.value through the same serializer at index 0, so the
 * descriptor, childSerializers and both methods share that serializer and index.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object SpaceHostsTimelineSerializer : GeneratedSerializer<TimelineKey.SpaceHostsTimeline> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SpaceHostsTimeline", SpaceHostsTimelineSerializer, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(VoidSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.SpaceHostsTimeline {
        
        var seen1 = 0
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        // This starts null, so a missing "value" key gives the constructor a null Void and a clear
        // bit 0.
        var `value`: Void? = null
    loop@ while (true) {
            val x = decoder.decodeElementIndex(descriptor)
            when (x) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The earlier Void, if any, is passed as the previous value. A repeated key
                    // decodes again, and the last result overwrites the local.
                    `value` = decoder.decodeSerializableElement(descriptor, 0, VoidSerializer, `value`)
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(x)
            }
        }
        decoder.endStructure(descriptor)
        // seen1 is 1 whenever index 0 appeared at least once, since OR-ing the same bit twice
        // changes nothing.
        return TimelineKey.SpaceHostsTimeline(seen1, value)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.SpaceHostsTimeline) {
        
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
        encoder.endStructure(descriptor)
    }
}
