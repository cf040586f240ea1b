/*
 * Converts an IntegerData to and from a structure with one optional Int element, result, whose
 * default is 0. A zero is left out when writing unless the format asks for defaults. A missing
 * result reads back as 0, so the writing and reading sides agree.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.IntegerData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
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
object IntegerDataSerializer : GeneratedSerializer<IntegerData> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.IntegerData", this, 1).apply {
    addElement("result", true)
  }
  
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())
  
  override fun serialize(encoder: Encoder, value: IntegerData) = encoder.encodeStructure(descriptor) {
    // Example: with defaults off, IntegerData(0) writes an empty structure, while IntegerData(5)
    // writes result = 5.
    if (shouldEncodeElementDefault(descriptor, 0) || value.result != 0) encodeIntElement(descriptor, 0, value.result)
  }
  
  override fun deserialize(decoder: Decoder): IntegerData = decoder.decodeStructure(descriptor) {
    // The result holder is Int? so an absent element can be told apart from a decoded 0; both end
    // up as 0 below.
    var result: Int? = null; var _done = false
    
    while (!_done) {
      when (val _i = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> _done = true
        0 -> result = decodeIntElement(descriptor, 0)
        
        else -> throw SerializationException("Unknown element index $_i")
      }
    }
    // Unlike the required serializers, a missing element here never throws. The empty structure
    // written for IntegerData(0) decodes back to IntegerData(0).
    IntegerData(result ?: 0)
  }
}
