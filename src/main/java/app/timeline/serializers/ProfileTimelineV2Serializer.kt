/*
 * Converts TimelineKey.ProfileTimelineV2 to and from a structure with one required Long element
 * "value" that carries the userId property. The decode loop stores index 0 in userId and sets bit
 * 0 of seen1, then builds the key from the mask and the id. serialize writes userId at index 0
 * each time, with no default check.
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

public object ProfileTimelineV2Serializer : GeneratedSerializer<TimelineKey.ProfileTimelineV2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ProfileTimelineV2", ProfileTimelineV2Serializer, 1).apply {
        // The element is serialized as "value", not userId. Renaming the property leaves the wire
        // name unchanged, while changing this string changes it.
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.ProfileTimelineV2 {
        
        var seen1 = 0
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        var userId: Long = 0L
    loop@ while (true) {
            val x = decoder.decodeElementIndex(descriptor)
            when (x) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    userId = decoder.decodeLongElement(descriptor, 0)
                    // seen1 is 1 after the id is read and 0 if the input lacked it. A second
                    // occurrence overwrites userId and leaves the mask at 1.
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(x)
            }
        }
        decoder.endStructure(descriptor)
        return TimelineKey.ProfileTimelineV2(seen1, userId)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.ProfileTimelineV2) {
        
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        // This is written even when userId is 0L, because the descriptor marks the element as
        // required rather than optional.
        encoder.encodeLongElement(descriptor, 0, value.userId)
        encoder.endStructure(descriptor)
    }
}
