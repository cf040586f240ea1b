/*
 * Converts StaticTextData to and from kotlinx.serialization formats as a structure of two
 * optional, nullable elements: primaryText (RichText, index 0) and style (String, index 1).
 * serialize writes each element only when it is non-null or defaults are requested. deserialize
 * reads elements in any order, marks each one seen in a bitmask, and constructs StaticTextData
 * from the mask and both values.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StaticTextData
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

@OptIn(InternalSerializationApi::class) object StaticTextDataSerializer : GeneratedSerializer<StaticTextData> {
  /**
   * Both elements are optional, so an empty structure decodes without error.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StaticTextData", this, 2).apply {
        addElement("primaryText", isOptional = true)
        addElement("style", isOptional = true)
  }

    /**
     * Both slots are nullable and follow descriptor order, matching the nullable encode and decode
     * calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RichTextSerializer.nullable, String.serializer().nullable)

    override fun serialize(encoder: Encoder, obj: StaticTextData) {
        encoder.beginStructure(descriptor).apply {
    		// Null values are left out unless the format requests defaults. On input, a missing
    		// element stays null, so the round trip preserves nulls.
    		if (shouldEncodeElementDefault(descriptor, 0) || obj.primaryText != null)
			    encodeNullableSerializableElement(descriptor, 0, RichTextSerializer, obj.primaryText)
    		if (shouldEncodeElementDefault(descriptor, 1) || obj.style != null)
			    encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.style)
        }.endStructure(descriptor)
    }

  override fun deserialize(decoder: Decoder): StaticTextData {
      // Bit 0 is primaryText and bit 1 is style. For example, style alone gives 0b10 = 2.
      var seenAttributes = 0
    var attr0: RichText? = null
    var attr1: String? = null
      lateinit var tmp__obj: StaticTextData
    decoder.beginStructure(descriptor).run {
      loop@ while(true) {
        // Any index other than DECODE_DONE, 0 or 1 throws UnknownFieldException.
        when(val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> {
              break@loop
          }
          0 -> {
              attr0 = decodeNullableSerializableElement(descriptor, i, RichTextSerializer, attr0 )
              seenAttributes = (seenAttributes or 0b1)
          }
          1 -> {
              attr1 = decodeNullableSerializableElement(descriptor, i, String.serializer(), attr1 )
              seenAttributes = (seenAttributes or 0b10)
          }
        else -> throw UnknownFieldException(i)
        }
      }
      endStructure(descriptor)
      // This is built only after endStructure succeeds. An empty input produces mask 0 with both
      // values null.
      tmp__obj = StaticTextData(seenAttributes, attr0, attr1)
    }
    return tmp__obj
  }
}
