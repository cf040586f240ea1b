// These serializers use kotlinx.serialization's internal generated-serializer API directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.Url
import com.x.thrift.onboarding.injections.thriftjava.UrlType
import com.x.thrift.onboarding.injections.thriftjava.UrtEndpointOptions
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

/**
 * Serializer for Url with a required urlType at index 0, an optional url string at index 1 and an
 * optional, nullable urtEndpointOptions at index 2.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UrlSerializer : GeneratedSerializer<Url> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.Url", this, 3).apply {
      this.addElement("urlType", false)
      this.addElement("url", true)
      this.addElement("urtEndpointOptions", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(Url.childSerializers[0].value, String.serializer(), UrtEndpointOptionsSerializer.nullable)

  override fun serialize(encoder: Encoder, value: Url) {
    encoder.encodeStructure(descriptor) {
      encodeSerializableElement(
        descriptor,
        0,
        Url.childSerializers[0].value as KSerializer<UrlType>,
        value.urlType
      )
      // A url equal to the empty string is treated as unset and skipped unless the format encodes
      // defaults; any other string is always written.
      if (shouldEncodeElementDefault(descriptor, 1) || value.url != "") {
        encodeStringElement(
          descriptor,
          1,
          value.url
        )
      }
      // A null urtEndpointOptions is likewise omitted unless defaults are encoded.
      if (shouldEncodeElementDefault(descriptor, 2) || value.urtEndpointOptions != null) {
        encodeNullableSerializableElement(
          descriptor,
          2,
          UrtEndpointOptionsSerializer,
          value.urtEndpointOptions
        )
      }

    }
  }

  override fun deserialize(decoder: Decoder): Url {
    var urlType: UrlType? = null
    var url: String? = null
    var urtEndpointOptions: UrtEndpointOptions? = null
    // Bits 1, 2 and 4 mark urlType, url and urtEndpointOptions as read; input with urlType and
    // urtEndpointOptions but no url gives 1 or 4 = 5.
    var __isset_bitfield = 0
    decoder.decodeStructure(descriptor) {
      var shouldContinueDecoding = true
      while (shouldContinueDecoding) {
        val index = decodeElementIndex(descriptor)
        // Indices may come in any order; DECODE_DONE stops the loop and any index outside 0 to 2
        // throws UnknownFieldException.
        when (index) {
          0 -> {
            urlType = decodeSerializableElement(descriptor, index, Url.childSerializers[0].value as KSerializer<UrlType>, urlType)
            __isset_bitfield = __isset_bitfield or 1
          }
          1 -> {
            // decodeStringElement returns a non-null String, so url stays null only when index 1
            // never appears in the input.
            url = decodeStringElement(descriptor, index)
            __isset_bitfield = __isset_bitfield or 2
          }
          2 -> {
            urtEndpointOptions = decodeNullableSerializableElement(
              descriptor, index,
              UrtEndpointOptionsSerializer, urtEndpointOptions)
            __isset_bitfield = __isset_bitfield or 4
          }
          CompositeDecoder.DECODE_DONE -> shouldContinueDecoding = false
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // Elements never read are passed as null, together with the bitfield showing which of the
    // three were present.
    val ret = Url(
      __isset_bitfield = __isset_bitfield,
      urlType = urlType,
      url = url,
      urtEndpointOptions = urtEndpointOptions
    )
    return ret
  }
}
