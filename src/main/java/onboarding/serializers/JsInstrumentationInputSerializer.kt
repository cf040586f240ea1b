/*
 * Converts a JsInstrumentationInput to and from a structure with a required link and an optional,
 * nullable response string. The link is always written through InputLinkTypeSerializer. The
 * response is written only when it is non-null or when the format asks for defaults, and an absent
 * response reads back as null.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.JsInstrumentationInput
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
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

@OptIn(InternalSerializationApi::class)
object JsInstrumentationInputSerializer : GeneratedSerializer<JsInstrumentationInput> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.JsInstrumentationInput", this, 2).apply {
    addElement("link", false)
    // Passing true marks response as optional with null as its default, which matches what
    // deserialize leaves when the element is absent.
    addElement("response", true)
  }
  
  /**
   * Index 1 is listed as a nullable String serializer because response may be null. Serialize
   * instead pairs the plain String serializer with encodeNullableSerializableElement, which covers
   * the null case.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InputLinkTypeSerializer, String.serializer().nullable)
  
  override fun serialize(encoder: Encoder, value: JsInstrumentationInput) = encoder.encodeStructure(descriptor) {
    encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, value.link)
    // Example: with defaults off, a null response writes link alone, while any string writes both
    // elements.
    if (shouldEncodeElementDefault(descriptor, 1) || value.response != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(),
        value.response)
  }
  
  override fun deserialize(decoder: Decoder): JsInstrumentationInput = decoder.decodeStructure(descriptor) {
    var link: InputLinkType? = null; var response: String? = null; var _done = false
    
    while (!_done) {
      when (val _i = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> _done = true
        0 -> link = decodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, link)
        // A repeated response element overwrites the held value.
        1 -> response = decodeNullableSerializableElement(descriptor, 1, String.serializer(), response)
        
        else -> throw SerializationException("Unknown element index $_i")
      }
    }
    // Without link in the input, !! throws NullPointerException; response passes through as is and
    // is null if absent.
    JsInstrumentationInput(link!!, response)
  }
}
