/*
 * Converts TimelineKey.ListCreationRecommendedUsersTimeline to and from a structure with a single
 * required Long element named "value". The listCreationRecommendedUsersTimeline property is
 * written as that element. On decoding, the Long is read inside an index loop, a presence bit is
 * set, and both are passed to the constructor.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ListCreationRecommendedUsersTimelineSerializer :
    GeneratedSerializer<TimelineKey.ListCreationRecommendedUsersTimeline> {
  /**
   * One element is declared, so 0 is the only valid index for this descriptor.
   */
  override val descriptor: SerialDescriptor =
      object :
          PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ListCreationRecommendedUsersTimeline", ListCreationRecommendedUsersTimelineSerializer, 1) {
        init {
          addElement("value", false)
        }
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

  override fun deserialize(decoder: Decoder): TimelineKey.ListCreationRecommendedUsersTimeline {
    var bit0: Int = 0
    // A Long cannot be null, so 0L reaches the constructor when element 0 is missing. bit0 tells
    // that case apart from a real 0.
    var field0: Long = 0L
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    var done: Boolean = false
    while (!done) {
      when (val index = input.decodeElementIndex(descriptor)){
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {  
          // If decodeLongElement throws, the exception leaves the method and no key is built,
          // whatever bit0 holds.
          bit0 = bit0 or (1 shl index)
          field0 = input.decodeLongElement(descriptor, index)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    return TimelineKey.ListCreationRecommendedUsersTimeline(bit0, field0)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.ListCreationRecommendedUsersTimeline) {
    var output: CompositeEncoder = encoder.beginStructure(descriptor)
    // Each call writes one element, index 0, so the output always contains "value".
    output.encodeLongElement(descriptor, 0, value.listCreationRecommendedUsersTimeline)
    output.endStructure(descriptor)
  }
}
