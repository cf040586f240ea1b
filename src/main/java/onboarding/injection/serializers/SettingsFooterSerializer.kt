/*
 * Converts SettingsFooter to and from a kotlinx.serialization structure of four elements: a
 * required RichText primaryText and three optional ones, a HorizonIcon, a ClientEventInfo and a
 * SettingsBranchInfo. Each optional element is nullable. It is left out on encoding when null,
 * unless the format encodes defaults, and it accepts an explicit null on decoding. The icon
 * serializer is read from index 1 of SettingsFooter.childSerializers, while the other element
 * serializers are named directly. Decoding gathers the values and a bit mask of present elements
 * and hands them to the SettingsFooter constructor.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ClientEventInfo
import com.x.thrift.onboarding.injections.thriftjava.HorizonIcon
import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.SettingsBranchInfo
import com.x.thrift.onboarding.injections.thriftjava.SettingsFooter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object SettingsFooterSerializer : GeneratedSerializer<SettingsFooter> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.x.thrift.onboarding.injections.thriftjava.SettingsFooter", this, 4
  ).apply {
    addElement("primaryText", false)
    addElement("icon", true)
    addElement("clientEventInfo", true)
    // branchInfo goes through SettingsBranchInfoSerializer, so a present branchInfo is written as
    // its own nested structure carrying the enableBranch element.
    addElement("branchInfo", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      RichTextSerializer,
      (SettingsFooter.childSerializers[1].value as KSerializer<HorizonIcon>).nullable,
      ClientEventInfoSerializer.nullable,
      SettingsBranchInfoSerializer.nullable
  )

  override fun deserialize(decoder: Decoder): SettingsFooter {
    // Read once per call for the icon branch; serialize reads the same entry again.
    val outputChildSerializers = SettingsFooter.childSerializers

    val output = decoder.beginStructure(descriptor)
    var primaryText: RichText? = null
    var icon: HorizonIcon? = null
    var clientEventInfo: ClientEventInfo? = null
    var branchInfo: SettingsBranchInfo? = null
    // Bit mask of the elements read, checked by the constructor for required fields
    var seen = 0
    loop@ while (true) {
      when (val i = output.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          primaryText = output.decodeSerializableElement(descriptor, 0, RichTextSerializer, primaryText)
          // Bits per element are primaryText 1, icon 2, clientEventInfo 4 and branchInfo 8. A
          // footer carrying only primaryText and branchInfo decodes with mask 9.
          seen = seen or 1
        }
        1 -> {
          // The entry at index 1 of SettingsFooter.childSerializers must handle HorizonIcon,
          // because the cast to KSerializer<HorizonIcon> is unchecked.
          icon = output.decodeNullableSerializableElement(descriptor, 1, outputChildSerializers[1].value as KSerializer<HorizonIcon>, icon)
          seen = seen or 2
        }
        2 -> {
          clientEventInfo = output.decodeNullableSerializableElement(descriptor, 2, ClientEventInfoSerializer, clientEventInfo)
          seen = seen or 4
        }
        3 -> {
          branchInfo = output.decodeNullableSerializableElement(descriptor, 3, SettingsBranchInfoSerializer, branchInfo)
          seen = seen or 8
        }
        else -> throw UnknownFieldException(i)
      }
    }
    output.endStructure(descriptor)

    return SettingsFooter(seen, primaryText, icon, clientEventInfo, branchInfo)
  }

  override fun serialize(encoder: Encoder, value: SettingsFooter) {
    val output = encoder.beginStructure(descriptor)
    // primaryText is required and written every time, ahead of the optional elements, in
    // descriptor order.
    output.encodeSerializableElement(descriptor, 0, RichTextSerializer, value.primaryText)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.icon != null)
        output.encodeNullableSerializableElement(descriptor, 1, SettingsFooter.childSerializers[1].value as KSerializer<HorizonIcon>, value.icon)
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.clientEventInfo != null)
        output.encodeNullableSerializableElement(descriptor, 2, ClientEventInfoSerializer, value.clientEventInfo)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.branchInfo != null)
        output.encodeNullableSerializableElement(descriptor, 3, SettingsBranchInfoSerializer, value.branchInfo)
    output.endStructure(descriptor)
  }
}
