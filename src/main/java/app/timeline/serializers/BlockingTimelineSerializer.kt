/*
 * Converts TimelineKey.BlockingTimeline to and from a structure with one required element,
 * "value", at index 0, whose contents VoidSerializer handles. The descriptor fixes that element's
 * name and index, and childSerializers lists its serializer in the same order. Both directions run
 * between beginStructure and a matching endStructure.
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

public object BlockingTimelineSerializer : GeneratedSerializer<TimelineKey.BlockingTimeline> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.BlockingTimeline", this,
    1).apply {
    addElement("value", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

  public override fun deserialize(decoder: Decoder): TimelineKey.BlockingTimeline {
    val descriptor = this.descriptor
    // Bit 0 is set once element 0 is read, so seen1 receives 1 when "value" was present and 0 when
    // the input ended without it.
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
              // local0 is passed back as the previous value, so a repeated index 0 is decoded
              // again with the earlier result at hand.
              local0 = input.decodeSerializableElement(descriptor, 0, VoidSerializer, local0)
              bitMask0 = bitMask0 or (1 shl 0)
            }
        else -> throw UnknownFieldException(index)
      }
    }
    // Reached only after DECODE_DONE, since any index other than 0 throws UnknownFieldException
    // first.
    input.endStructure(descriptor)
    return TimelineKey.BlockingTimeline(seen1 = bitMask0, value = local0)
  }

  public override fun serialize(encoder: Encoder, value: TimelineKey.BlockingTimeline) {
    val descriptor = this.descriptor
    val output = encoder.beginStructure(descriptor)
    TimelineKey.BlockingTimeline.Companion
    output.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
    output.endStructure(descriptor)
  }
}
