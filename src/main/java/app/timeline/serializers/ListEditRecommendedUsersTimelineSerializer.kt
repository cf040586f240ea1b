/*
 * Converts ListEditRecommendedUsersTimeline to and from a structure holding a single Long under
 * the element name "value". serialize takes the number from listEditRecommendedUsersTimeline.
 * deserialize collects it through the index loop and returns it with a flag saying whether it
 * appeared.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ListEditRecommendedUsersTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ListEditRecommendedUsersTimelineSerializer : GeneratedSerializer<ListEditRecommendedUsersTimeline>
    {
  /**
   * The serial name is the full type path, and the one element is added with isOptional set to
   * false.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ListEditRecommendedUsersTimeline",
        this,
        1,
    ).apply { addElement("value", false) }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

  override fun deserialize(decoder: Decoder): ListEditRecommendedUsersTimeline {
    val composite = decoder.beginStructure(descriptor)
    var value = 0L
    // Becomes 1 after element 0 is read. For example, input holding value 42 gives the constructor
    // (1, 42), and empty input gives (0, 0).
    var seen = 0
    var reading = true
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          value = composite.decodeLongElement(descriptor, 0)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return ListEditRecommendedUsersTimeline(seen, value)
  }

  override fun serialize(encoder: Encoder, value: ListEditRecommendedUsersTimeline) {
    // Writes only element 0, between a matching begin and end.
    val composite = encoder.beginStructure(descriptor)
    composite.encodeLongElement(descriptor, 0, value.listEditRecommendedUsersTimeline)
    composite.endStructure(descriptor)
  }
}
