/*
 * Converts TimelineKey.CommunityTimelineHomeForModerator to and from a structure with one required
 * Long element, named "value" at index 0, that holds communityTimelineHomeForModeratorId.
 * deserialize reads indexes until DECODE_DONE and passes the Long, with a bitmask of seen
 * elements, to the constructor. serialize writes the Long as the sole element.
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

public object CommunityTimelineHomeForModeratorSerializer :
  GeneratedSerializer<TimelineKey.CommunityTimelineHomeForModerator> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityTimelineHomeForModerator",
    this, 1).apply {
    addElement("value", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

  public override fun deserialize(decoder: Decoder):
      TimelineKey.CommunityTimelineHomeForModerator {
    val descriptor = this.descriptor
    var bitMask0 = 0
    // Default used when the input holds no element 0; seen1 is then 0 rather than 1.
    var local0: Long = 0L
    val inp = decoder.beginStructure(descriptor)
    var input = inp
    var done0 = false
    while(!done0) {
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> done0 = true
        0 -> {
              // Each read of index 0 replaces local0 and sets bit 0; for example, a Long of 42
              // yields seen1 = 1 and an id of 42.
              local0 = input.decodeLongElement(descriptor, 0)
              bitMask0 = bitMask0 or (1 shl 0)
            }
        else -> throw UnknownFieldException(index)
      }
    }
    // Closes the structure opened by beginStructure, and only after the loop has seen DECODE_DONE.
    input.endStructure(descriptor)
    return TimelineKey.CommunityTimelineHomeForModerator(seen1 = bitMask0,
        communityTimelineHomeForModeratorId = local0)
  }

  public override fun serialize(encoder: Encoder,
      value: TimelineKey.CommunityTimelineHomeForModerator) {
    val descriptor = this.descriptor
    val output = encoder.beginStructure(descriptor)
    output.encodeLongElement(descriptor, 0, value.communityTimelineHomeForModeratorId)
    output.endStructure(descriptor)
  }
}
