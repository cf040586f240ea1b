/*
 * Converts ArticleTweetsTimeline to and from a structure with a required Int articleId at index 0
 * and an optional, nullable ArticleSeed at index 1. The ArticleSeed is handled by
 * ArticleSeedSerializer, which in turn nests ArticleListSeedSerializer. Deserialize records a bit
 * mask of the elements it sees and passes it with the values to the constructor. Serialize always
 * writes articleId, but writes articleSeed only when it is non-null or defaults are requested.
 */
package app.serialization

import gen.twitter.strato.graphql.timelines.articles.ArticleSeed
import gen.twitter.strato.graphql.timelines.articles.ArticleTweetsTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ArticleTweetsTimelineSerializer : GeneratedSerializer<ArticleTweetsTimeline> {
  public override val descriptor: SerialDescriptor

  init {
    val serialDesc =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.articles.ArticleTweetsTimeline",
        this, 2)
    // false makes articleId required; it is the only element in these serializers not marked
    // optional.
    serialDesc.addElement("articleId", false)
    serialDesc.addElement("articleSeed", true)
    descriptor = serialDesc
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer,
      ArticleSeedSerializer.nullable)

  public override fun deserialize(decoder: Decoder): ArticleTweetsTimeline {
    // 0 is only the starting value; if the key never arrives, bit 0 of the mask stays clear.
    var articleId = 0
    var articleSeed: ArticleSeed? = null
    val composite = decoder.beginStructure(descriptor)
    var seen1 = true
    // Bit set of the elements that were read
    var index = 0
    while (seen1) {
      when (val elementIndex = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> seen1 = false
        0 -> {
          // Decoded as a non-null Int, unlike the nullable elements in the sibling serializers.
          articleId = composite.decodeIntElement(descriptor, 0)
          index = index or (1 shl 0)
        }
        1 -> {
          articleSeed = composite.decodeNullableSerializableElement(descriptor, 1,
              ArticleSeedSerializer, articleSeed)
          index = index or (1 shl 1)
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    composite.endStructure(descriptor)
    return ArticleTweetsTimeline(index, articleId, articleSeed)
  }

  public override fun serialize(encoder: Encoder, `value`: ArticleTweetsTimeline) {
    val composite = encoder.beginStructure(descriptor)
    // Written unconditionally, since articleId is a required primitive with no null case.
    composite.encodeIntElement(descriptor, 0, value.articleId)
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.articleSeed != null) {
      composite.encodeNullableSerializableElement(descriptor, 1, ArticleSeedSerializer,
          value.articleSeed)
    }
    composite.endStructure(descriptor)
  }
}
