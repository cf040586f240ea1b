/*
 * Reads and writes CommunityFilteredTimeline as a three-element structure: a Long "CommunityId", a
 * "hashtags" string set and a nullable "queryString". deserialize stores each element the decoder
 * reports and sets one seen1 bit per index before calling the constructor. serialize always writes
 * hashtags, but writes the two optional elements only when the format wants defaults or the value
 * differs from the checked default.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.CommunityFilteredTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object CommunityFilteredTimelineSerializer : GeneratedSerializer<CommunityFilteredTimeline> {
    override val  descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.CommunityFilteredTimeline",
        CommunityFilteredTimelineSerializer, 3
    ).also {
        // Only "hashtags" is required (false). Indices 0, 1 and 2 follow this order and are used
        // as literals in both methods below.
        it.addElement("CommunityId", true)
        it.addElement("hashtags", false)
        it.addElement("queryString", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer, CommunityFilteredTimeline.childSerializers[1].value, StringSerializer.nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CommunityFilteredTimeline {
        var seen1 = 0
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        var communityId: Long = 0L
        var hashtags: Set<String>? = null
        var queryString: String? = null
    loop@ while (true) {
            val x = decoder.decodeElementIndex(descriptor)
            when (x) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    communityId = decoder.decodeLongElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    // The cast is unchecked, so whatever sits at
                    // CommunityFilteredTimeline.childSerializers[1] must really produce a
                    // Set<String>. The hashtags read so far are passed as the previous value.
                    hashtags = decoder.decodeSerializableElement(descriptor, 1, CommunityFilteredTimeline.childSerializers[1].value as KSerializer<Set<String>>, hashtags)
                    seen1 = seen1 or 2
                }
                2 -> {
                    // Plain StringSerializer is enough here because
                    // decodeNullableSerializableElement itself handles a null in the input.
                    queryString = decoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, queryString)
                    // The bits are 1, 2 and 4 for indices 0, 1 and 2. For example, an input with
                    // only hashtags and queryString yields 2 or 4 = 6.
                    seen1 = seen1 or 4
                }
                else -> throw UnknownFieldException(x)
            }
        }
        decoder.endStructure(descriptor)
        return CommunityFilteredTimeline(seen1, communityId, hashtags, queryString)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CommunityFilteredTimeline) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        // With a format that skips defaults, a CommunityId of 0L is left out. When read back, bit
        // 0 stays clear and communityId stays 0L.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.CommunityId != 0L) {
            encoder.encodeLongElement(descriptor, 0, value.CommunityId)
        }
        encoder.encodeSerializableElement(descriptor, 1, CommunityFilteredTimeline.childSerializers[1].value as KSerializer<Set<String>>, value.hashtags)
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.queryString != null) {
            encoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.queryString)
        }
        encoder.endStructure(descriptor)
    }
}
