/*
 * Reads and writes OcfHalfCoverPrompt as a four-element structure: a string content, a nullable
 * DismissInfo, a nullable list of Callback and a required ClientEventInfo. Nested values are
 * handed to DismissInfoSerializer, to ClientEventInfoSerializer and to a list serializer taken
 * from OcfHalfCoverPrompt.childSerializers, so each nested type goes through its own serializer.
 * deserialize gathers elements in any order into locals plus a presence mask, then builds the
 * prompt once. serialize writes the optional elements only when they are not empty or null, unless
 * the format encodes defaults, but always writes clientEventInfo.
 */
package onboarding.injection.serializers

import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import com.x.thrift.onboarding.injections.thriftjava.Callback
import com.x.thrift.onboarding.injections.thriftjava.ClientEventInfo
import com.x.thrift.onboarding.injections.thriftjava.DismissInfo
import com.x.thrift.onboarding.injections.thriftjava.OcfHalfCoverPrompt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

class OcfHalfCoverPromptSerializer : GeneratedSerializer<OcfHalfCoverPrompt> {
  override val descriptor: SerialDescriptor get() = Companion.descriptor
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    DismissInfoSerializer.nullable,
    (OcfHalfCoverPrompt.childSerializers[2].value as KSerializer<Any>).nullable,
    ClientEventInfoSerializer,
  )

  override fun deserialize(decoder: Decoder): OcfHalfCoverPrompt {
    val descriptor = this.descriptor
    return decoder.decodeStructure(descriptor) {
      // bit mask of the elements that were read
      var seen: Int = 0
      var content: String? = null
      var dismissInfo: DismissInfo? = null
      var impressionCallbacks: List<Callback>? = null
      var clientEventInfo: ClientEventInfo? = null

      var shouldDecode = true
      while (shouldDecode) {
        // Bits 1, 2, 4 and 8 stand for indices 0 to 3, so input holding only content and
        // clientEventInfo gives seen = 9. Any other index throws UnknownFieldException.
        when (val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> shouldDecode = false
          0 -> {
            content = decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            dismissInfo = decodeNullableSerializableElement(descriptor, 1, DismissInfoSerializer,
                dismissInfo)
            seen = seen or 2
          }
          2 -> {
            // This is the same table entry that childSerializers uses, cast to a nullable list of
            // Callback so the decoded value fits the local.
            impressionCallbacks = decodeNullableSerializableElement(descriptor, 2,
                OcfHalfCoverPrompt.childSerializers[2].value as KSerializer<List<Callback>?>,
                impressionCallbacks)
            seen = seen or 4
          }
          3 -> {
            clientEventInfo = decodeSerializableElement(descriptor, 3, ClientEventInfoSerializer,
                clientEventInfo)
            seen = seen or 8
          }
          else -> throw UnknownFieldException(i)
        }
      }

      OcfHalfCoverPrompt(seen, content, dismissInfo, impressionCallbacks, clientEventInfo)
    }
  }

  override fun serialize(encoder: Encoder, value: OcfHalfCoverPrompt) {
    val descriptor = this.descriptor
    encoder.encodeStructure(descriptor) {
      val serializers = OcfHalfCoverPrompt.childSerializers
      if (shouldEncodeElementDefault(descriptor, 0) || value.content != "") {
        encodeStringElement(descriptor, 0, value.content)
      }
      val dismissInfo = value.dismissInfo
      if (shouldEncodeElementDefault(descriptor, 1) || dismissInfo != null) {
        encodeNullableSerializableElement(descriptor, 1, DismissInfoSerializer, dismissInfo)
      }
      val impressionCallbacks = value.impressionCallbacks
      if (shouldEncodeElementDefault(descriptor, 2) || impressionCallbacks != null) {
        encodeNullableSerializableElement(descriptor, 2,
            serializers[2].value as KSerializer<List<Callback>?>, impressionCallbacks)
      }
      // The descriptor marks clientEventInfo as required, so it is written on every call, without
      // the default check used for the other elements.
      encodeSerializableElement(descriptor, 3, ClientEventInfoSerializer, value.clientEventInfo)
    }
  }

  /**
   * instance is created before descriptor, which takes it as its owning serializer. Companion
   * properties initialize in declaration order, so swapping the two would hand the descriptor a
   * null serializer.
   */
  companion object {
    val instance = OcfHalfCoverPromptSerializer()
    private val descriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.injections.thriftjava.OcfHalfCoverPrompt", instance, 4).apply {
      addElement("content", true)
      addElement("dismissInfo", true)
      addElement("impressionCallbacks", true)
      addElement("clientEventInfo", false)
    }
  }
}
