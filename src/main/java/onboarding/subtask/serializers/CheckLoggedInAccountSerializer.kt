// The descriptor and primitive serializers used here are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CheckLoggedInAccount
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Encodes and decodes CheckLoggedInAccount as a structure with three elements: the links trueLink
 * and falseLink, which must be present, and userId, which is an optional nullable Long.
 */
public object CheckLoggedInAccountSerializer : GeneratedSerializer<CheckLoggedInAccount> {
  override val descriptor: SerialDescriptor = run {
    // The count 3 must match the number of addElement calls below. The order of those calls sets
    // element indices 0, 1 and 2, and serialize, deserialize and childSerializers all rely on
    // those indices.
    val elemDesc = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CheckLoggedInAccount", this, 3)
    elemDesc.addElement("trueLink", false)
    elemDesc.addElement("falseLink", false)
    // Passing true marks userId as optional, so a decoder may reach DECODE_DONE without ever
    // seeing index 2.
    elemDesc.addElement("userId", true)
    elemDesc
  }

  /**
   * The array is ordered by element index. Only userId is wrapped in nullable, which matches the
   * nullable encode and decode calls used for index 2.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(NavigationLinkSerializer, NavigationLinkSerializer, LongSerializer.nullable)

  override fun serialize(encoder: Encoder, obj: CheckLoggedInAccount) {
    val elemDesc = descriptor
    val out = encoder.beginStructure(elemDesc)
    out.encodeSerializableElement(elemDesc, 0, NavigationLinkSerializer, obj.trueLink)
    out.encodeSerializableElement(elemDesc, 1, NavigationLinkSerializer, obj.falseLink)
    // userId is written when it is non-null or when the format asks for defaults. For example,
    // userId = null under a format that skips defaults leaves element 2 out of the output
    // entirely.
    if (out.shouldEncodeElementDefault(elemDesc, 2) || obj.userId != null) out.encodeNullableSerializableElement(elemDesc, 2, LongSerializer, obj.userId)
    out.endStructure(elemDesc)
  }

  override fun deserialize(decoder: Decoder): CheckLoggedInAccount {
    val elemDesc = descriptor
    val inp = decoder.beginStructure(elemDesc)
    // Each decoded element sets one bit: 0x1 for trueLink, 0x2 for falseLink and 0x4 for userId.
    // Decoding only the two links gives 0x1 or 0x2 = 3, which tells the constructor that userId
    // was absent.
    var bitField: Int = 0
    var field1: NavigationLink? = null
    var field2: NavigationLink? = null
    var field3: Long? = null
    var bit1: Boolean = true
    // Elements may arrive in any order, and the loop repeats until DECODE_DONE. An index outside
    // 0..2 throws UnknownFieldException.
    while(bit1) {
      when(val elemIdx = inp.decodeElementIndex(elemDesc)) {
        0 -> { field1 = inp.decodeSerializableElement(elemDesc, 0, NavigationLinkSerializer, field1)
          bitField = bitField or (0x00000001) }
        1 -> { field2 = inp.decodeSerializableElement(elemDesc, 1, NavigationLinkSerializer, field2)
          bitField = bitField or (0x00000002) }
        2 -> { field3 = inp.decodeNullableSerializableElement(elemDesc, 2, LongSerializer, field3)
          bitField = bitField or (0x00000004) }
        CompositeDecoder.DECODE_DONE -> bit1 = false
        else -> throw UnknownFieldException(elemIdx)
      }
    }
    inp.endStructure(elemDesc)
    // A link that never arrived is passed as null. Its clear bit in bitField is what separates
    // "absent" from a decoded value.
    return CheckLoggedInAccount(bitField, field1, field2, field3)
  }

}
