/*
 * Converts PhotosSearchTimeline to and from a structure with one required element named "value"
 * that holds a SearchQuery. serialize reads the query from the searchQuery property and writes it
 * at index 0. deserialize accepts index 0 or DECODE_DONE and throws UnknownFieldException for any
 * other index.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.SearchQuery
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.PhotosSearchTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object PhotosSearchTimelineSerializer : GeneratedSerializer<PhotosSearchTimeline> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.PhotosSearchTimeline",
        this,
        1,
    ).apply { addElement("value", false) }

  /**
   * Supplies SearchQuerySerializer for the descriptor's one element, index 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SearchQuerySerializer)

  override fun deserialize(decoder: Decoder): PhotosSearchTimeline {
    val composite = decoder.beginStructure(descriptor)
    var searchQuery: SearchQuery? = null
    // Flag for the constructor: 0 until index 0 is read, then 1. Input that closes at once gives
    // (0, null).
    var seen = 0
    var reading = true
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          searchQuery =
            composite.decodeSerializableElement(descriptor, 0, SearchQuerySerializer, searchQuery)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Runs after the loop, so the structure is ended only once the decoder has reported
    // DECODE_DONE.
    composite.endStructure(descriptor)
    return PhotosSearchTimeline(seen, searchQuery)
  }

  override fun serialize(encoder: Encoder, value: PhotosSearchTimeline) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(descriptor, 0, SearchQuerySerializer, value.searchQuery)
    composite.endStructure(descriptor)
  }
}
