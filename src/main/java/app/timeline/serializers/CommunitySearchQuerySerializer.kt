/*
 * Converts CommunitySearchQuery to and from a two-element structure: a string "rawQuery" at index
 * 0 and a Long "CommunityId" at index 1, both optional. deserialize collects whichever elements
 * appear, marks each in a seen1 bit, and passes the mask and values to the constructor. serialize
 * writes each element only when the format wants defaults or the value differs from the default it
 * is compared against.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.CommunitySearchQuery
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// CommunitySearchQuery
public object CommunitySearchQuerySerializer : GeneratedSerializer<CommunitySearchQuery> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.CommunitySearchQuery",
        CommunitySearchQuerySerializer, 2
    ).also {
        it.addElement("rawQuery", true)
        it.addElement("CommunityId", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor indices: StringSerializer for rawQuery, then
        // LongSerializer for CommunityId.
        return arrayOf(StringSerializer, LongSerializer)
    }

    override fun deserialize(decoder: Decoder): CommunitySearchQuery {
        var seen1 = 0
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        // rawQuery starts null and stays null when the input has no "rawQuery" key. Bit 0 then
        // stays clear as well.
        var rawQuery: String? = null
        var communityId: Long = 0L
        loop@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    rawQuery = decoder.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    communityId = decoder.decodeLongElement(descriptor, 1)
                    // Reading both elements gives seen1 = 1 or 2 = 3. Reading only CommunityId
                    // gives 2.
                    seen1 = seen1 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        return CommunitySearchQuery(seen1, rawQuery, communityId)
    }

    override fun serialize(encoder: Encoder, value: CommunitySearchQuery) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.rawQuery != "") {
            encoder.encodeStringElement(descriptor, 0, value.rawQuery)
        }
        // A CommunityId of 0L is dropped unless the format encodes defaults. It then comes back
        // through the missing-element path, with bit 1 clear.
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.CommunityId != 0L) {
            encoder.encodeLongElement(descriptor, 1, value.CommunityId)
        }
        encoder.endStructure(descriptor)
    }
}
