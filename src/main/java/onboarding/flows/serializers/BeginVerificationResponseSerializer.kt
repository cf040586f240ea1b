/*
 * Converts BeginVerificationResponse values to and from kotlinx.serialization formats; the only
 * element is the optional, nullable normalizedPhoneNumber. deserialize collects the element and a
 * presence flag and passes both to the BeginVerificationResponse constructor. serialize omits the
 * element when it is null, unless the format encodes defaults.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.BeginVerificationResponse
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
object BeginVerificationResponseSerializer : GeneratedSerializer<BeginVerificationResponse> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.BeginVerificationResponse", BeginVerificationResponseSerializer, 1).apply {
    addElement("normalizedPhoneNumber", isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>>  {
    return arrayOf(
        String.serializer().nullable
    )
  }

  override fun deserialize(decoder: Decoder): BeginVerificationResponse {
    val dec = decoder.beginStructure(descriptor)
    // one bit per element that was read
    var seen = 0
    var normalizedPhoneNumber: String? = null
    loop@ while (true) {
      // Any index other than 0 or DECODE_DONE is not defined by the descriptor, so decoding ends
      // with UnknownFieldException.
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        
        0 -> {
          normalizedPhoneNumber = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), normalizedPhoneNumber)
          // With a single element the mask is assigned rather than or-ed. A value of 1 means
          // normalizedPhoneNumber was present; 0 means it was absent.
          seen = 1
        }
        
        else ->
            throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    return BeginVerificationResponse(seen, normalizedPhoneNumber)
  }

  override fun serialize(encoder: Encoder, obj: BeginVerificationResponse) {
    val compositeOutput = encoder.beginStructure(descriptor)
    
    // A null number is skipped unless shouldEncodeElementDefault returns true. In that case an
    // explicit null is written through the nullable path.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.normalizedPhoneNumber != null)
    compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), obj.normalizedPhoneNumber)
    

    compositeOutput.endStructure(descriptor)
  }
}
