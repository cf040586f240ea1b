/*
 * Converts a TimelineKey.CarouselImmersiveVideoExploreMixerTimeline to and from a structure with
 * one required element, named "value", which holds a CarouselImmersiveVideoTimeline handled by
 * that type's own serializer. The descriptor declares the element, and childSerializers supplies
 * the matching serializer at the same index. Decoding reads element indices until DECODE_DONE,
 * accepts only index 0, and fails if "value" never appeared. Encoding always writes element 0
 * between beginStructure and endStructure.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.immersive_video.CarouselImmersiveVideoTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CarouselImmersiveVideoExploreMixerTimelineSerializer : GeneratedSerializer<TimelineKey.CarouselImmersiveVideoExploreMixerTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CarouselImmersiveVideoExploreMixerTimeline", this, 1).apply {
            // The false flag marks "value" as not optional, which is why deserialize demands it
            // and serialize always writes it.
            addElement("value", false)
        }

    /**
     * Position 0 of this array must stay in step with element index 0 in the descriptor, because
     * the plugin descriptor builds its element descriptors from it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val immerSeri = CarouselImmersiveVideoTimeline.serializer()
        return arrayOf(immerSeri)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.CarouselImmersiveVideoExploreMixerTimeline {
        val dec = decoder.beginStructure(descriptor)
        var immer: CarouselImmersiveVideoTimeline? = null
        var seen = 0
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Passing the earlier result means a repeated "value" element reaches the
                    // child serializer as previousValue, and that serializer decides how the two
                    // combine.
                    immer = dec.decodeSerializableElement(descriptor, 0, CarouselImmersiveVideoTimeline.serializer(), immer)
                    seen = 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // "value" is a required element
        if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
        // The non-null assertion depends on the seen check above, since seen becomes 1 only after
        // element 0 has been decoded.
        return TimelineKey.CarouselImmersiveVideoExploreMixerTimeline(immer!!)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.CarouselImmersiveVideoExploreMixerTimeline) {
        val comp = encoder.beginStructure(descriptor)
        comp.encodeSerializableElement(descriptor, 0, CarouselImmersiveVideoTimeline.serializer(), value.carouselImmersiveVideoTimeline)
        comp.endStructure(descriptor)
    }
}
