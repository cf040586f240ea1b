/*
 * Converts an InterestPickerInput to and from a structure of three elements: a required link and
 * two optional lists, selectedInterestIds and selectedCustomInterests, each defaulting to an empty
 * list. The list serializers are taken from InterestPickerInput.serializers at indexes 1 and 2,
 * the same indexes the descriptor uses. childSerializers, serialize and deserialize must therefore
 * all agree on those positions. Empty lists are skipped on write unless the format asks for
 * defaults, and they are restored as empty lists on read.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InterestPickerInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedCustomInterest
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedInterestIds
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
object InterestPickerInputSerializer : GeneratedSerializer<InterestPickerInput> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InterestPickerInput", this, 3).apply {
    addElement("link", false)
    addElement("selectedInterestIds", true)
    addElement("selectedCustomInterests", true)
  }
  
  /**
   * Position matters here: entry 0 describes link, and entries 1 and 2 come from
   * InterestPickerInput.serializers at the same indexes as the elements they describe.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(InputLinkTypeSerializer, InterestPickerInput.serializers[1].value, InterestPickerInput.serializers[2].value)
  
  override fun serialize(encoder: Encoder, value: InterestPickerInput) = encoder.encodeStructure(descriptor) {
    encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, value.link)
    // The != compares list contents, so any empty list counts as the default and is omitted, while
    // a list holding one id is written. The cast to the concrete list type is unchecked and relies
    // on serializers[1] handling that type.
    if (shouldEncodeElementDefault(descriptor, 1) || value.selectedInterestIds != emptyList<SelectedInterestIds>()) encodeSerializableElement(
        descriptor, 1, InterestPickerInput.serializers[1].value as KSerializer<List<SelectedInterestIds>>, value.selectedInterestIds)
    // The same omission rule as index 1 applies here, for the custom-interest list.
    if (shouldEncodeElementDefault(descriptor, 2) || value.selectedCustomInterests != emptyList<SelectedCustomInterest>())
      encodeSerializableElement(descriptor, 2, InterestPickerInput.serializers[2].value as KSerializer<List<SelectedCustomInterest>>, value.selectedCustomInterests)
  }
  
  override fun deserialize(decoder: Decoder): InterestPickerInput = decoder.decodeStructure(descriptor) {
    // These nullable holders mark elements that were never seen, so the constructor call below can
    // substitute defaults for them.
    var link: InputLinkType? = null; var selectedInterestIds: List<SelectedInterestIds>? = null; var selectedCustomInterests: List<SelectedCustomInterest>? = null; var _done = false
    
    while (!_done) {
      when (val _i = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> _done = true
        0 -> link = decodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, link)
        // A repeated list element replaces the list held in this variable, and the earlier list is
        // handed to the decoder as the previous value.
        1 -> selectedInterestIds = decodeSerializableElement(descriptor, 1, InterestPickerInput.serializers[1].value as KSerializer<List<SelectedInterestIds>>,
            selectedInterestIds)
        2 -> selectedCustomInterests = decodeSerializableElement(descriptor, 2, InterestPickerInput.serializers[2].value as KSerializer<List<SelectedCustomInterest>>,
            selectedCustomInterests)
        
        else -> throw SerializationException("Unknown element index $_i")
      }
    }
    // The link must have appeared or !! throws NullPointerException. Missing lists become empty
    // lists, matching what serialize omits.
    InterestPickerInput(link!!,
        selectedInterestIds ?: emptyList(), selectedCustomInterests ?: emptyList())
  }
}
