/*
 * Encodes TimelineKey.LatestSearchTimeline as a structure with one required element "value" that
 * holds a SearchQuery. The query itself is passed to SearchQuerySerializer in both directions.
 * deserialize collects the element in a loop driven by decodeElementIndex, tracks its presence in
 * bit0, and builds the key from the mask and the decoded query. serialize writes the
 * latestSearchTimeline property as element 0.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.SearchQuery
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LatestSearchTimelineSerializer : GeneratedSerializer<TimelineKey.LatestSearchTimeline> {
  override val descriptor: SerialDescriptor =
      object : PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.LatestSearchTimeline", LatestSearchTimelineSerializer, 1) {
        init {
          addElement("value", false)
        }
      }

  /**
   * The order here must match the descriptor, so index 0 maps to SearchQuerySerializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SearchQuerySerializer)

  override fun deserialize(decoder: Decoder): TimelineKey.LatestSearchTimeline {
    var bit0: Int = 0
    var field0: SearchQuery? = null
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    var done: Boolean = false
    while (!done) {
      when (val index = input.decodeElementIndex(descriptor)){
        // DECODE_DONE is the only way the loop ends without an exception.
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {  
          bit0 = bit0 or (1 shl index)
          field0 = input.decodeSerializableElement(descriptor, index, SearchQuerySerializer, field0)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // With the element present, bit0 is 1 (1 shl 0). With it missing, bit0 is 0 and field0 is
    // null.
    return TimelineKey.LatestSearchTimeline(bit0, field0)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.LatestSearchTimeline) {
    var output: CompositeEncoder = encoder.beginStructure(descriptor)
    output.encodeSerializableElement<SearchQuery>(descriptor, 0, SearchQuerySerializer, value.latestSearchTimeline)
    output.endStructure(descriptor)
  }
}
