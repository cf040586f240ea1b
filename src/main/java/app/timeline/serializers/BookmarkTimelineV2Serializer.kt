/*
 * Reads and writes BookmarkTimelineV2 as a structure with one required element named "value",
 * handled by VoidSerializer. Both directions use this descriptor, so index 0 in serialize and
 * deserialize must stay in step with its single addElement call.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.BookmarkTimelineV2
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object BookmarkTimelineV2Serializer : GeneratedSerializer<BookmarkTimelineV2> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.BookmarkTimelineV2",
        this,
        1,
    ).apply { addElement("value", false) }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

  override fun deserialize(decoder: Decoder): BookmarkTimelineV2 {
    val composite = decoder.beginStructure(descriptor)
    var value: Void? = null
    // Flag passed to the constructor: 0 if the input closes before element 0 appears, which leaves
    // value null, and 1 once element 0 has been read.
    var seen = 0
    var reading = true
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          // If element 0 repeats, the earlier result is passed as the previous value and the later
          // decode is kept.
          value = composite.decodeSerializableElement(descriptor, 0, VoidSerializer, value)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Closes the structure opened by beginStructure once the loop has seen DECODE_DONE.
    composite.endStructure(descriptor)
    return BookmarkTimelineV2(seen, value)
  }

  override fun serialize(encoder: Encoder, value: BookmarkTimelineV2) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
    composite.endStructure(descriptor)
  }
}
