/*
 * Turns TimelineKey.CommunityMembershipsTimeline into a single-element structure and back, with
 * communityMembershipsTimelineId written and read as a Long under the required name "value".
 * Deserialize loops over the element indices the decoder reports, keeps the Long, closes the
 * structure and then builds the key. Serialize writes the one element between beginStructure and
 * endStructure.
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
public object CommunityMembershipsTimelineSerializer :
    GeneratedSerializer<TimelineKey.CommunityMembershipsTimeline> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityMembershipsTimeline", this, 1).apply {
    // Required element; the name "value", rather than the property name, is what the encoded data
    // uses.
    addElement("value", false)
  }


  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)


  public override fun deserialize(decoder: Decoder): TimelineKey.CommunityMembershipsTimeline {
    val input = decoder.beginStructure(descriptor)
    var `value`: Long? = null
    var flag0 = true
    // Ends on DECODE_DONE; an index other than 0 is rejected with UnknownFieldException, so the
    // structure accepts no other elements.
    mainLoop@while (flag0) {
      when (val index = input.decodeElementIndex(descriptor)) {
        0 -> `value` = input.decodeLongElement(descriptor, 0)
        CompositeDecoder.DECODE_DONE -> flag0 = false
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Example: an input whose only element is "value" with 42 yields
    // communityMembershipsTimelineId 42, while an empty structure throws MissingFieldException
    // naming "value".
    return TimelineKey.CommunityMembershipsTimeline(communityMembershipsTimelineId = `value` ?:
        throw MissingFieldException("value", descriptor.serialName))
  }


  public override fun serialize(encoder: Encoder, `value`: TimelineKey.CommunityMembershipsTimeline) {
    val output = encoder.beginStructure(descriptor)
    output.encodeLongElement(descriptor, 0, `value`.communityMembershipsTimelineId)
    output.endStructure(descriptor)
  }
}
