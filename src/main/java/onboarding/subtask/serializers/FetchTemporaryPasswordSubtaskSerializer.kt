// The descriptor and primitive serializers used here are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.FetchTemporaryPasswordSubtask
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Encodes and decodes FetchTemporaryPasswordSubtask as a structure with one required Boolean
 * element, shouldGenerate, at index 0.
 */
public object FetchTemporaryPasswordSubtaskSerializer : GeneratedSerializer<FetchTemporaryPasswordSubtask> {
  override val descriptor: SerialDescriptor = run {
    val elemDesc = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.FetchTemporaryPasswordSubtask", this, 1)
    // Passing false marks shouldGenerate as required. This element has no default and no null
    // check, unlike the optional elements in the other serializers here.
    elemDesc.addElement("shouldGenerate", false)
    elemDesc
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

  override fun serialize(encoder: Encoder, obj: FetchTemporaryPasswordSubtask) {
    val elemDesc = descriptor
    val out = encoder.beginStructure(elemDesc)
    // The Boolean is written on every call, because a primitive non-null element has no
    // shouldEncodeElementDefault check.
    out.encodeBooleanElement(elemDesc, 0, obj.shouldGenerate)
    out.endStructure(elemDesc)
  }

  override fun deserialize(decoder: Decoder): FetchTemporaryPasswordSubtask {
    val elemDesc = descriptor
    val inp = decoder.beginStructure(elemDesc)
    var bitField: Int = 0
    // field1 starts as false. If the element never arrives, the constructor still gets false, but
    // bitField stays 0 instead of 1, so a missing value can be told apart from an explicit false.
    var field1: Boolean = false
    var bit1: Boolean = true
    // The loop reads indices until DECODE_DONE. Any index other than 0 throws
    // UnknownFieldException.
    while(bit1) {
      when(val elemIdx = inp.decodeElementIndex(elemDesc)) {
        0 -> { field1 = inp.decodeBooleanElement(elemDesc, 0)
          bitField = bitField or (0x00000001) }
        CompositeDecoder.DECODE_DONE -> bit1 = false
        else -> throw UnknownFieldException(elemIdx)
      }
    }
    inp.endStructure(elemDesc)
    // The bit mask is passed first, ahead of the decoded value, just as the other serializers pass
    // it ahead of their fields.
    return FetchTemporaryPasswordSubtask(bitField, field1)
  }

}
