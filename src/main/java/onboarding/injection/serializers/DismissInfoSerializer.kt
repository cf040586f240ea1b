// These serializers use kotlinx.serialization's internal generated-serializer API directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.DismissInfo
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
 * Serializer for DismissInfo with one optional element, callbacks, whose list serializer is read
 * from DismissInfo.childSerializers[0].value in each method that needs it.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DismissInfoSerializer : GeneratedSerializer<DismissInfo> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.DismissInfo", this, 1).apply {
      // The element is marked optional, so an encoding may omit callbacks entirely.
      this.addElement("callbacks", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf((DismissInfo.childSerializers[0].value as KSerializer<List<*>>).nullable)

  override fun serialize(encoder: Encoder, value: DismissInfo) {
    encoder.encodeStructure(descriptor) {
      // A null callbacks is skipped unless the format asks for defaults to be encoded, so such a
      // value usually writes an empty structure.
      if (shouldEncodeElementDefault(
          descriptor,
          0
        ) || value.callbacks != null
      ) {
        encodeNullableSerializableElement(
          descriptor,
          0,
          DismissInfo.childSerializers[0].value as KSerializer<List<*>>,
          value.callbacks
        )
      }

    }
  }

  override fun deserialize(decoder: Decoder): DismissInfo {
    var callbacks: List<*>? = null
    // Bit 1 is set once callbacks appears in the input, even when its decoded value is null, and
    // the bitfield is handed to DismissInfo unchanged.
    var __isset_bitfield = 0
    decoder.decodeStructure(descriptor) {
      var shouldContinueDecoding = true
      while (shouldContinueDecoding) {
        // Indices can come in any order or repeat; DECODE_DONE ends the loop and any index other
        // than 0 throws UnknownFieldException.
        val index = decodeElementIndex(descriptor)
        when (index) {
          0 -> {
            // The value decoded so far is passed back in, so a repeated element goes to the
            // decoder together with the earlier result.
            callbacks = decodeNullableSerializableElement(descriptor, index, DismissInfo.childSerializers[0].value as KSerializer<List<*>>, callbacks)
            __isset_bitfield = __isset_bitfield or 1
          }
          CompositeDecoder.DECODE_DONE -> shouldContinueDecoding = false
          else -> throw UnknownFieldException(index)
        }
      }
    }
    val ret = DismissInfo(
      __isset_bitfield = __isset_bitfield,
      callbacks = callbacks
    )
    return ret
  }
}
