/*
 * Encodes TimelineKey.CommunityMembersTimeline as a one-element structure and decodes it back,
 * carrying communityMembersTimelineId as a Long in the required element "value". LongSerializer
 * sits at index 0 in childSerializers to match the descriptor, while the methods use the primitive
 * decodeLongElement and encodeLongElement calls for that index.
 */
package app.timeline.serializers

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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("ALL")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object CommunityMembersTimelineSerializer : GeneratedSerializer<TimelineKey.CommunityMembersTimeline> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityMembersTimeline", this, 1).apply {
    // The Kotlin property is stored under the name "value", so the encoded form does not follow
    // the property name.
    addElement("value", false)
  }


  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)


  public override fun deserialize(decoder: Decoder): TimelineKey.CommunityMembersTimeline {
    val input = decoder.beginStructure(descriptor)
    // Null only records that index 0 has not been read yet; a decoded 0L is a real value and
    // passes the later check.
    var `value`: Long? = null
    var flag0 = true
    mainLoop@while (flag0) {
      when (val index = input.decodeElementIndex(descriptor)) {
        // If the input repeats the element, each read overwrites the last, so the final occurrence
        // wins.
        0 -> `value` = input.decodeLongElement(descriptor, 0)
        CompositeDecoder.DECODE_DONE -> flag0 = false
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // The key is built only after endStructure, so a missing element fails after the structure has
    // been closed.
    return TimelineKey.CommunityMembersTimeline(communityMembersTimelineId = `value` ?:
        throw MissingFieldException("value", descriptor.serialName))
  }


  public override fun serialize(encoder: Encoder, `value`: TimelineKey.CommunityMembersTimeline) {
    val output = encoder.beginStructure(descriptor)
    output.encodeLongElement(descriptor, 0, `value`.communityMembersTimelineId)
    output.endStructure(descriptor)
  }
}
