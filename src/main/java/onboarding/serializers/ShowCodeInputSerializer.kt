/*
 * Converts a ShowCodeInput to and from a structure with one required element, link, which is
 * encoded and decoded through InputLinkTypeSerializer. Its shape matches
 * AppDownloadCTAInputSerializer apart from the serial name and the target type.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ShowCodeInput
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
object ShowCodeInputSerializer : GeneratedSerializer<ShowCodeInput> {
  /**
   * The serial name and the element count 1 identify this structure, and the count must equal the
   * number of addElement calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ShowCodeInput", this, 1).apply {
    addElement("link", false)
  }
  
  /**
   * Entry 0 supplies link's element descriptor and must stay aligned with index 0 in the
   * descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InputLinkTypeSerializer)
  
  override fun serialize(encoder: Encoder, value: ShowCodeInput) = encoder.encodeStructure(descriptor) {
    encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, value.link)
  }
  
  override fun deserialize(decoder: Decoder): ShowCodeInput = decoder.decodeStructure(descriptor) {
    var link: InputLinkType? = null
    
    loop@while (true) {
      // Any index other than 0 or DECODE_DONE is rejected with SerializationException. Whether
      // unknown keys ever reach this point depends on the format.
      when (val _i = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> link = decodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, link)
        
        else -> throw SerializationException("Unknown element index $_i")
      }
    }
    // The loop may end without ever seeing link, in which case !! throws NullPointerException.
    ShowCodeInput(link!!)
  }
}
