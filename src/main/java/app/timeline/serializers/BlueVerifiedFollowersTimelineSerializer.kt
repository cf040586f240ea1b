/*
 * Converts TimelineKey.BlueVerifiedFollowersTimeline to and from a structure whose single required
 * element, "value" at index 0, carries the timelineId as a Long. Decoding collects the Long and a
 * presence mask until DECODE_DONE, then builds the key. Encoding writes the Long as the only
 * element.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object BlueVerifiedFollowersTimelineSerializer :
  GeneratedSerializer<TimelineKey.BlueVerifiedFollowersTimeline> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.BlueVerifiedFollowersTimeline",
    this, 1).apply {
    addElement("value", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

  public override fun deserialize(decoder: Decoder):
      TimelineKey.BlueVerifiedFollowersTimeline {
    val descriptor = this.descriptor
    var bitMask0 = 0
    // Stays 0L if element 0 never arrives, in which case bitMask0 is also 0 when it is handed over
    // as seen1.
    var local0: Long = 0L
    val inp = decoder.beginStructure(descriptor)
    var input = inp
    var done0 = false
    while(!done0) {
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> done0 = true
        0 -> {
              // Example: an input with 5 at index 0 gives local0 = 5 and bitMask0 = 1, so the key
              // is built with seen1 = 1 and timelineId = 5; a repeated index 0 overwrites the
              // Long.
              local0 = input.decodeLongElement(descriptor, 0)
              bitMask0 = bitMask0 or (1 shl 0)
            }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    return TimelineKey.BlueVerifiedFollowersTimeline(seen1 = bitMask0, timelineId = local0)
  }

  public override fun serialize(encoder: Encoder,
      value: TimelineKey.BlueVerifiedFollowersTimeline) {
    val descriptor = this.descriptor
    val output = encoder.beginStructure(descriptor)
    // Written unconditionally, so every encoded key carries element 0.
    output.encodeLongElement(descriptor, 0, value.timelineId)
    output.endStructure(descriptor)
  }
}
