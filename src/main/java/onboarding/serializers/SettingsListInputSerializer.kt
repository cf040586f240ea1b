/*
 * Converts a SettingsListInput to and from a structure with two elements. Element 0 is a required
 * list of SettingResponse, and element 1 is an optional String link whose default is the empty
 * string. Unlike the other input serializers alongside it, this link is a plain string rather than
 * an InputLinkType, and it sits second. The list serializer comes from
 * SettingsListInput.childSerializers[0], which all three members use at the same index.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SettingResponse
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SettingsListInput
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
object SettingsListInputSerializer : GeneratedSerializer<SettingsListInput> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SettingsListInput", this, 2).apply {
    addElement("settingResponses", false)
    // The link is optional and may be absent, in which case deserialize substitutes the empty
    // string.
    addElement("link", true)
  }
  
  /**
   * Entry 0 must describe the list and entry 1 the string, in the same order as the addElement
   * calls.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SettingsListInput.childSerializers[0].value, String.serializer())
  
  override fun serialize(encoder: Encoder, value: SettingsListInput) = encoder.encodeStructure(descriptor) {
    // The list is always written because it is required, even when it is empty. The cast to
    // KSerializer<List<SettingResponse>> is unchecked.
    encodeSerializableElement(descriptor, 0, SettingsListInput.childSerializers[0].value as KSerializer<List<SettingResponse>>, value.settingResponses)
    // Example: with defaults off, an empty link is omitted, while any non-empty link is written as
    // a string element.
    if (shouldEncodeElementDefault(descriptor, 1) || value.link != "") encodeStringElement(descriptor, 1, value.link)
  }
  
  override fun deserialize(decoder: Decoder): SettingsListInput = decoder.decodeStructure(descriptor) {
    var settingResponses: List<SettingResponse>? = null; var link: String? = null; var _done = false
    
    while (!_done) {
      when (val _i = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> _done = true
        0 -> settingResponses = decodeSerializableElement(descriptor, 0, SettingsListInput.childSerializers[0].value as KSerializer<List<SettingResponse>>, settingResponses)
        1 -> link = decodeStringElement(descriptor, 1)
        
        else -> throw SerializationException("Unknown element index $_i")
      }
    }
    // A missing settingResponses makes !! throw NullPointerException. A missing link becomes the
    // empty string, so an omitted empty link round-trips.
    SettingsListInput(settingResponses!!, link ?: "")
  }
}
