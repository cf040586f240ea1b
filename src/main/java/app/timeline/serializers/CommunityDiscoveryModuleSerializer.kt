/*
 * Converts TimelineKey.CommunityDiscoveryModule to and from a kotlinx.serialization structure with
 * one Long element named "value". The descriptor fixes that element's name, its index 0 and its
 * required status. deserialize and serialize both address index 0, and childSerializers puts
 * LongSerializer in the same slot, so these three must change together.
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

public object CommunityDiscoveryModuleSerializer :
    GeneratedSerializer<TimelineKey.CommunityDiscoveryModule> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityDiscoveryModule",
        CommunityDiscoveryModuleSerializer, 1
    ).also {
        // false marks the element as required. The count 1 passed above must equal the number of
        // addElement calls.
        it.addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.CommunityDiscoveryModule {
        var seen1 = 0
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        var communityDiscoveryModuleId: Long = 0L
        loop@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    communityDiscoveryModuleId = decoder.decodeLongElement(descriptor, 0)
                    // Bit 0 records that the element was read. A repeated key overwrites the Long
                    // and sets the same bit again, leaving the mask at 1.
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // If the input held no "value" key, the id stays 0L and the mask stays 0, and both go to
        // the constructor as they are.
        return TimelineKey.CommunityDiscoveryModule(seen1, communityDiscoveryModuleId)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.CommunityDiscoveryModule) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeLongElement(descriptor, 0, value.communityDiscoveryModuleId)
        encoder.endStructure(descriptor)
    }
}
