/*
 * Serializes a NotInterestedTopicsMeTimeline key as a structure with one required element "value",
 * whose content is handled by VoidSerializer rather than a primitive serializer. The descriptor,
 * childSerializers and both directions of the conversion all refer to index 0, and the nested
 * element is delegated to VoidSerializer for reading and writing.
 */
@file:OptIn(InternalSerializationApi::class)
// the plugin's descriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.NotInterestedTopicsMeTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NotInterestedTopicsMeTimelineSerializer : GeneratedSerializer<NotInterestedTopicsMeTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.NotInterestedTopicsMeTimeline", this, 1).also {
            it.addElement("value", isOptional = false)
        }

    /**
     * Position 0 here pairs VoidSerializer with element 0 of the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

    override fun deserialize(decoder: Decoder): NotInterestedTopicsMeTimeline {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        // Starts as null and is still null if no element 0 arrives, in which case the key is built
        // with seen at 0 and a null placeholder.
        var placeholder: Void? = null
        // bit mask of the elements read
        var seen = 0
        do {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The value decoded so far is passed back in as the previous value, so a
                    // repeated element 0 is decoded with the earlier result available to the
                    // format; the returned value replaces it.
                    placeholder = compositeDecoder.decodeSerializableElement(descriptor, 0, VoidSerializer, placeholder)
                    seen = 1
                }
                // DECODE_DONE ends the loop through the while check; any other unexpected index
                // throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> continue
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        } while (index != CompositeDecoder.DECODE_DONE)

        compositeDecoder.endStructure(descriptor)
        return NotInterestedTopicsMeTimeline(seen, placeholder)
    }

    override fun serialize(encoder: Encoder, value: NotInterestedTopicsMeTimeline) {
        val descriptor = descriptor
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        // Element 0 is always written, delegated to VoidSerializer with value.placeholder.
        compositeOutput.encodeSerializableElement(descriptor, 0, VoidSerializer, value.placeholder)
        compositeOutput.endStructure(descriptor)
    }
}
