/*
 * Converts an AppDownloadCTAInput to and from any kotlinx.serialization format as a structure with
 * one required element, link. The link value goes through InputLinkTypeSerializer in both
 * directions. The descriptor names the element, childSerializers supplies its serializer at the
 * same index, and serialize and deserialize both address that index 0.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.AppDownloadCTAInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AppDownloadCTAInputSerializer : GeneratedSerializer<AppDownloadCTAInput> {
  /**
   * The element count 1 must equal the number of addElement calls. Passing false marks link as
   * required, so formats that honour optionality expect it to be present.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.AppDownloadCTAInput", this, 1).apply {
    addElement("link", false)
  }
  
  /**
   * The descriptor takes each element's descriptor from this array by position, so entry 0 must
   * stay the link serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InputLinkTypeSerializer)
  
  override fun serialize(encoder: Encoder, value: AppDownloadCTAInput) = encoder.encodeStructure(descriptor) {
    encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, value.link)
  }
  
  override fun deserialize(decoder: Decoder): AppDownloadCTAInput = decoder.decodeStructure(descriptor) {
    var link: InputLinkType? = null
    
    loop@while (true) {
      when (val _i = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        // If link appears twice, the later value overwrites the earlier one, which is handed to
        // the decoder as the previous value.
        0 -> link = decodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, link)
        
        else -> throw SerializationException("Unknown element index $_i")
      }
    }
    // If the input never held link, the variable is still null and !! throws NullPointerException
    // rather than SerializationException.
    AppDownloadCTAInput(link!!)
  }
}
