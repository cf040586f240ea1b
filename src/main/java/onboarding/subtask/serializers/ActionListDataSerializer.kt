/*
 * Converts ActionListData to and from any kotlinx.serialization format as a structure with two
 * optional, nullable elements: textData at index 0 and linkData at index 1. The descriptor fixes
 * the element names and indices. childSerializers lists the element serializers in that same index
 * order. serialize writes an element only when it is non-null or when the format asks for
 * defaults. deserialize takes elements in whatever order the decoder yields them, records each one
 * as a bit in a mask, and passes the mask and both values to the ActionListData constructor.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionLinkData
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionListData
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionTextData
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

@OptIn(InternalSerializationApi::class) object ActionListDataSerializer : GeneratedSerializer<ActionListData> {
  /**
   * Both elements are flagged optional, so a format may leave them out. Their indices must line up
   * with childSerializers, serialize and deserialize.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionListData", this, 2).apply {
        addElement("textData", isOptional = true)
        addElement("linkData", isOptional = true)
  }

    /**
     * The textData serializer is a local object, while linkData's comes from
     * ActionLinkData.serializer(). Both are wrapped in nullable to match the nullable reads and
     * writes below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ActionTextDataSerializer.nullable, ActionLinkData.serializer().nullable)

    override fun serialize(encoder: Encoder, obj: ActionListData) {
        encoder.beginStructure(descriptor).apply {
    		// A null element is skipped unless the format requests defaults. When it is absent on
    		// input, deserialize leaves it null, so a null value round-trips.
    		if (shouldEncodeElementDefault(descriptor, 0) || obj.textData != null)
			    encodeNullableSerializableElement(descriptor, 0, ActionTextDataSerializer, obj.textData)
    		if (shouldEncodeElementDefault(descriptor, 1) || obj.linkData != null)
			    encodeNullableSerializableElement(descriptor, 1, ActionLinkData.serializer(), obj.linkData)
        }.endStructure(descriptor)
    }

  override fun deserialize(decoder: Decoder): ActionListData {
      // Bit n is set when element n is read. For example, input with only linkData gives 0b10 = 2,
      // and input with both gives 0b11 = 3.
      var seenAttributes = 0
    var attr0: ActionTextData? = null
    var attr1: ActionLinkData? = null
      lateinit var tmp__obj: ActionListData
    decoder.beginStructure(descriptor).run {
      loop@ while(true) {
        // Any index other than DECODE_DONE, 0 or 1 ends decoding with UnknownFieldException.
        when(val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> {
              break@loop
          }
          0 -> {
              attr0 = decodeNullableSerializableElement(descriptor, i, ActionTextDataSerializer, attr0 )
              seenAttributes = (seenAttributes or 0b1)
          }
          1 -> {
              attr1 = decodeNullableSerializableElement(descriptor, i, ActionLinkData.serializer(), attr1 )
              seenAttributes = (seenAttributes or 0b10)
          }
        else -> throw UnknownFieldException(i)
        }
      }
      endStructure(descriptor)
      // This is reached only after endStructure, once the loop has seen DECODE_DONE. Values never
      // read stay null, and their bits stay clear.
      tmp__obj = ActionListData(seenAttributes, attr0, attr1)
    }
    return tmp__obj
  }
}
