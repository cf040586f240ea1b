/*
 * Converts TimelineKey.TopicTimelineWithHeader to and from a one-element structure whose value is
 * a TopicId handled by TopicIdSerializer. Deserialize decodes index 0 until the decoder reports
 * DECODE_DONE, keeping a presence mask. It then passes the id and mask to the key's serialization
 * constructor. Serialize writes topicId back as element 0. The layout matches the plain topic
 * timeline key except for the serial name and target type.
 */
package app.timeline.serializers

import kotlinx.serialization.encoding.encodeStructure
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.TopicId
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
object TopicTimelineWithHeaderSerializer :
    GeneratedSerializer<TimelineKey.TopicTimelineWithHeader> {
  /**
   * Element 0, value, reuses the TopicId descriptor. Index 0 below depends on this position.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.TopicTimelineWithHeader")
      {
      		element("value",
      			 TopicIdSerializer.descriptor)
      	}

  /**
   * Matches descriptor order: TopicIdSerializer for element 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(TopicIdSerializer)

  override fun deserialize(decoder: Decoder): TimelineKey.TopicTimelineWithHeader {
    val composite = decoder.beginStructure(descriptor)
    var id: TopicId? = null
    var reading = true
    // bit mask of the decoded elements, handed to the serialization constructor
    var seen = 0
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        // The loop exits only on DECODE_DONE. Unexpected indices throw UnknownFieldException.
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          id = composite.decodeSerializableElement(descriptor, 0, TopicIdSerializer, id)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Closes the structure begun above and must follow the completed loop.
    composite.endStructure(descriptor)
    // When no value element was read, the constructor gets a null id and mask 0.
    return TimelineKey.TopicTimelineWithHeader(seen, id)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.TopicTimelineWithHeader): Unit {
    encoder.encodeStructure(descriptor) {
      encodeSerializableElement(descriptor, 0, TopicIdSerializer, value.topicId)
    }
  }
}
