/*
 * Reads and writes RuxTopicsPickerTimeline as a structure with one required element named "value"
 * holding a TopicId, encoded and decoded by TopicIdSerializer. Every begin, element and end call
 * in both directions uses this descriptor, so all of them agree on index 0 as the only element.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.RuxTopicsPickerTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.TopicId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object RuxTopicsPickerTimelineSerializer : GeneratedSerializer<RuxTopicsPickerTimeline> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.RuxTopicsPickerTimeline",
        this,
        1,
    ).apply { addElement("value", false) }

  /**
   * The child list follows descriptor order, with TopicIdSerializer for element 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TopicIdSerializer)

  override fun deserialize(decoder: Decoder): RuxTopicsPickerTimeline {
    val composite = decoder.beginStructure(descriptor)
    // Null until element 0 is decoded. With no element 0 in the input, the constructor receives
    // (0, null).
    var topicId: TopicId? = null
    var seen = 0
    var reading = true
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          // The earlier topicId goes in as the previous value, so a repeated element is decoded
          // with it and the later result is kept.
          topicId = composite.decodeSerializableElement(descriptor, 0, TopicIdSerializer, topicId)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return RuxTopicsPickerTimeline(seen, topicId)
  }

  override fun serialize(encoder: Encoder, value: RuxTopicsPickerTimeline) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(descriptor, 0, TopicIdSerializer, value.topicId)
    composite.endStructure(descriptor)
  }
}
