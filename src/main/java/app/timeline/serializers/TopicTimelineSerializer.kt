/*
 * Converts TimelineKey.TopicTimeline to and from a structure with one element, value, holding a
 * TopicId. Deserialize reads elements in a loop, decodes index 0 with TopicIdSerializer and stops
 * at DECODE_DONE. It then builds the key from the id and a presence mask. Serialize writes topicId
 * back through the same serializer as element 0.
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
object TopicTimelineSerializer : GeneratedSerializer<TimelineKey.TopicTimeline> {
  /**
   * Element 0 nests TopicIdSerializer's descriptor under the name value.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.TopicTimeline")
      {
      		element("value",
      			 TopicIdSerializer.descriptor)
      	}

  /**
   * The array entry at position 0 corresponds to the value element.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(TopicIdSerializer)

  override fun deserialize(decoder: Decoder): TimelineKey.TopicTimeline {
    val composite = decoder.beginStructure(descriptor)
    var id: TopicId? = null
    var reading = true
    // bit mask of the decoded elements, handed to the serialization constructor
    var seen = 0
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          // Passing the previous id lets a duplicate value be merged into it.
          id = composite.decodeSerializableElement(descriptor, 0, TopicIdSerializer, id)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // If value was absent, id is null and the mask 0.
    return TimelineKey.TopicTimeline(seen, id)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.TopicTimeline): Unit {
    encoder.encodeStructure(descriptor) {
      // Reads topicId and writes it with the same serializer and index that deserialize uses.
      encodeSerializableElement(descriptor, 0, TopicIdSerializer, value.topicId)
    }
  }
}
