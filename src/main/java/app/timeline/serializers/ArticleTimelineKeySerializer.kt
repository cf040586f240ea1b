/*
 * Converts TimelineKey.ArticleTimeline to and from a structure with one element, value, whose
 * content ArticleTimelineSerializer handles. The descriptor, childSerializers, deserialize and
 * serialize all refer to that element as index 0, so they have to change together. Decoding reads
 * elements until the decoder reports the end, then builds the key from the decoded value and a
 * presence mask. Encoding writes the wrapped article timeline as element 0.
 */
package app.timeline.serializers

import kotlinx.serialization.encoding.encodeStructure
import gen.twitter.strato.graphql.timelines.articles.ArticleTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.ArticleTimelineSerializer

@OptIn(InternalSerializationApi::class)
object ArticleTimelineKeySerializer : GeneratedSerializer<TimelineKey.ArticleTimeline> {
  /**
   * The serial name and the single element named value set the encoded shape. Element 0 reuses the
   * article timeline descriptor, so formats see its nested structure.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ArticleTimeline")
      {
      		element("value",
      			 ArticleTimelineSerializer.descriptor)
      	}

  /**
   * Entries follow the descriptor's element order, so position 0 here pairs with value.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf<KSerializer<*>>(ArticleTimelineSerializer)

  override fun deserialize(decoder: Decoder): TimelineKey.ArticleTimeline {
    val composite = decoder.beginStructure(descriptor)
    var timeline: ArticleTimeline? = null
    var reading = true
    // bit mask of the decoded elements, handed to the serialization constructor
    var seen = 0
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          // The earlier value is passed in, so a format that meets value twice can merge into it
          // instead of dropping it.
          timeline = composite.decodeSerializableElement(descriptor, 0, ArticleTimelineSerializer,
            timeline)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // If value never appeared, the constructor gets a null timeline with mask 0.
    return TimelineKey.ArticleTimeline(seen, timeline)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.ArticleTimeline): Unit {
    encoder.encodeStructure(descriptor) {
      encodeSerializableElement(descriptor, 0, ArticleTimelineSerializer, value.articleTimeline)
    }
  }
}
