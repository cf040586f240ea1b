/*
 * Converts TimelineKey.DigestNotificationMixerTimeline to and from a structure with one required
 * String element named "value", which maps straight to the key's value property. serialize writes
 * it with encodeStringElement at index 0. deserialize reads indices from the decoder until
 * DECODE_DONE, stores the string and closes the structure, and only then checks that the element
 * was present. For example, JSON {"value": "abc"} yields DigestNotificationMixerTimeline(value =
 * "abc").
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DigestNotificationMixerTimelineSerializer : GeneratedSerializer<TimelineKey.DigestNotificationMixerTimeline> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.DigestNotificationMixerTimeline", DigestNotificationMixerTimelineSerializer, 1) {
            init {
                addElement("value", false)
            }
        }

    /**
     * String.serializer() at position 0 matches the single descriptor element, so the descriptor
     * reports that element with the String kind.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
    )
    override fun serialize(encoder: Encoder, value: TimelineKey.DigestNotificationMixerTimeline) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.value)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.DigestNotificationMixerTimeline {
        var value0: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        @Suppress("NAME_SHADOWING")
        loop@ while (true) {
            // Any index the decoder returns other than 0 or DECODE_DONE throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // An empty string still counts as present and passes the null check below; only an
                // element that is wholly absent leaves value0 null.
                0 -> value0 = compositeDecoder.decodeStringElement(descriptor, index = 0)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        val value = value0 ?: throw MissingFieldException("value", descriptor.serialName)
        return TimelineKey.DigestNotificationMixerTimeline(
            value = value,
        )
    }
}
