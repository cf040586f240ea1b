// The descriptor and primitive serializers used here are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingValueType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingsValue
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ValueData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Encodes and decodes SettingsValue as a structure with six elements. Every element is optional
 * and nullable.
 */
public object SettingsValueSerializer : GeneratedSerializer<SettingsValue> {
  override val descriptor: SerialDescriptor = run {
    // The count 6 must equal the number of addElement calls. Indices 0 to 5 follow their order,
    // and the serializers, encode calls and bit masks below all depend on those indices.
    val elemDesc = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingsValue", this, 6)
    // Every element is marked optional, so an empty structure decodes to a SettingsValue with all
    // six fields null and bitField 0.
    elemDesc.addElement("primaryText", true)
    elemDesc.addElement("secondaryText", true)
    elemDesc.addElement("valueType", true)
    elemDesc.addElement("valueIdentifier", true)
    elemDesc.addElement("valueData", true)
    elemDesc.addElement("actionLink", true)
    elemDesc
  }

  /**
   * The serializers come from three sources. Index 2 is read from SettingsValue.childSerializers
   * and cast before nullable is applied, index 4 uses ValueData.serializer(), and the rest are
   * named serializer objects. The array order must match the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = SettingsValue.childSerializers.let {arrayOf(RichTextSerializer.nullable,
      RichTextSerializer.nullable,
      (it[2].value as KSerializer<Any>).nullable,
      StringSerializer.nullable,
      ValueData.serializer().nullable,
      NavigationLinkSerializer.nullable) }

  override fun serialize(encoder: Encoder, obj: SettingsValue) {
    val elemDesc = descriptor
    val childSers = SettingsValue.childSerializers
    val out = encoder.beginStructure(elemDesc)
    // Every element uses the same guard: it is written when non-null or when the format asks for
    // defaults. Under a format that skips defaults, a value with only valueIdentifier set produces
    // a single element at index 3.
    if (out.shouldEncodeElementDefault(elemDesc, 0) || obj.primaryText != null) out.encodeNullableSerializableElement(elemDesc, 0, RichTextSerializer, obj.primaryText)
    if (out.shouldEncodeElementDefault(elemDesc, 1) || obj.secondaryText != null) out.encodeNullableSerializableElement(elemDesc, 1, RichTextSerializer, obj.secondaryText)
    // The valueType serializer is taken from entry 2 of the table, the same source
    // childSerializers uses, so encoding and decoding stay consistent.
    if (out.shouldEncodeElementDefault(elemDesc, 2) || obj.valueType != null) out.encodeNullableSerializableElement(elemDesc, 2, childSers[2].value as KSerializer<Any?>, obj.valueType)
    if (out.shouldEncodeElementDefault(elemDesc, 3) || obj.valueIdentifier != null) out.encodeNullableSerializableElement(elemDesc, 3, StringSerializer, obj.valueIdentifier)
    if (out.shouldEncodeElementDefault(elemDesc, 4) || obj.valueData != null) out.encodeNullableSerializableElement(elemDesc, 4, ValueData.serializer(), obj.valueData)
    if (out.shouldEncodeElementDefault(elemDesc, 5) || obj.actionLink != null) out.encodeNullableSerializableElement(elemDesc, 5, NavigationLinkSerializer, obj.actionLink)
    out.endStructure(elemDesc)
  }

  override fun deserialize(decoder: Decoder): SettingsValue {
    val elemDesc = descriptor
    val inp = decoder.beginStructure(elemDesc)
    val childSers = SettingsValue.childSerializers
    // The bits run from 0x01 for primaryText to 0x20 for actionLink, one per index. For example,
    // decoding only primaryText and actionLink gives 0x01 or 0x20 = 0x21, which is 33.
    var bitField: Int = 0
    var field1: RichText? = null
    var field2: RichText? = null
    var field3: SettingValueType? = null
    var field4: String? = null
    var field5: ValueData? = null
    var field6: NavigationLink? = null
    var bit1: Boolean = true
    while(bit1) {
      // Elements may come in any order. Any index outside 0..5 throws UnknownFieldException.
      when(val elemIdx = inp.decodeElementIndex(elemDesc)) {
        0 -> { field1 = inp.decodeNullableSerializableElement(elemDesc, 0, RichTextSerializer, field1)
          bitField = bitField or (0x00000001) }
        1 -> { field2 = inp.decodeNullableSerializableElement(elemDesc, 1, RichTextSerializer, field2)
          bitField = bitField or (0x00000002) }
        // The untyped result is cast back to SettingValueType?. A serializer at entry 2 that
        // yields another type fails here at runtime.
        2 -> { field3 = inp.decodeNullableSerializableElement(elemDesc, 2, childSers[2].value as KSerializer<Any?>, field3) as SettingValueType?
          bitField = bitField or (0x00000004) }
        3 -> { field4 = inp.decodeNullableSerializableElement(elemDesc, 3, StringSerializer, field4)
          bitField = bitField or (0x00000008) }
        4 -> { field5 = inp.decodeNullableSerializableElement(elemDesc, 4, ValueData.serializer(), field5)
          bitField = bitField or (0x00000010) }
        5 -> { field6 = inp.decodeNullableSerializableElement(elemDesc, 5, NavigationLinkSerializer, field6)
          bitField = bitField or (0x00000020) }
        CompositeDecoder.DECODE_DONE -> bit1 = false
        else -> throw UnknownFieldException(elemIdx)
      }
    }
    inp.endStructure(elemDesc)
    // The bit mask is passed first, then the fields in index order. This order must match the
    // constructor's parameter order.
    return SettingsValue(bitField, field1, field2, field3, field4, field5, field6)
  }

}
