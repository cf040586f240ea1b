/*
 * Converts TimelineKey.RankedCommunityTimelineForModerator to and from a structure with one
 * element, value, holding a RankedTimelineQuery. Deserialize loops over reported element indices
 * and decodes index 0 through RankedTimelineQuerySerializer. It ends the structure and passes the
 * query plus a presence mask to the key's constructor. Serialize writes rankedTimelineQuery back
 * as element 0.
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
object RankedCommunityTimelineForModeratorSerializer :
    GeneratedSerializer<TimelineKey.RankedCommunityTimelineForModerator> {
  /**
   * Element 0, value, nests the ranked timeline query descriptor. Index 0 in the methods below
   * must keep matching it.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.RankedCommunityTimelineForModerator")
      {
      		element("value",
      			 RankedTimelineQuerySerializer.descriptor)
      	}

  /**
   * The child serializer array follows descriptor order, one entry for element 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf<KSerializer<*>>(RankedTimelineQuerySerializer)

  override fun deserialize(decoder: Decoder): TimelineKey.RankedCommunityTimelineForModerator {
    val composite = decoder.beginStructure(descriptor)
    var query: RankedTimelineQuery? = null
    var reading = true
    // bit mask of the decoded elements, handed to the serialization constructor
    var seen = 0
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          // Handing over the earlier query lets a format fold a duplicate value into it.
          query = composite.decodeSerializableElement(descriptor, 0, RankedTimelineQuerySerializer,
            query)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Must come after DECODE_DONE so the decoder leaves the structure it entered with
    // beginStructure.
    composite.endStructure(descriptor)
    // A missing value results in a null query with mask 0.
    return TimelineKey.RankedCommunityTimelineForModerator(seen, query)
  }

  override fun serialize(encoder: Encoder,
      `value`: TimelineKey.RankedCommunityTimelineForModerator): Unit {
    // encodeStructure wraps the single element in begin and end calls on the encoder.
    encoder.encodeStructure(descriptor) {
      encodeSerializableElement(descriptor, 0, RankedTimelineQuerySerializer,
        value.rankedTimelineQuery)
    }
  }
}
