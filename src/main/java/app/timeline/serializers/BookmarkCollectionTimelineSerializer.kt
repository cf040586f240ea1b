/*
 * Converts TimelineKey.BookmarkCollectionTimeline to and from a one-element structure whose
 * element "value" carries the timelineId as a Long. Encoding writes it as element 0. Decoding
 * loops over element indexes, stores the Long and a mask of seen elements, and builds the key from
 * both.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BookmarkCollectionTimelineSerializer : GeneratedSerializer<TimelineKey.BookmarkCollectionTimeline> {
  override val descriptor: SerialDescriptor =
      object : PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.BookmarkCollectionTimeline", BookmarkCollectionTimelineSerializer, 1) {
        init {
          addElement("value", false)
        }
      }

  /**
   * Long.serializer() describes element 0 and matches the decodeLongElement and encodeLongElement
   * calls used below.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

  override fun deserialize(decoder: Decoder): TimelineKey.BookmarkCollectionTimeline {
    var bit0: Int = 0
    // Starts at 0L, so if the input never supplies element 0 the constructor receives 0L together
    // with a mask of 0.
    var field0: Long = 0L
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    var done: Boolean = false
    while (!done) {
      // Any index other than 0 or DECODE_DONE, for example 1, stops decoding with
      // UnknownFieldException instead of being skipped.
      when (val index = input.decodeElementIndex(descriptor)){
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {  
          bit0 = bit0 or (1 shl index)
          field0 = input.decodeLongElement(descriptor, index)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    return TimelineKey.BookmarkCollectionTimeline(bit0, field0)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.BookmarkCollectionTimeline) {
    var output: CompositeEncoder = encoder.beginStructure(descriptor)
    // timelineId is written under the name "value", not under its property name.
    output.encodeLongElement(descriptor, 0, value.timelineId)
    output.endStructure(descriptor)
  }
}
