/*
 * Maps a StandardTileContent to and from a structure of two optional elements, a title string and
 * a nullable Badge handled by BadgeSerializer. deserialize reads whichever elements the input
 * holds and tracks them in a bit mask, which it passes to the constructor with the values.
 * serialize writes each element only when the format wants defaults or the element differs from
 * its default.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.Badge
import com.x.thrift.onboarding.injections.thriftjava.StandardTileContent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object StandardTileContentSerializer : GeneratedSerializer<StandardTileContent> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.StandardTileContent", this, 2).apply {
      addElement("title", isOptional = true)
      addElement("badge", isOptional = true)
    }

  /**
   * The title entry is the plain StringSerializer, not a nullable one, matching the direct string
   * decode and encode used for element 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      BadgeSerializer.nullable)

  override fun deserialize(decoder: Decoder): StandardTileContent {
    val serialDesc = descriptor
    val compositeDecoder = decoder.beginStructure(serialDesc)
    // bit mask of the elements read so far
    var index = 0
    // Both start null, so an empty input gives mask 0 and two nulls, title alone gives mask 1, and
    // badge alone gives mask 2.
    var title: String? = null
    var badge: Badge? = null
    var done = false
    while (!done) {
      when (val elementIndex = compositeDecoder.decodeElementIndex(serialDesc)) {
        -1 -> done = true
        0 -> {
          title = compositeDecoder.decodeStringElement(serialDesc, 0)
          index = index or 1
        }

        1 -> {
          badge = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, BadgeSerializer,
              badge)
          index = index or 2
        }

        else -> throw UnknownFieldException(elementIndex)
      }
    }
    compositeDecoder.endStructure(serialDesc)
    return StandardTileContent(index, title, badge)
  }

  override fun serialize(encoder: Encoder, value: StandardTileContent) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    // The title is compared to a literal rather than to null, so that literal counts as its
    // default and is omitted unless defaults are requested.
    if (output.shouldEncodeElementDefault(serialDesc, 0) || value.title != "") {
      output.encodeStringElement(serialDesc, 0, value.title)
    }
    val serializer = BadgeSerializer
    // The badge is nullable, so null is its default and is written only if the format asks for
    // defaults.
    if (output.shouldEncodeElementDefault(serialDesc, 1) || value.badge != null) {
      output.encodeNullableSerializableElement(serialDesc, 1, serializer, value.badge)
    }
    output.endStructure(serialDesc)
  }
}
