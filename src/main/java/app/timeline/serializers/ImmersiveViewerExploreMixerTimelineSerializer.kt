/*
 * Maps an ImmersiveViewerExploreMixerTimeline key to and from a one-element structure whose
 * "value" is a nested ImmersiveViewerTimeline. That nested object is handled by its own generated
 * serializer. Decoding loops over element indexes, decodes the nested object and sets bit 0 of a
 * mask, then passes the mask and object to the key's constructor. Encoding writes the key's
 * immersiveViewerExploreMixerTimeline property at index 0.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.immersive_viewer.ImmersiveViewerTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ImmersiveViewerExploreMixerTimelineSerializer :
    GeneratedSerializer<TimelineKey.ImmersiveViewerExploreMixerTimeline> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ImmersiveViewerExploreMixerTimeline", this, 1
    ).apply {
        addElement("value", false)
    }

    /**
     * The descriptor takes element 0's type from this serializer, so it must be the same one used
     * in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ImmersiveViewerTimeline.serializer())

    override fun deserialize(decoder: Decoder): TimelineKey.ImmersiveViewerExploreMixerTimeline {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var flags1 = 0
        // Null until element 0 is read. If the element is absent, null and a zero mask reach the
        // constructor.
        var f0: ImmersiveViewerTimeline? = null
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current f0 goes in as the previous value. On a repeated element the
                    // returned object becomes f0 and the mask bit is set again.
                    f0 = dec.decodeSerializableElement(
                        descriptor,
                        0,
                        ImmersiveViewerTimeline.serializer(),
                        f0
                    )
                    flags1 = flags1 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        return TimelineKey.ImmersiveViewerExploreMixerTimeline(flags1, f0)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.ImmersiveViewerExploreMixerTimeline) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, ImmersiveViewerTimeline.serializer(), value.immersiveViewerExploreMixerTimeline)
        enc.endStructure(descriptor)
    }
}
