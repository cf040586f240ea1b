/*
 * Converts ArticleSeed to and from a two-element structure. Index 0 holds a nullable
 * ArticleListSeedType, and index 1 holds a nullable ArticleListSeed, which is delegated to
 * ArticleListSeedSerializer. Indices in the descriptor, childSerializers, decode branches and
 * encode calls must line up. Decoding loops over whatever keys arrive, in any order, and records
 * each element it sees as a bit in a mask passed to the ArticleSeed constructor.
 */
package app.serialization

import gen.twitter.strato.graphql.timelines.articles.ArticleListSeed
import gen.twitter.strato.graphql.timelines.articles.ArticleListSeedType
import gen.twitter.strato.graphql.timelines.articles.ArticleSeed
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ArticleSeedSerializer : GeneratedSerializer<ArticleSeed> {
  public override val descriptor: SerialDescriptor

  init {
    val serialDesc =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.articles.ArticleSeed",
        this, 2)
    // Both elements are flagged optional, so an empty structure decodes with both locals still
    // null and a mask of 0.
    serialDesc.addElement("articleListSeedType", true)
    serialDesc.addElement("articleListSeed", true)
    descriptor = serialDesc
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ArticleListSeedType.serializer().nullable,
      ArticleListSeedSerializer.nullable)

  public override fun deserialize(decoder: Decoder): ArticleSeed {
    var articleListSeedType: ArticleListSeedType? = null
    var articleListSeed: ArticleListSeed? = null
    val composite = decoder.beginStructure(descriptor)
    var seen1 = true
    // Bit set of the elements that were read
    var index = 0
    while (seen1) {
      when (val elementIndex = composite.decodeElementIndex(descriptor)) {
        // DECODE_DONE ends the loop, and any index above 1 throws UnknownFieldException.
        CompositeDecoder.DECODE_DONE -> seen1 = false
        0 -> {
          articleListSeedType = composite.decodeNullableSerializableElement(descriptor, 0,
              ArticleListSeedType.serializer(), articleListSeedType)
          index = index or (1 shl 0)
        }
        1 -> {
          articleListSeed = composite.decodeNullableSerializableElement(descriptor, 1,
              ArticleListSeedSerializer, articleListSeed)
          // With both keys present the mask is 1 or 2, giving 3; with only articleListSeed it is
          // 2.
          index = index or (1 shl 1)
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    composite.endStructure(descriptor)
    return ArticleSeed(index, articleListSeedType, articleListSeed)
  }

  public override fun serialize(encoder: Encoder, `value`: ArticleSeed) {
    val composite = encoder.beginStructure(descriptor)
    // Each null field is skipped unless the format encodes defaults, so an ArticleSeed with both
    // fields null normally writes an empty structure.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.articleListSeedType != null) {
      composite.encodeNullableSerializableElement(descriptor, 0,
          ArticleListSeedType.serializer(), value.articleListSeedType)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.articleListSeed != null) {
      composite.encodeNullableSerializableElement(descriptor, 1, ArticleListSeedSerializer,
          value.articleListSeed)
    }
    composite.endStructure(descriptor)
  }
}
