/*
 * Reads and writes PeopleSearchTimeline as a one-element structure whose element "value" carries
 * the query through SearchQuerySerializer. This serializer only frames that element and hands the
 * query's nested content to SearchQuerySerializer.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.SearchQuery
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.PeopleSearchTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object PeopleSearchTimelineSerializer : GeneratedSerializer<PeopleSearchTimeline> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.PeopleSearchTimeline",
        this,
        1,
    ).apply { addElement("value", false) }

  /**
   * This is the same serializer used at index 0 in both deserialize and serialize.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SearchQuerySerializer)

  override fun deserialize(decoder: Decoder): PeopleSearchTimeline {
    val composite = decoder.beginStructure(descriptor)
    // Stays null if the input has no element 0. seen then stays 0 as well, and both go to the
    // constructor.
    var query: SearchQuery? = null
    var seen = 0
    var reading = true
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          // Decoding a repeated element 0 passes the query read so far as the previous value, and
          // the returned query replaces it.
          query = composite.decodeSerializableElement(descriptor, 0, SearchQuerySerializer, query)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return PeopleSearchTimeline(seen, query)
  }

  override fun serialize(encoder: Encoder, value: PeopleSearchTimeline) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(descriptor, 0, SearchQuerySerializer, value.query)
    composite.endStructure(descriptor)
  }
}
