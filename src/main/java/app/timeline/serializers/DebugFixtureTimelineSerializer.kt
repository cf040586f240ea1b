/*
 * Converts TimelineKey.DebugFixtureTimeline to and from a structure whose only required element,
 * "value", carries the key's Void payload through VoidSerializer. serialize opens the structure,
 * writes index 0 and closes it. deserialize mirrors this by collecting index 0 until the decoder
 * reports DECODE_DONE. The fully qualified key name given to the descriptor is also what
 * MissingFieldException reports when the element is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DebugFixtureTimelineSerializer : GeneratedSerializer<TimelineKey.DebugFixtureTimeline> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.DebugFixtureTimeline", DebugFixtureTimelineSerializer, 1) {
            init {
                addElement("value", false)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        VoidSerializer,
    )
    override fun serialize(encoder: Encoder, value: TimelineKey.DebugFixtureTimeline) {
        // The encoder must see beginStructure before any element and endStructure after the last,
        // or formats such as JSON leave the object unclosed.
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.DebugFixtureTimeline {
        var value0: Void? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        @Suppress("NAME_SHADOWING")
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> value0 = compositeDecoder.decodeSerializableElement(descriptor, index = 0, VoidSerializer, value0)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A missing element fails here, so the constructor is never called with null.
        val value = value0 ?: throw MissingFieldException("value", descriptor.serialName)
        return TimelineKey.DebugFixtureTimeline(
            value = value,
        )
    }
}
