/*
 * Encodes TimelineKey.TweetEditHistoryTimeline as a one-element structure whose required element
 * "value" is the tweetId Long, and decodes it back. Decoding loops until DECODE_DONE and accepts
 * only index 0. It notes the element's presence in bit0 and builds the key from the mask and the
 * Long, which defaults to 0L when absent.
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

object TweetEditHistoryTimelineSerializer : GeneratedSerializer<TimelineKey.TweetEditHistoryTimeline> {
  override val descriptor: SerialDescriptor =
      object : PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.TweetEditHistoryTimeline", TweetEditHistoryTimelineSerializer, 1) {
        init {
          addElement("value", false)
        }
      }

  /**
   * Long.serializer() describes element 0 in the descriptor's child list.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

  override fun deserialize(decoder: Decoder): TimelineKey.TweetEditHistoryTimeline {
    var bit0: Int = 0
    var field0: Long = 0L
    // beginStructure and the matching endStructure bracket all element reads for this descriptor.
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    var done: Boolean = false
    while (!done) {
      when (val index = input.decodeElementIndex(descriptor)){
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {  
          bit0 = bit0 or (1 shl index)
          // A second "value" would overwrite field0 with the later Long.
          field0 = input.decodeLongElement(descriptor, index)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // For example, a "value" of 5 gives bit0 = 1 and field0 = 5. No element gives 0 and 0L.
    return TimelineKey.TweetEditHistoryTimeline(bit0, field0)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.TweetEditHistoryTimeline) {
    var output: CompositeEncoder = encoder.beginStructure(descriptor)
    // tweetId is written as element 0, so a round trip keeps it under "value".
    output.encodeLongElement(descriptor, 0, value.tweetId)
    output.endStructure(descriptor)
  }
}
