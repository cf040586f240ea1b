/*
 * Converts TimelineKey.RankedCommunityTimeline to and from a one-element structure whose value is
 * a RankedTimelineQuery. Deserialize reads element 0 through RankedTimelineQuerySerializer,
 * records presence in a mask and builds the key once the decoder signals the end. Serialize writes
 * rankedTimelineQuery back as element 0. The shape matches the moderator variant and differs only
 * in the serial name and target type.
 */
package app.timeline.serializers

import kotlinx.serialization.encoding.encodeStructure
import gen.twitter.strato.graphql.timelines.timeline_keys.RankedTimelineQuery
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object RankedCommunityTimelineSerializer : GeneratedSerializer<TimelineKey.RankedCommunityTimeline> {
  /**
   * The serial name and the single value element define the encoded form. Element 0 nests the
   * query descriptor.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.RankedCommunityTimeline") {
  		element("value",
  			 RankedTimelineQuerySerializer.descriptor)
  	}

  /**
   * One child serializer, aligned with element 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf<KSerializer<*>>(RankedTimelineQuerySerializer)

  override fun deserialize(decoder: Decoder): TimelineKey.RankedCommunityTimeline {
    val composite = decoder.beginStructure(descriptor)
    var query: RankedTimelineQuery? = null
    var reading = true
    // bit mask of the decoded elements, handed to the serialization constructor
    var seen = 0
    while (reading) {
      // Index 0 decodes value, DECODE_DONE stops the loop, and any other index throws
      // UnknownFieldException.
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          // The earlier query is supplied so a repeated element can be merged rather than dropped.
          query = composite.decodeSerializableElement(descriptor, 0, RankedTimelineQuerySerializer,
            query)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // Without a value element, the constructor sees a null query and mask 0.
    return TimelineKey.RankedCommunityTimeline(seen, query)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.RankedCommunityTimeline): Unit {
    encoder.encodeStructure(descriptor) {
      encodeSerializableElement(descriptor, 0, RankedTimelineQuerySerializer,
        value.rankedTimelineQuery)
    }
  }
}
