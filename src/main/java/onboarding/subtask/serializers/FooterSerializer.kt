// The descriptor used here is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Footer
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.FooterStyle
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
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

/**
 * Encodes and decodes Footer as a structure with three elements: style, which must be present, and
 * detailText and footnoteText, which are optional nullable RichText values.
 */
public object FooterSerializer : GeneratedSerializer<Footer> {
  override val descriptor: SerialDescriptor = run {
    val elemDesc = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Footer", this, 3)
    elemDesc.addElement("style", false)
    elemDesc.addElement("detailText", true)
    elemDesc.addElement("footnoteText", true)
    elemDesc
  }

  /**
   * The serializer for style is not a named object. It is read through .value from entry 0 of
   * Footer.childSerializers and cast to KSerializer<Any?>, so style must stay at index 0 in both
   * the descriptor and that array.
   */
  override fun childSerializers(): Array<KSerializer<*>> = Footer.childSerializers.let {arrayOf(it[0].value as KSerializer<Any?>, RichTextSerializer.nullable,
      RichTextSerializer.nullable) }

  override fun serialize(encoder: Encoder, obj: Footer) {
    val elemDesc = descriptor
    // The child serializer table is read once per call, and its entry 0 serves as the style
    // serializer below.
    val childSers = Footer.childSerializers
    val out = encoder.beginStructure(elemDesc)
    // style is encoded on every call, with no null or default check, because it is the one
    // required element.
    out.encodeSerializableElement(elemDesc, 0, childSers[0].value as KSerializer<Any?>, obj.style)
    // The two RichText elements follow the same rule: each is written only when non-null or when
    // the format asks for defaults. A Footer with only a style set therefore encodes as a single
    // element under a format that skips defaults.
    if (out.shouldEncodeElementDefault(elemDesc, 1) || obj.detailText != null) out.encodeNullableSerializableElement(elemDesc, 1, RichTextSerializer, obj.detailText)
    if (out.shouldEncodeElementDefault(elemDesc, 2) || obj.footnoteText != null) out.encodeNullableSerializableElement(elemDesc, 2, RichTextSerializer, obj.footnoteText)
    out.endStructure(elemDesc)
  }

  override fun deserialize(decoder: Decoder): Footer {
    val elemDesc = descriptor
    val inp = decoder.beginStructure(elemDesc)
    val childSers = Footer.childSerializers
    // The bits are 0x1 for style, 0x2 for detailText and 0x4 for footnoteText. For example,
    // decoding style and footnoteText gives 0x1 or 0x4 = 5.
    var bitField: Int = 0
    var field1: FooterStyle? = null
    var field2: RichText? = null
    var field3: RichText? = null
    var bit1: Boolean = true
    while(bit1) {
      when(val elemIdx = inp.decodeElementIndex(elemDesc)) {
        // The untyped result is cast back to FooterStyle?. If entry 0 of the table yields a
        // different type, this cast fails at runtime.
        0 -> { field1 = inp.decodeSerializableElement(elemDesc, 0, childSers[0].value as KSerializer<Any?>, field1) as FooterStyle?
          bitField = bitField or (0x00000001) }
        1 -> { field2 = inp.decodeNullableSerializableElement(elemDesc, 1, RichTextSerializer, field2)
          bitField = bitField or (0x00000002) }
        2 -> { field3 = inp.decodeNullableSerializableElement(elemDesc, 2, RichTextSerializer, field3)
          bitField = bitField or (0x00000004) }
        CompositeDecoder.DECODE_DONE -> bit1 = false
        else -> throw UnknownFieldException(elemIdx)
      }
    }
    inp.endStructure(elemDesc)
    // An absent style reaches the constructor as null with bit 0x1 clear.
    return Footer(bitField, field1, field2, field3)
  }

}
