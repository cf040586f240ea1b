/*
 * Converts BeginVerificationRequest values to and from kotlinx.serialization formats. The
 * descriptor has four optional elements: flowToken, displayName, email and phone. deserialize
 * reads elements in whatever order the decoder yields them and records each one in a bit mask. It
 * passes the mask and the values to the BeginVerificationRequest constructor. serialize writes an
 * element only when it differs from its default or when the format asks for defaults. The
 * descriptor indices, the childSerializers order and the index branches in both methods must stay
 * aligned.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.BeginVerificationRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BeginVerificationRequestSerializer : GeneratedSerializer<BeginVerificationRequest> {
  /**
   * The descriptor keeps a reference to this object and looks up element descriptors through
   * childSerializers. The count 4 must equal the number of addElement calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.BeginVerificationRequest", BeginVerificationRequestSerializer, 4).apply {
    addElement("flowToken", isOptional = true)

    addElement("displayName", isOptional = true)

    addElement("email", isOptional = true)

    addElement("phone", isOptional = true)
  }

  /**
   * Entries match descriptor elements by position. Element 0 (flowToken) is a non-nullable string,
   * while the other three accept null.
   */
  override fun childSerializers(): Array<KSerializer<*>>  {
    return arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )
  }

  override fun deserialize(decoder: Decoder): BeginVerificationRequest {
    val dec = decoder.beginStructure(descriptor)
    // one bit per element that was read
    var seen = 0
    var flowToken: String? = null
    var displayName: String? = null
    var email: String? = null
    var phone: String? = null
    // Decoding loops until the decoder reports DECODE_DONE. Input carrying only flowToken and
    // phone ends with seen = 1 or 8 = 9, and displayName and email stay null.
    loop@ while (true) {
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        
        0 -> {
          flowToken = dec.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        
        1 -> {
          // The current local is passed as the previous value, so if displayName appears twice the
          // format receives the earlier result.
          displayName = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), displayName)
          seen = seen or 2
        }
        
        2 -> {
          email = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), email)
          seen = seen or 4
        }
        
        3 -> {
          phone = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), phone)
          seen = seen or 8
        }
        
        else ->
            throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    return BeginVerificationRequest(seen, flowToken, displayName, email, phone)
  }

  override fun serialize(encoder: Encoder, obj: BeginVerificationRequest) {
    val compositeOutput = encoder.beginStructure(descriptor)
    
    // flowToken is written when it is not the empty string. An empty token is written only if
    // shouldEncodeElementDefault returns true.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.flowToken != "")
    compositeOutput.encodeStringElement(descriptor, 0, obj.flowToken)
    
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || obj.displayName != null)
    compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.displayName)
    
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || obj.email != null)
    compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), obj.email)
    
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || obj.phone != null)
    compositeOutput.encodeNullableSerializableElement(descriptor, 3, String.serializer(), obj.phone)
    

    compositeOutput.endStructure(descriptor)
  }
}
