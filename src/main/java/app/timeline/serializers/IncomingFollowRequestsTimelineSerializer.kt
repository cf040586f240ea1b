/*
 * Converts TimelineKey.IncomingFollowRequestsTimeline to and from a structure with a single
 * required element, "value" at index 0, delegated to VoidSerializer. Decoding builds the key from
 * that element and a bitmask of which indexes arrived. Encoding writes the
 * incomingFollowRequestsTimeline property as that element.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object IncomingFollowRequestsTimelineSerializer :
  GeneratedSerializer<TimelineKey.IncomingFollowRequestsTimeline> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.IncomingFollowRequestsTimeline",
    this, 1).apply {
    addElement("value", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

  public override fun deserialize(decoder: Decoder):
      TimelineKey.IncomingFollowRequestsTimeline {
    val descriptor = this.descriptor
    // Bit 0 of this mask is set each time index 0 is read; an input that ends at once gives seen1
    // = 0 and a null value.
    var bitMask0 = 0
    var local0: Void? = null
    val inp = decoder.beginStructure(descriptor)
    var input = inp
    var done0 = false
    while(!done0) {
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> done0 = true
        0 -> {
              // The earlier local0 is passed as the previous value, so a second index 0 decodes
              // with the first result available.
              local0 = input.decodeSerializableElement(descriptor, 0, VoidSerializer, local0)
              bitMask0 = bitMask0 or (1 shl 0)
            }
        else -> throw UnknownFieldException(index)
      }
    }
    // Must follow DECODE_DONE so the decoder can close the structure begun above.
    input.endStructure(descriptor)
    return TimelineKey.IncomingFollowRequestsTimeline(seen1 = bitMask0, value = local0)
  }

  public override fun serialize(encoder: Encoder,
      value: TimelineKey.IncomingFollowRequestsTimeline) {
    val descriptor = this.descriptor
    val output = encoder.beginStructure(descriptor)
    TimelineKey.IncomingFollowRequestsTimeline.Companion
    output.encodeSerializableElement(descriptor, 0, VoidSerializer, value.incomingFollowRequestsTimeline)
    output.endStructure(descriptor)
  }
}
