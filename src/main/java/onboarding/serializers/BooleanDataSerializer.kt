/*
 * Converts a BooleanData to and from a structure with one required Boolean element, result. It
 * uses the format's primitive boolean encoding rather than a nested serializer.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.BooleanData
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
object BooleanDataSerializer : GeneratedSerializer<BooleanData> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.BooleanData", this, 1).apply {
    // Passing false makes result required, so unlike IntegerData's result, no default applies on
    // either the writing or the reading side.
    addElement("result", false)
  }
  
  /**
   * Entry 0 gives the descriptor its element descriptor for result and must stay in step with
   * addElement.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())
  
  override fun serialize(encoder: Encoder, value: BooleanData) = encoder.encodeStructure(descriptor) {
    // The result is always written, even when false, because the element has no default to omit.
    encodeBooleanElement(descriptor, 0, value.result)
  }
  
  override fun deserialize(decoder: Decoder): BooleanData = decoder.decodeStructure(descriptor) {
    var result: Boolean? = null
    
    loop@while (true) {
      when (val _i = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        // The Boolean? holder lets the code tell an element that was never seen (null) apart from
        // a decoded false.
        0 -> result = decodeBooleanElement(descriptor, 0)
        
        else -> throw SerializationException("Unknown element index $_i")
      }
    }
    // Input without result leaves the holder null, and !! then throws NullPointerException.
    BooleanData(result!!)
  }
}
