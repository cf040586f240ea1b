/*
 * Converts TimelineKey.BonusFollowTimeline to and from a structure with one required element named
 * "value", whose content VoidSerializer handles. serialize always writes that element between
 * beginStructure and endStructure. deserialize reads elements until the decoder reports
 * DECODE_DONE, records in a bit mask which ones it saw, and passes the mask and the value to the
 * constructor.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BonusFollowTimelineSerializer : GeneratedSerializer<TimelineKey.BonusFollowTimeline> {
  override val descriptor: SerialDescriptor =
      object : PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.BonusFollowTimeline", BonusFollowTimelineSerializer, 1) {
        init {
          // The false argument marks "value" as not optional. It is index 0 and the only element
          // the loop below accepts.
          addElement("value", false)
        }
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

  override fun deserialize(decoder: Decoder): TimelineKey.BonusFollowTimeline {
    var bit0: Int = 0
    var field0: Void? = null
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    var done: Boolean = false
    while (!done) {
      when (val index = input.decodeElementIndex(descriptor)){
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {  
          // For index 0 this sets bit 0, so bit0 is 1 once the element is read. If the input lacks
          // the element, bit0 stays 0 and field0 stays null.
          bit0 = bit0 or (1 shl index)
          field0 = input.decodeSerializableElement(descriptor, index, VoidSerializer, field0)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    return TimelineKey.BonusFollowTimeline(bit0, field0)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.BonusFollowTimeline) {
    var output: CompositeEncoder = encoder.beginStructure(descriptor)
    // The value is written under the name "value" taken from the descriptor. VoidSerializer here
    // must match the one listed in childSerializers.
    output.encodeSerializableElement<Void>(descriptor, 0, VoidSerializer, value.value)
    output.endStructure(descriptor)
  }
}
