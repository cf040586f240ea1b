/*
 * Converts TimelineKey.RetweetersTimeline to and from a structure with one required Long element
 * "value" that carries the tweetId. serialize writes that Long as element 0. deserialize reads it
 * in an index loop, sets bit 0 of a mask when it arrives, and passes the mask and the Long to the
 * constructor.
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

object RetweetersTimelineSerializer : GeneratedSerializer<TimelineKey.RetweetersTimeline> {
  override val descriptor: SerialDescriptor =
      object : PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.RetweetersTimeline", RetweetersTimelineSerializer, 1) {
        init {
          addElement("value", false)
        }
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

  override fun deserialize(decoder: Decoder): TimelineKey.RetweetersTimeline {
    // Bit i is set when element i is read. With only one element, the mask can only be 0 or 1.
    var bit0: Int = 0
    var field0: Long = 0L
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    var done: Boolean = false
    while (!done) {
      // Unknown indexes throw UnknownFieldException instead of being ignored.
      when (val index = input.decodeElementIndex(descriptor)){
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {  
          bit0 = bit0 or (1 shl index)
          // decodeLongElement reads the primitive directly instead of going through a nested
          // serializer.
          field0 = input.decodeLongElement(descriptor, index)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    return TimelineKey.RetweetersTimeline(bit0, field0)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.RetweetersTimeline) {
    var output: CompositeEncoder = encoder.beginStructure(descriptor)
    // tweetId is stored under the name "value".
    output.encodeLongElement(descriptor, 0, value.tweetId)
    output.endStructure(descriptor)
  }
}
