/*
 * Reads and writes a CommunityMediaTimelineForModerator key as a one-element structure whose only
 * element is a required Long. The descriptor names the element "value" at index 0,
 * childSerializers pairs that index with LongSerializer, and deserialize and serialize both open
 * the structure, handle index 0 and close it.
 */
@file:OptIn(InternalSerializationApi::class)
// the plugin's descriptor and primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityMediaTimelineForModerator
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CommunityMediaTimelineForModeratorSerializer : GeneratedSerializer<CommunityMediaTimelineForModerator> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityMediaTimelineForModerator", this, 1).also {
            // On the wire the element is called "value", not communityMediaTimelineForModeratorId,
            // so renaming the property does not change the encoded form, but changing this string
            // does.
            it.addElement("value", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

    override fun deserialize(decoder: Decoder): CommunityMediaTimelineForModerator {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        // Keeps 0L if the element never appears; in that case seen also stays 0.
        var communityMediaTimelineForModeratorId: Long = 0L
        // bit mask of the elements read
        var seen = 0
        do {
            index = compositeDecoder.decodeElementIndex(descriptor)
            // Only index 0 is accepted; a repeated index 0 replaces the earlier Long, and any
            // other index throws UnknownFieldException.
            when (index) {
                0 -> {
                    communityMediaTimelineForModeratorId = compositeDecoder.decodeLongElement(descriptor, 0)
                    seen = 1
                }
                // Inside a do-while, continue jumps to the loop condition, which sees DECODE_DONE
                // and ends the loop.
                CompositeDecoder.DECODE_DONE -> continue
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        } while (index != CompositeDecoder.DECODE_DONE)

        // The structure is closed only after the loop has reached DECODE_DONE.
        compositeDecoder.endStructure(descriptor)
        return CommunityMediaTimelineForModerator(seen, communityMediaTimelineForModeratorId)
    }

    override fun serialize(encoder: Encoder, value: CommunityMediaTimelineForModerator) {
        val descriptor = descriptor
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        // Element 0 is always written, matching its required status in the descriptor.
        compositeOutput.encodeLongElement(descriptor, 0, value.communityMediaTimelineForModeratorId)
        compositeOutput.endStructure(descriptor)
    }
}
