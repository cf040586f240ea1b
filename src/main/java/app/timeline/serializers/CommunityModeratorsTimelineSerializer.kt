/*
 * Converts TimelineKey.CommunityModeratorsTimeline to and from a structure whose only element,
 * value, is a primitive Long. Deserialize reads that Long through decodeLongElement, so no nested
 * serializer is involved. It then builds the key from the number and a presence mask. Serialize
 * writes communityModeratorsTimelineId back as element 0.
 */
package app.timeline.serializers

import kotlinx.serialization.encoding.encodeStructure
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object CommunityModeratorsTimelineSerializer : GeneratedSerializer<TimelineKey.CommunityModeratorsTimeline> {
  /**
   * Element 0 uses the built-in Long descriptor, matching the decodeLongElement and
   * encodeLongElement calls below.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityModeratorsTimeline")
      {
      		element("value",
      			 serialDescriptor<Long>())
      	}

  /**
   * Long.serializer() corresponds to element 0, the only entry in the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Long.serializer())

  override fun deserialize(decoder: Decoder): TimelineKey.CommunityModeratorsTimeline {
    val composite = decoder.beginStructure(descriptor)
    // Starts at 0L rather than null because the slot holds a Long. If value is absent, the
    // constructor receives 0 with mask 0.
    var communityId = 0L
    var reading = true
    // bit mask of the decoded elements, handed to the serialization constructor
    var seen = 0
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          // A primitive read takes no previous value, so a repeated value simply overwrites the
          // earlier number.
          communityId = composite.decodeLongElement(descriptor, 0)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return TimelineKey.CommunityModeratorsTimeline(seen, communityId)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.CommunityModeratorsTimeline): Unit {
    encoder.encodeStructure(descriptor) {
      // The property written here is the same slot that deserialize fills as communityId from
      // element 0.
      encodeLongElement(descriptor, 0, value.communityModeratorsTimelineId)
    }
  }
}
