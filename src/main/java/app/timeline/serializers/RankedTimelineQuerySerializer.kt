/*
 * Serializes a RankedTimelineQuery as a structure with two optional elements: a Long timelineId at
 * index 0 and a nullable RankingMode at index 1. Absent elements fall back to 0 and null. The
 * encoder may leave out elements equal to those defaults, so the defaults in deserialize and the
 * comparisons in serialize must agree for a value to round-trip. Unlike the one-element keys, no
 * element is required, so deserialize never throws for missing input.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.RankingMode
import gen.twitter.strato.graphql.timelines.timeline_keys.RankingModeSerializer
import gen.twitter.strato.graphql.timelines.timeline_keys.RankedTimelineQuery
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RankedTimelineQuerySerializer : GeneratedSerializer<RankedTimelineQuery> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.RankedTimelineQuery", this, 2).apply {
            // true marks the element optional, which lets decoding supply a default and lets
            // encoding skip it.
            addElement("timelineId", true)
            addElement("rankingMode", true)
        }

    /**
     * The nullable wrapper makes index 1 accept an explicit null as well as a RankingMode.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), RankingModeSerializer.nullable)

    override fun deserialize(decoder: Decoder): RankedTimelineQuery {
        var timelineId: Long? = null
        var rankingMode: RankingMode? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                
                0 -> timelineId = compositeDecoder.decodeLongElement(descriptor, 0)
                // The previous rankingMode goes in as the old value, so a repeated element is
                // passed through RankingModeSerializer again.
                1 -> rankingMode =
                    compositeDecoder.decodeNullableSerializableElement(descriptor, 1, RankingModeSerializer, rankingMode)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // Absent elements default here. For example, an empty structure decodes to timelineId 0
        // and a null rankingMode, which are exactly the values serialize omits.
        return RankedTimelineQuery(
            timelineId = timelineId ?: 0,
            rankingMode = rankingMode,
        )    }

    override fun serialize(encoder: Encoder, `value`: RankedTimelineQuery) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes timelineId when it differs from the default 0, or whenever the format asks for
        // defaults; with default settings, timelineId 0 produces no output.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || `value`.timelineId != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 0, `value`.timelineId)
        }
        // Likewise, a null rankingMode is written only when the format requests default values.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || `value`.rankingMode != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, RankingModeSerializer, `value`.rankingMode)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
