/*
 * Reads and writes a Tile as a four-element structure: optional url and image, which may be null,
 * and required content and clientEventInfo. Decoding records each element seen as a bit (url 1,
 * image 2, content 4, clientEventInfo 8) and passes that mask with the four values to the Tile
 * constructor. Encoding skips a null url or image unless the format asks for defaults. The content
 * serializer is not named here but read from Tile.childSerializers[2], which is why UNCHECKED_CAST
 * is suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ClientEventInfo
import com.x.thrift.onboarding.injections.thriftjava.Image
import com.x.thrift.onboarding.injections.thriftjava.Tile
import com.x.thrift.onboarding.injections.thriftjava.TileContent
import com.x.thrift.onboarding.injections.thriftjava.Url
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object TileSerializer : GeneratedSerializer<Tile> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.Tile", this, 4).apply {
      addElement("url", true)
      addElement("image", true)
      addElement("content", false)
      addElement("clientEventInfo", false)
      }

  /**
   * Entries follow descriptor order; the first two are wrapped with nullable because url and image
   * may hold null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(UrlSerializer.nullable,
      ImageSerializer.nullable,
      Tile.childSerializers[2].value as KSerializer<*>, ClientEventInfoSerializer)

  override fun deserialize(decoder: Decoder): Tile {
    val compositeDecoder = decoder.beginStructure(descriptor)
    var flag0 = true
    var index = 0
    var value0: Url? = null
    var value1: Image? = null
    var value2: TileContent? = null
    var value3: ClientEventInfo? = null

    while (flag0) {
      when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
        0 -> value0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
            UrlSerializer, value0).also { index = index or 1 }
        1 -> value1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
            ImageSerializer, value1).also { index = index or 2 }
        // Example: input with only url and content leaves image and clientEventInfo null and gives
        // index 1 or 4 = 5.
        2 -> value2 = compositeDecoder.decodeSerializableElement(descriptor, 2,
            Tile.childSerializers[2].value as KSerializer<TileContent>, value2).also { index = index or 4 }
        3 -> value3 = compositeDecoder.decodeSerializableElement(descriptor, 3,
            ClientEventInfoSerializer, value3).also { index = index or 8 }
        DECODE_DONE -> flag0 = false
        else -> throw UnknownFieldException(i)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // index is the bitmask of the fields that were read
    return Tile(index, value0, value1, value2, value3)
  }

  override fun serialize(encoder: Encoder, value: Tile) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    // A null url is written only when shouldEncodeElementDefault returns true; a non-null url is
    // always written.
    var flag0 = compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
    if (flag0 || value.url != null)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, UrlSerializer, value.url)
    var flag1 = compositeEncoder.shouldEncodeElementDefault(descriptor, 1)
    if (flag1 || value.image != null)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ImageSerializer, value.image)
    // content and clientEventInfo are required, so they are written on every call with no default
    // check.
    compositeEncoder.encodeSerializableElement(descriptor, 2,
        Tile.childSerializers[2].value as KSerializer<TileContent>, value.content)
    compositeEncoder.encodeSerializableElement(descriptor, 3, ClientEventInfoSerializer,
        value.clientEventInfo)
    compositeEncoder.endStructure(descriptor)
  }
}
