/*
 * Maps TimelineKey.ConnectTabTimeline to and from a structure holding exactly one element, "value"
 * at index 0, delegated to VoidSerializer. The descriptor declares that element as required, and
 * childSerializers returns its serializer for index 0. Both deserialize and serialize open the
 * structure with beginStructure and close it with endStructure.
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

public object ConnectTabTimelineSerializer : GeneratedSerializer<TimelineKey.ConnectTabTimeline> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ConnectTabTimeline", this,
    1).apply {
    addElement("value", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

  public override fun deserialize(decoder: Decoder): TimelineKey.ConnectTabTimeline {
    val descriptor = this.descriptor
    // Records which indexes were decoded: bit 0 means element 0 arrived, giving seen1 = 1, while
    // an input with no elements leaves it 0 and local0 null.
    var bitMask0 = 0
    var local0: Void? = null
    val inp = decoder.beginStructure(descriptor)
    var input = inp
    var done0 = false
    while(!done0) {
      // Any index other than 0 or DECODE_DONE ends decoding with UnknownFieldException.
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
    input.endStructure(descriptor)
    return TimelineKey.ConnectTabTimeline(seen1 = bitMask0, value = local0)
  }

  public override fun serialize(encoder: Encoder, value: TimelineKey.ConnectTabTimeline) {
    val descriptor = this.descriptor
    val output = encoder.beginStructure(descriptor)
    TimelineKey.ConnectTabTimeline.Companion
    // Writes the value property as element 0 through VoidSerializer.
    output.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
    output.endStructure(descriptor)
  }
}
