/*
 * Reads and writes TimelineKey.NuxTopicsPickerTimeline as a structure whose only required element,
 * "value", holds a TopicId handled by TopicIdSerializer. serialize emits topicId as element 0
 * inside beginStructure and endStructure. deserialize walks the decoder's element indexes, records
 * element 0 in a bit mask, and builds the key from the mask and the TopicId.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.TopicId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NuxTopicsPickerTimelineSerializer : GeneratedSerializer<TimelineKey.NuxTopicsPickerTimeline> {
  /**
   * The descriptor's serial name is the fully qualified TimelineKey.NuxTopicsPickerTimeline name,
   * and the descriptor lists one element.
   */
  override val descriptor: SerialDescriptor =
      object : PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.NuxTopicsPickerTimeline", NuxTopicsPickerTimelineSerializer, 1) {
        init {
          addElement("value", false)
        }
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TopicIdSerializer)

  override fun deserialize(decoder: Decoder): TimelineKey.NuxTopicsPickerTimeline {
    var bit0: Int = 0
    // Null until element 0 is decoded.
    var field0: TopicId? = null
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    var done: Boolean = false
    while (!done) {
      when (val index = input.decodeElementIndex(descriptor)){
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {  
          bit0 = bit0 or (1 shl index)
          // The previous field0 is handed to decodeSerializableElement. If the "value" key
          // repeats, field0 ends up with the last decoded TopicId.
          field0 = input.decodeSerializableElement(descriptor, index, TopicIdSerializer, field0)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // For example, input with "value" present yields bit0 = 1. Empty input yields bit0 = 0 and a
    // null TopicId argument.
    return TimelineKey.NuxTopicsPickerTimeline(bit0, field0)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.NuxTopicsPickerTimeline) {
    var output: CompositeEncoder = encoder.beginStructure(descriptor)
    output.encodeSerializableElement<TopicId>(descriptor, 0, TopicIdSerializer, value.topicId)
    output.endStructure(descriptor)
  }
}
