// The descriptor and primitive serializers used here are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UpdateUsersSubtask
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
 * Encodes and decodes UpdateUsersSubtask as a structure with one optional nullable String element,
 * subtaskId, at index 0.
 */
public object UpdateUsersSubtaskSerializer : GeneratedSerializer<UpdateUsersSubtask> {
  override val descriptor: SerialDescriptor = run {
    val elemDesc = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UpdateUsersSubtask", this, 1)
    // Passing true marks subtaskId as optional, so an input with no elements decodes without error
    // to a null subtaskId.
    elemDesc.addElement("subtaskId", true)
    elemDesc
  }

  /**
   * The one entry is a nullable String serializer, matching the nullable encode and decode calls
   * for index 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)

  override fun serialize(encoder: Encoder, obj: UpdateUsersSubtask) {
    val elemDesc = descriptor
    val out = encoder.beginStructure(elemDesc)
    // subtaskId is written when it is non-null or when the format asks for defaults. A null
    // subtaskId under a format that skips defaults produces an empty structure.
    if (out.shouldEncodeElementDefault(elemDesc, 0) || obj.subtaskId != null) out.encodeNullableSerializableElement(elemDesc, 0, StringSerializer, obj.subtaskId)
    out.endStructure(elemDesc)
  }

  override fun deserialize(decoder: Decoder): UpdateUsersSubtask {
    val elemDesc = descriptor
    val inp = decoder.beginStructure(elemDesc)
    // bitField becomes 0x1 only if index 0 is decoded. An input that sends subtaskId as an
    // explicit null still sets the bit, while an absent element leaves it 0.
    var bitField: Int = 0
    var field1: String? = null
    var bit1: Boolean = true
    // The loop reads until DECODE_DONE. Any index other than 0 throws UnknownFieldException.
    while(bit1) {
      when(val elemIdx = inp.decodeElementIndex(elemDesc)) {
        0 -> { field1 = inp.decodeNullableSerializableElement(elemDesc, 0, StringSerializer, field1)
          bitField = bitField or (0x00000001) }
        CompositeDecoder.DECODE_DONE -> bit1 = false
        else -> throw UnknownFieldException(elemIdx)
      }
    }
    inp.endStructure(elemDesc)
    // The mask goes to the constructor together with the decoded value, so the constructor sees
    // both the value and whether the element was present.
    return UpdateUsersSubtask(bitField, field1)
  }

}
