/*
 * Converts TimelineKey.ReadTweetsTimeline to and from a structure whose only element, the required
 * "value" at index 0, is handled by VoidSerializer. deserialize loops over element indexes until
 * DECODE_DONE and builds the key with a presence mask. serialize writes the value property as
 * element 0.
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

public object ReadTweetsTimelineSerializer : GeneratedSerializer<TimelineKey.ReadTweetsTimeline> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ReadTweetsTimeline", this,
    1).apply {
    addElement("value", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

  public override fun deserialize(decoder: Decoder): TimelineKey.ReadTweetsTimeline {
    val descriptor = this.descriptor
    // Holds 1 after element 0 is decoded and 0 if the structure was empty; it is passed as seen1.
    var bitMask0 = 0
    var local0: Void? = null
    val inp = decoder.beginStructure(descriptor)
    var input = inp
    var done0 = false
    while(!done0) {
      // Anything besides 0 or DECODE_DONE throws UnknownFieldException.
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> done0 = true
        0 -> {
              // A repeated index 0 is decoded again with the prior local0 as the previous value,
              // and bit 0 simply stays set.
              local0 = input.decodeSerializableElement(descriptor, 0, VoidSerializer, local0)
              bitMask0 = bitMask0 or (1 shl 0)
            }
        else -> throw UnknownFieldException(index)
      }
    }
    // Closes the structure only after DECODE_DONE, matching the beginStructure call above.
    input.endStructure(descriptor)
    return TimelineKey.ReadTweetsTimeline(seen1 = bitMask0, value = local0)
  }

  public override fun serialize(encoder: Encoder, value: TimelineKey.ReadTweetsTimeline) {
    val descriptor = this.descriptor
    val output = encoder.beginStructure(descriptor)
    TimelineKey.ReadTweetsTimeline.Companion
    output.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
    output.endStructure(descriptor)
  }
}
