/*
 * Converts TimelineKey.NuxCategoryPickerTimeline to and from a structure holding a single TopicId
 * element named value. Deserialize reads that element through TopicIdSerializer until the decoder
 * reports DECODE_DONE, then builds the key with a presence mask. Serialize writes topicId back
 * through the same serializer as element 0. The descriptor, childSerializers and both methods
 * share index 0.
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
object NuxCategoryPickerTimelineSerializer :
    GeneratedSerializer<TimelineKey.NuxCategoryPickerTimeline> {
  /**
   * Element 0 embeds TopicIdSerializer's descriptor, so the topic id appears as a nested structure
   * under value.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.NuxCategoryPickerTimeline")
      {
      		element("value",
      			 TopicIdSerializer.descriptor)
      	}

  /**
   * Order matches the descriptor: TopicIdSerializer for element 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(TopicIdSerializer)

  override fun deserialize(decoder: Decoder): TimelineKey.NuxCategoryPickerTimeline {
    val composite = decoder.beginStructure(descriptor)
    var id: TopicId? = null
    var reading = true
    // bit mask of the decoded elements, handed to the serialization constructor
    var seen = 0
    while (reading) {
      // Only index 0 is accepted. DECODE_DONE ends the loop and every other index throws
      // UnknownFieldException.
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          // The prior id is passed in so a repeated value may update it instead of replacing it
          // outright.
          id = composite.decodeSerializableElement(descriptor, 0, TopicIdSerializer, id)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // With no value element, id is null and the mask 0 when the constructor runs.
    return TimelineKey.NuxCategoryPickerTimeline(seen, id)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.NuxCategoryPickerTimeline): Unit {
    encoder.encodeStructure(descriptor) {
      encodeSerializableElement(descriptor, 0, TopicIdSerializer, value.topicId)
    }
  }
}
