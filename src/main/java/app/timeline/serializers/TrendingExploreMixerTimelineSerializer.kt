/*
 * Maps TimelineKey.TrendingExploreMixerTimeline to and from a single-element structure, "value" at
 * index 0, which the descriptor marks as required and which is delegated to VoidSerializer.
 * Reading collects that element and a bitmask before constructing the key. Writing emits the value
 * property as the only element, between beginStructure and endStructure.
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

public object TrendingExploreMixerTimelineSerializer :
  GeneratedSerializer<TimelineKey.TrendingExploreMixerTimeline> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.TrendingExploreMixerTimeline",
    this, 1).apply {
    addElement("value", false)
  }

  /**
   * One serializer, at the same position as element 0 in the descriptor.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

  public override fun deserialize(decoder: Decoder): TimelineKey.TrendingExploreMixerTimeline {
    val descriptor = this.descriptor
    // Example: one index 0 followed by DECODE_DONE turns this into 1 and fills local0, while an
    // empty structure leaves 0 and null for seen1 and value.
    var bitMask0 = 0
    var local0: Void? = null
    val inp = decoder.beginStructure(descriptor)
    var input = inp
    var done0 = false
    while(!done0) {
      // Indexes other than 0 and DECODE_DONE cause UnknownFieldException.
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> done0 = true
        0 -> {
              local0 = input.decodeSerializableElement(descriptor, 0, VoidSerializer, local0)
              bitMask0 = bitMask0 or (1 shl 0)
            }
        else -> throw UnknownFieldException(index)
      }
    }
    // Closes what beginStructure opened, after the loop ends.
    input.endStructure(descriptor)
    return TimelineKey.TrendingExploreMixerTimeline(seen1 = bitMask0, value = local0)
  }

  public override fun serialize(encoder: Encoder,
      value: TimelineKey.TrendingExploreMixerTimeline) {
    val descriptor = this.descriptor
    val output = encoder.beginStructure(descriptor)
    TimelineKey.TrendingExploreMixerTimeline.Companion
    output.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
    output.endStructure(descriptor)
  }
}
