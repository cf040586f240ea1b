/*
 * Converts TimelineKey.BusinessProfileTeamTimeline to and from a structure with one required
 * element, "value", holding its businessProfileTeamTimeline. The element is an object rather than
 * a primitive, so both directions pass it to BusinessProfileTeamTimelineSerializer2 at index 0,
 * and childSerializers reports that same serializer. Deserializing loops over the indices the
 * decoder reports and keeps the latest decoded object. If the element never arrived, it fails with
 * MissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.BusinessProfileTeamTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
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
object BusinessProfileTeamTimelineSerializer : GeneratedSerializer<TimelineKey.BusinessProfileTeamTimeline> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.BusinessProfileTeamTimeline", BusinessProfileTeamTimelineSerializer, 1) {
            init {
                addElement("value", false)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BusinessProfileTeamTimelineSerializer2,
    )
    override fun serialize(encoder: Encoder, value: TimelineKey.BusinessProfileTeamTimeline) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(descriptor, 0, BusinessProfileTeamTimelineSerializer2, value.businessProfileTeamTimeline)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.BusinessProfileTeamTimeline {
        var businessProfileTeamTimeline0: BusinessProfileTeamTimeline? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        @Suppress("NAME_SHADOWING")
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // The value decoded so far is passed back in, or null on the first occurrence, so
                // a repeated "value" is decoded with the earlier result available to it.
                0 -> businessProfileTeamTimeline0 = compositeDecoder.decodeSerializableElement(descriptor, index = 0, BusinessProfileTeamTimelineSerializer2, businessProfileTeamTimeline0)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Null here means the loop ended without ever seeing index 0, and the exception names
        // "value" and this descriptor's serial name.
        val businessProfileTeamTimeline = businessProfileTeamTimeline0 ?: throw MissingFieldException("value", descriptor.serialName)
        return TimelineKey.BusinessProfileTeamTimeline(
            businessProfileTeamTimeline = businessProfileTeamTimeline,
        )
    }
}
