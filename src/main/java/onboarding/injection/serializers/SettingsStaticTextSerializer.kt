// These serializers use kotlinx.serialization's internal generated-serializer API directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ClientEventInfo
import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.SettingsStaticText
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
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
 * Serializer for SettingsStaticText with a required detailText at index 0 and an optional,
 * nullable clientEventInfo at index 1, both encoded through their own serializer objects.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SettingsStaticTextSerializer : GeneratedSerializer<SettingsStaticText> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.SettingsStaticText", this, 2).apply {
      this.addElement("detailText", false)
      this.addElement("clientEventInfo", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Only clientEventInfo is wrapped in nullable; detailText's RichTextSerializer is used as is
    // because that element is never null when encoded.
    val serializer = ClientEventInfoSerializer.nullable
    return arrayOf(RichTextSerializer, serializer)
  }

  override fun serialize(encoder: Encoder, value: SettingsStaticText) {
    encoder.encodeStructure(descriptor) {
      // detailText is written on every call, with no default check, matching its required flag in
      // the descriptor.
      encodeSerializableElement(
        descriptor,
        0,
        RichTextSerializer,
        value.detailText
      )
      // With clientEventInfo null and a format that does not encode defaults, index 1 is left out
      // of the output.
      if (shouldEncodeElementDefault(descriptor, 1) || value.clientEventInfo != null) {
        // encodeNullableSerializableElement deals with a null value itself, so the non-nullable
        // ClientEventInfoSerializer is enough here.
        encodeNullableSerializableElement(
          descriptor,
          1,
          ClientEventInfoSerializer,
          value.clientEventInfo
        )
      }

    }
  }

  override fun deserialize(decoder: Decoder): SettingsStaticText {
    var detailText: RichText? = null
    var clientEventInfo: ClientEventInfo? = null
    // Bit 1 marks detailText as read and bit 2 marks clientEventInfo; input carrying both gives 1
    // or 2 = 3, input with only detailText gives 1.
    var __isset_bitfield = 0
    decoder.decodeStructure(descriptor) {
      var shouldContinueDecoding = true
      while (shouldContinueDecoding) {
        // Elements may arrive in any order; the loop runs until DECODE_DONE, and any index besides
        // 0 and 1 throws UnknownFieldException.
        val index = decodeElementIndex(descriptor)
        when (index) {
          0 -> {
            detailText = decodeSerializableElement(descriptor, index, RichTextSerializer, detailText)
            __isset_bitfield = __isset_bitfield or 1
          }
          1 -> {
            clientEventInfo = decodeNullableSerializableElement(
              descriptor, index,
              ClientEventInfoSerializer, clientEventInfo)
            __isset_bitfield = __isset_bitfield or 2
          }
          CompositeDecoder.DECODE_DONE -> shouldContinueDecoding = false
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // Elements absent from the input reach the constructor as null, alongside the bitfield
    // recording which ones were read.
    val ret = SettingsStaticText(
      __isset_bitfield = __isset_bitfield,
      detailText = detailText,
      clientEventInfo = clientEventInfo
    )
    return ret
  }
}
