/*
 * Reads and writes a URTUserRecommendationsSubtask as a structure with one optional, nullable
 * element, subtaskId at index 0. Decoding loops until the decoder reports the end, records
 * presence in a mask, and builds the object from the mask and the string. Encoding writes
 * subtaskId only when it is non-null or the format wants defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.URTUserRecommendationsSubtask
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
public object URTUserRecommendationsSubtaskSerializer : GeneratedSerializer<URTUserRecommendationsSubtask> {
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.URTUserRecommendationsSubtask", this, 1)
    // true marks subtaskId optional, so input without it decodes to a null subtaskId and a mask of
    // 0.
    serialDescriptor.addElement("subtaskId", true)
    descriptor = serialDescriptor
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val subtaskIdSerializer = StringSerializer.nullable
    return arrayOf(subtaskIdSerializer)
  }

  override fun deserialize(decoder: Decoder): URTUserRecommendationsSubtask {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var subtaskId: String? = null
    // Bit mask of the elements that were present in the input
    var seen = 0
    var done = false
    while (!done) {
      val i = compositeDecoder.decodeElementIndex(descriptor)
      when (i) {
        -1 -> {
            done = true
        }
        0 -> {
            subtaskId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, subtaskId)
            // Assigning 1 rather than OR-ing gives the same mask here, because index 0 is the only
            // bit. A repeated subtaskId keeps the mask at 1.
            seen = 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    compositeDecoder.endStructure(descriptor)
    return URTUserRecommendationsSubtask(seen, subtaskId)
  }

  override fun serialize(encoder: Encoder, `value`: URTUserRecommendationsSubtask) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // With no value and no request for defaults, the structure is written with no elements.
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || `value`.subtaskId != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, `value`.subtaskId)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
