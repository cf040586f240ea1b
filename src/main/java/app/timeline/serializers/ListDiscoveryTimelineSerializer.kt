/*
 * Converts ListDiscoveryTimeline to and from a structure with one Long element. The element's wire
 * name is "value", while the property written is listDiscoveryTimeline. Renaming that property
 * therefore leaves the encoded form unchanged, but renaming the descriptor element changes it.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ListDiscoveryTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ListDiscoveryTimelineSerializer : GeneratedSerializer<ListDiscoveryTimeline> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ListDiscoveryTimeline",
        this,
        1,
    ).apply { addElement("value", false) }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

  override fun deserialize(decoder: Decoder): ListDiscoveryTimeline {
    val composite = decoder.beginStructure(descriptor)
    // Starts at 0L, so a structure with no element 0 yields 0 here alongside a seen flag of 0.
    var value = 0L
    var seen = 0
    var reading = true
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          // This primitive long read matches LongSerializer in childSerializers, and a second
          // element 0 simply overwrites the first.
          value = composite.decodeLongElement(descriptor, 0)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return ListDiscoveryTimeline(seen, value)
  }

  override fun serialize(encoder: Encoder, value: ListDiscoveryTimeline) {
    val composite = encoder.beginStructure(descriptor)
    // This serializer calls encodeLongElement every time, including when the number is 0.
    composite.encodeLongElement(descriptor, 0, value.listDiscoveryTimeline)
    composite.endStructure(descriptor)
  }
}
