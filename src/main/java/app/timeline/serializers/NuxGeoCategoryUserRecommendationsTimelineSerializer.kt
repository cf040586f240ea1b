/*
 * Maps a NuxGeoCategoryUserRecommendationsTimeline key to and from a one-element structure. The
 * serial element "value" holds a Void handled by VoidSerializer, and on the key it is the
 * placeholder property. Decoding loops until the decoder reports done, keeps a bit mask of read
 * elements, and builds the key from the mask and the Void. Encoding writes placeholder at index 0.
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

object NuxGeoCategoryUserRecommendationsTimelineSerializer :
    GeneratedSerializer<TimelineKey.NuxGeoCategoryUserRecommendationsTimeline> {
    /**
     * The serial name string and element count 1 fix the shape that formats see. Another element
     * would need a larger count, a new addElement, a new childSerializers entry and new branches
     * in both methods.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.NuxGeoCategoryUserRecommendationsTimeline",
        this,
        1
    ).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

    override fun deserialize(decoder: Decoder): TimelineKey.NuxGeoCategoryUserRecommendationsTimeline {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var flags1 = 0
        // Stays null when "value" is missing, in which case bit 0 of flags1 is also unset.
        var f0: Void? = null
        loop@ while (true) {
            // Index 0 is the only one accepted. Anything else throws UnknownFieldException before
            // endStructure is reached.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    f0 = dec.decodeSerializableElement(descriptor, 0, VoidSerializer, f0)
                    flags1 = flags1 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        return TimelineKey.NuxGeoCategoryUserRecommendationsTimeline(flags1, f0)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.NuxGeoCategoryUserRecommendationsTimeline) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, VoidSerializer, value.placeholder)
        enc.endStructure(descriptor)
    }
}
