/*
 * Converts a VitFollowersTimeline key to and from a structure with one element, "value", of type
 * Void, whose reading and writing are left to VoidSerializer. Decoding walks the decoder's element
 * indices, keeps the result for index 0, sets bit 0 of a mask and passes both to the key's
 * constructor. Any other index throws UnknownFieldException. Encoding writes the key's value
 * property as element 0 between beginStructure and endStructure.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.VitFollowersTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object VitFollowersTimelineSerializer : GeneratedSerializer<VitFollowersTimeline> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

    override fun deserialize(decoder: Decoder): VitFollowersTimeline {
        var bitField = 0
        // This stays null when element 0 never arrives, since the loop then sees only DECODE_DONE.
        var fieldValue0: Void? = null
        val beginStructure = decoder.beginStructure(descriptor)
        beginLoop@ while (true) {
            when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@beginLoop
                0 -> {
                    bitField = 0x00000001
                    // The prior fieldValue0 goes in as previousValue, so when element 0 repeats it
                    // is decoded with the first result available.
                    fieldValue0 = beginStructure.decodeSerializableElement(descriptor, 0, VoidSerializer, fieldValue0)
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        return VitFollowersTimeline(bitField, fieldValue0)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.VitFollowersTimeline", this, 1).apply {
            // The element is declared non-optional: the constructor that deserialize calls rejects
            // input without it.
            addElement("value", false)
        }

    override fun serialize(encoder: Encoder, value: VitFollowersTimeline) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
        beginStructure.endStructure(descriptor)
    }
}
