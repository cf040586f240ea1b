/*
 * Converts TimelineKey.BookmarksByTimeTimeline to and from a structure with one element through
 * kotlinx.serialization. The descriptor declares one required element named "value". Both
 * serialize and deserialize walk that descriptor by index, so the descriptor, childSerializers and
 * the index 0 used below must stay in step. Serializing writes timelineId as a Long, and
 * deserializing reads it back and builds a new key. For example, JSON {"value": 42} becomes
 * BookmarksByTimeTimeline(timelineId = 42).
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
object BookmarksByTimeTimelineSerializer : GeneratedSerializer<TimelineKey.BookmarksByTimeTimeline> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.BookmarksByTimeTimeline", BookmarksByTimeTimelineSerializer, 1) {
            init {
                // The wire name is "value" rather than the property name timelineId, and false
                // marks the element required, which is why deserialize throws when it never
                // appears.
                addElement("value", false)
            }
        }

    /**
     * Lists element serializers in descriptor order, so position 0 must match the Long element at
     * index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
    )
    override fun serialize(encoder: Encoder, value: TimelineKey.BookmarksByTimeTimeline) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeLongElement(descriptor, 0, value.timelineId)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.BookmarksByTimeTimeline {
        var timelineId0: Long? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        @Suppress("NAME_SHADOWING")
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // If the input repeats "value", each occurrence overwrites the one before, so the
                // last one wins.
                0 -> timelineId0 = compositeDecoder.decodeLongElement(descriptor, index = 0)
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the missing-field check, so the decoder reaches
        // endStructure even when the key turns out to be incomplete.
        compositeDecoder.endStructure(descriptor)
        val timelineId = timelineId0 ?: throw MissingFieldException("value", descriptor.serialName)
        return TimelineKey.BookmarksByTimeTimeline(
            timelineId = timelineId,
        )
    }
}
