/*
 * Converts an AttestationInput to and from a structure with a required link and an optional,
 * nullable attestationToken. Index 0 is always written through InputLinkTypeSerializer. Index 1 is
 * written only when it holds a value or the format asks for defaults. On reading, an absent token
 * stays null, so a null token round-trips by being omitted.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.AttestationInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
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
object AttestationInputSerializer : GeneratedSerializer<AttestationInput> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.AttestationInput", this, 2).apply {
    addElement("link", false)
    // Passing true marks attestationToken as optional; its default is null, which is what
    // deserialize leaves when the element is absent.
    addElement("attestationToken", true)
  }
  
  /**
   * Index 1 is declared nullable here because the token may be null. Serialize instead passes the
   * non-null String serializer to encodeNullableSerializableElement, which handles the null case
   * itself.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InputLinkTypeSerializer, String.serializer().nullable)
  
  override fun serialize(encoder: Encoder, value: AttestationInput) = encoder.encodeStructure(descriptor) {
    encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, value.link)
    // Example: with defaults not requested, a null token writes only link, while any string token
    // writes both elements. If the format does request defaults, a null token is written as an
    // explicit null.
    if (shouldEncodeElementDefault(descriptor, 1) || value.attestationToken != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(),
        value.attestationToken)
  }
  
  override fun deserialize(decoder: Decoder): AttestationInput = decoder.decodeStructure(descriptor) {
    var link: InputLinkType? = null; var attestationToken: String? = null; var _done = false
    
    while (!_done) {
      when (val _i = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> _done = true
        0 -> link = decodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, link)
        1 -> attestationToken = decodeNullableSerializableElement(descriptor, 1, String.serializer(), attestationToken)
        
        else -> throw SerializationException("Unknown element index $_i")
      }
    }
    // A missing link makes !! throw NullPointerException; the token passes through unchanged and
    // is null if absent.
    AttestationInput(link!!, attestationToken)
  }
}
