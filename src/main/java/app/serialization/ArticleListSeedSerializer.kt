/*
 * Converts ArticleListSeed to and from any kotlinx.serialization format as a structure with one
 * optional, nullable Long element named listId. The descriptor built in init fixes that element at
 * index 0. childSerializers, the decode branch and the encode call all rely on that index, so they
 * must change together. Decoding records which elements appeared in a bit mask that goes to the
 * ArticleListSeed constructor along with the value.
 */
package app.serialization

import gen.twitter.strato.graphql.timelines.articles.ArticleListSeed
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

public object ArticleListSeedSerializer : GeneratedSerializer<ArticleListSeed> {
  public override val descriptor: SerialDescriptor

  init {
    val serialDesc =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.articles.ArticleListSeed",
        this, 1)
    // The true flag marks listId optional, so input may omit it entirely.
    serialDesc.addElement("listId", true)
    descriptor = serialDesc
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer.nullable)

  public override fun deserialize(decoder: Decoder): ArticleListSeed {
    var listId: Long? = null
    val composite = decoder.beginStructure(descriptor)
    var seen1 = true
    // Bit set of the elements that were read
    var index = 0
    while (seen1) {
      // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
      when (val elementIndex = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> seen1 = false
        0 -> {
          listId = composite.decodeNullableSerializableElement(descriptor, 0,
              LongSerializer, listId)
          // Bit 0 is set whenever the key appears, even with a null value, so a mask of 1 means
          // present and 0 means absent.
          index = index or (1 shl 0)
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    composite.endStructure(descriptor)
    return ArticleListSeed(index, listId)
  }

  public override fun serialize(encoder: Encoder, `value`: ArticleListSeed) {
    val composite = encoder.beginStructure(descriptor)
    // A null listId is left out of the output unless the format asks for defaults to be written.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.listId != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.listId)
    }
    composite.endStructure(descriptor)
  }
}
