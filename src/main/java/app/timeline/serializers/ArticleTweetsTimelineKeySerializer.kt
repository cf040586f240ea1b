/*
 * Converts TimelineKey.ArticleTweetsTimeline to and from a one-element structure whose value
 * element is handled by ArticleTweetsTimelineSerializer. Deserialize loops over the element
 * indices the decoder reports, keeps the last decoded tweets timeline and records its presence in
 * a mask. It then passes both to the key's serialization constructor. Serialize writes
 * articleTweetsTimeline back as element 0, mirroring the descriptor.
 */
package app.timeline.serializers

import kotlinx.serialization.encoding.encodeStructure
import gen.twitter.strato.graphql.timelines.articles.ArticleTweetsTimeline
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
import app.serialization.ArticleTweetsTimelineSerializer

@OptIn(InternalSerializationApi::class)
object ArticleTweetsTimelineKeySerializer :
    GeneratedSerializer<TimelineKey.ArticleTweetsTimeline> {
  /**
   * Element 0, value, carries the article tweets timeline descriptor. The index used in
   * deserialize and serialize depends on this order.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ArticleTweetsTimeline")
      {
      		element("value",
      			 ArticleTweetsTimelineSerializer.descriptor)
      	}

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf<KSerializer<*>>(ArticleTweetsTimelineSerializer)

  override fun deserialize(decoder: Decoder): TimelineKey.ArticleTweetsTimeline {
    val composite = decoder.beginStructure(descriptor)
    var timeline: ArticleTweetsTimeline? = null
    var reading = true
    // bit mask of the decoded elements, handed to the serialization constructor
    var seen = 0
    while (reading) {
      // decodeElementIndex yields 0 for value and DECODE_DONE when the structure ends. Any other
      // index raises UnknownFieldException.
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          timeline = composite.decodeSerializableElement(descriptor, 0,
            ArticleTweetsTimelineSerializer, timeline)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure closes what beginStructure opened and has to run only after the loop has seen
    // DECODE_DONE.
    composite.endStructure(descriptor)
    return TimelineKey.ArticleTweetsTimeline(seen, timeline)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.ArticleTweetsTimeline): Unit {
    // encodeStructure opens the structure, runs the block and closes it, so the single element
    // sits inside a matching begin and end.
    encoder.encodeStructure(descriptor) {
      encodeSerializableElement(descriptor, 0, ArticleTweetsTimelineSerializer,
        value.articleTweetsTimeline)
    }
  }
}
