/*
 * Converts TimelineKey.TvHomeVideoMixerTimeline to and from a structure with one required element,
 * "value" at index 0, read and written by VoidSerializer. deserialize turns the decoded element
 * and a mask of seen indexes into the key. serialize emits the value property as the only element,
 * and each method runs between beginStructure and endStructure.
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

public object TvHomeVideoMixerTimelineSerializer :
  GeneratedSerializer<TimelineKey.TvHomeVideoMixerTimeline> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.TvHomeVideoMixerTimeline", this,
    1).apply {
    addElement("value", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

  public override fun deserialize(decoder: Decoder): TimelineKey.TvHomeVideoMixerTimeline {
    val descriptor = this.descriptor
    // Bit 0 marks that index 0 was decoded; the mask reaches the constructor as seen1, so an empty
    // input passes 0.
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
              // The previous local0 is given to the decoder, so a duplicate index 0 is decoded
              // against it instead of starting from null.
              local0 = input.decodeSerializableElement(descriptor, 0, VoidSerializer, local0)
              bitMask0 = bitMask0 or (1 shl 0)
            }
        else -> throw UnknownFieldException(index)
      }
    }
    // Only reached after DECODE_DONE, since any other index throws first.
    input.endStructure(descriptor)
    return TimelineKey.TvHomeVideoMixerTimeline(seen1 = bitMask0, value = local0)
  }

  public override fun serialize(encoder: Encoder, value: TimelineKey.TvHomeVideoMixerTimeline) {
    val descriptor = this.descriptor
    val output = encoder.beginStructure(descriptor)
    TimelineKey.TvHomeVideoMixerTimeline.Companion
    output.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
    output.endStructure(descriptor)
  }
}
