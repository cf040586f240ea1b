/*
 * Maps a NuxPymkCategoryUserRecommendationsTimeline key to and from a structure holding one
 * element named "value". That element is a Void read and written through VoidSerializer and
 * exposed on the key as placeholder. deserialize gathers the element and a one-bit read mask in a
 * loop and passes both to the constructor. serialize emits placeholder at index 0 between
 * beginStructure and endStructure.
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

object NuxPymkCategoryUserRecommendationsTimelineSerializer :
    GeneratedSerializer<TimelineKey.NuxPymkCategoryUserRecommendationsTimeline> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.NuxPymkCategoryUserRecommendationsTimeline",
        this,
        1
    ).apply {
        addElement("value", false)
    }

    /**
     * Entry 0 is the serializer for the "value" element declared above, and the order must follow
     * addElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

    override fun deserialize(decoder: Decoder): TimelineKey.NuxPymkCategoryUserRecommendationsTimeline {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var flags1 = 0
        var f0: Void? = null
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Passing f0 as the previous value lets a repeated element see the earlier
                    // result, and the mask bit is simply set again.
                    f0 = dec.decodeSerializableElement(descriptor, 0, VoidSerializer, f0)
                    flags1 = flags1 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure only after the loop ends on DECODE_DONE, keeping begin and end
        // paired.
        dec.endStructure(descriptor)
        return TimelineKey.NuxPymkCategoryUserRecommendationsTimeline(flags1, f0)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.NuxPymkCategoryUserRecommendationsTimeline) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, VoidSerializer, value.placeholder)
        enc.endStructure(descriptor)
    }
}
