/*
 * Converts OcfFullCoverPrompt to and from a kotlinx.serialization structure of four elements: a
 * string content, a nullable DismissInfo, a nullable list of impressionCallbacks and a required
 * ClientEventInfo. The descriptor's element order, the childSerializers array and the index
 * branches in deserialize and serialize must all line up, because each one refers to elements only
 * by position. The list element uses the serializer kept at index 2 of
 * OcfFullCoverPrompt.childSerializers instead of one built here. Decoding collects each value and
 * a bit mask of which ones arrived, then passes them to the constructor.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ClientEventInfo
import com.x.thrift.onboarding.injections.thriftjava.DismissInfo
import com.x.thrift.onboarding.injections.thriftjava.OcfFullCoverPrompt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object OcfFullCoverPromptSerializer : GeneratedSerializer<OcfFullCoverPrompt> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.x.thrift.onboarding.injections.thriftjava.OcfFullCoverPrompt", this, 4
  ).apply {
    addElement("content", true)
    addElement("dismissInfo", true)
    addElement("impressionCallbacks", true)
    // Only clientEventInfo is required, and it is the one element that serialize writes without a
    // default check.
    addElement("clientEventInfo", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer(),
      DismissInfoSerializer.nullable,
      (OcfFullCoverPrompt.childSerializers[2].value as KSerializer<List<*>>).nullable,
      ClientEventInfoSerializer
  )

  override fun deserialize(decoder: Decoder): OcfFullCoverPrompt {
    // Fetched once per call so that the list branch below can reuse it.
    val outputChildSerializers = OcfFullCoverPrompt.childSerializers

    val output = decoder.beginStructure(descriptor)
    var content: String? = null
    var dismissInfo: DismissInfo? = null
    var impressionCallbacks: List<*>? = null
    var clientEventInfo: ClientEventInfo? = null
    // Bit mask of the elements read, checked by the constructor for required fields
    var seen = 0
    loop@ while (true) {
      when (val i = output.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          content = output.decodeStringElement(descriptor, 0)
          // Each element sets its own bit: content 1, dismissInfo 2, impressionCallbacks 4 and
          // clientEventInfo 8. Input with only content and clientEventInfo ends with mask 9.
          seen = seen or 1
        }
        1 -> {
          dismissInfo = output.decodeNullableSerializableElement(descriptor, 1, DismissInfoSerializer, dismissInfo)
          seen = seen or 2
        }
        2 -> {
          impressionCallbacks = output.decodeNullableSerializableElement(descriptor, 2, outputChildSerializers[2].value as KSerializer<List<*>>, impressionCallbacks)
          seen = seen or 4
        }
        3 -> {
          clientEventInfo = output.decodeSerializableElement(descriptor, 3, ClientEventInfoSerializer, clientEventInfo)
          seen = seen or 8
        }
        else -> throw UnknownFieldException(i)
      }
    }
    output.endStructure(descriptor)

    return OcfFullCoverPrompt(seen, content, dismissInfo, impressionCallbacks, clientEventInfo)
  }

  override fun serialize(encoder: Encoder, value: OcfFullCoverPrompt) {
    val output = encoder.beginStructure(descriptor)
    // Optional elements are skipped when they equal their defaults (empty content, or null
    // dismissInfo or impressionCallbacks), unless the format asks to encode defaults.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.content != "")
      output.encodeStringElement(descriptor, 0, value.content)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.dismissInfo != null)
        output.encodeNullableSerializableElement(descriptor, 1, DismissInfoSerializer, value.dismissInfo)
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.impressionCallbacks != null)
        output.encodeNullableSerializableElement(descriptor, 2, OcfFullCoverPrompt.childSerializers[2].value as KSerializer<List<*>>, value.impressionCallbacks)
    output.encodeSerializableElement(descriptor, 3, ClientEventInfoSerializer, value.clientEventInfo)
    output.endStructure(descriptor)
  }
}
