/*
 * Converts ArticleTimeline to and from a three-element structure: a nullable Long
 * timeWindowMillis, a nullable ArticleListSeedType, and a nullable ArticleListSeed written through
 * ArticleListSeedSerializer. The descriptor fixes indices 0, 1 and 2. childSerializers, the when
 * branches in deserialize and the guarded writes in serialize follow the same order. Deserialize
 * fills local variables as keys arrive, in whatever order the format yields them, then passes them
 * to the constructor together with a bit mask of the elements seen.
 */
package app.serialization

import gen.twitter.strato.graphql.timelines.articles.ArticleListSeed
import gen.twitter.strato.graphql.timelines.articles.ArticleListSeedType
import gen.twitter.strato.graphql.timelines.articles.ArticleTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ArticleTimelineSerializer : GeneratedSerializer<ArticleTimeline> {
  public override val descriptor: SerialDescriptor

  init {
    val serialDesc =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.articles.ArticleTimeline",
        this, 3)
    // All three elements are optional, so any subset of them, including none, decodes without
    // error.
    serialDesc.addElement("timeWindowMillis", true)
    serialDesc.addElement("articleListSeedType", true)
    serialDesc.addElement("articleListSeed", true)
    descriptor = serialDesc
  }

  /**
   * The order here must match descriptor indices 0 to 2.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer.nullable,
      ArticleListSeedType.serializer().nullable, ArticleListSeedSerializer.nullable)

  public override fun deserialize(decoder: Decoder): ArticleTimeline {
    var timeWindowMillis: Long? = null
    var articleListSeedType: ArticleListSeedType? = null
    var articleListSeed: ArticleListSeed? = null
    val composite = decoder.beginStructure(descriptor)
    var seen1 = true
    // Bit set of the elements that were read
    var index = 0
    while (seen1) {
      when (val elementIndex = composite.decodeElementIndex(descriptor)) {
        // DECODE_DONE ends the loop, and an index above 2 throws UnknownFieldException.
        CompositeDecoder.DECODE_DONE -> seen1 = false
        0 -> {
          timeWindowMillis = composite.decodeNullableSerializableElement(descriptor, 0,
              LongSerializer, timeWindowMillis)
          index = index or (1 shl 0)
        }
        1 -> {
          articleListSeedType = composite.decodeNullableSerializableElement(descriptor, 1,
              ArticleListSeedType.serializer(), articleListSeedType)
          index = index or (1 shl 1)
        }
        2 -> {
          articleListSeed = composite.decodeNullableSerializableElement(descriptor, 2,
              ArticleListSeedSerializer, articleListSeed)
          // Bits 0, 1 and 2 mark the three elements. If all of them arrive, the mask is 1 or 2 or
          // 4, which is 7; with only articleListSeed it is 4.
          index = index or (1 shl 2)
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    composite.endStructure(descriptor)
    return ArticleTimeline(index, timeWindowMillis, articleListSeedType, articleListSeed)
  }

  public override fun serialize(encoder: Encoder, `value`: ArticleTimeline) {
    val composite = encoder.beginStructure(descriptor)
    // A null field is omitted unless shouldEncodeElementDefault returns true for its index, in
    // which case an explicit null is written.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.timeWindowMillis != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, LongSerializer,
          value.timeWindowMillis)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.articleListSeedType != null) {
      composite.encodeNullableSerializableElement(descriptor, 1,
          ArticleListSeedType.serializer(), value.articleListSeedType)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.articleListSeed != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, ArticleListSeedSerializer,
          value.articleListSeed)
    }
    composite.endStructure(descriptor)
  }
}
