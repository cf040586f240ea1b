/*
 * Converts TaskResponse values to and from kotlinx.serialization formats through a four-element
 * descriptor: flowToken, status, error and the required subtasks list. The error element is
 * delegated to TaskResponseErrorSerializer, wrapped as nullable. The subtasks serializer is taken
 * from TaskResponse.childSerializers at index 3. deserialize gathers the elements and a presence
 * mask for the TaskResponse constructor. serialize writes subtasks every time and writes the
 * others only when they differ from their defaults or the format encodes defaults.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.TaskResponse
import com.x.thrift.onboarding.task.service.flows.thriftjava.TaskResponseError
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

@OptIn(InternalSerializationApi::class)
object TaskResponseSerializer : GeneratedSerializer<TaskResponse> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.TaskResponse", TaskResponseSerializer, 4).apply {
    addElement("flowToken", isOptional = true)

    addElement("status", isOptional = true)

    addElement("error", isOptional = true)

    // subtasks is the only element the descriptor marks as required. This matches serialize, which
    // writes it without a default check.
    addElement("subtasks", isOptional = false)
  }

  /**
   * Order follows descriptor indices, so index 2 is the nullable error serializer and index 3 is
   * the shared subtasks serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>>  {
    val otherSerializers = TaskResponse.childSerializers
    return arrayOf(
        String.serializer(),
        String.serializer(),
        TaskResponseErrorSerializer.nullable,
        otherSerializers[3].value
    )
  }

  override fun deserialize(decoder: Decoder): TaskResponse {
    val dec = decoder.beginStructure(descriptor)
    val otherSerializers = TaskResponse.childSerializers
    // one bit per element that was read
    var seen = 0
    var flowToken: String? = null
    var status: String? = null
    var error: TaskResponseError? = null
    var subtasks: List<*>? = null
    loop@ while (true) {
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        
        0 -> {
          flowToken = dec.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        
        1 -> {
          status = dec.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        
        2 -> {
          // TaskResponseErrorSerializer decodes the nested error object. A null marker in the
          // input leaves error null but still sets bit 4.
          error = dec.decodeNullableSerializableElement(descriptor, 2, TaskResponseErrorSerializer, error)
          seen = seen or 4
        }
        
        3 -> {
          // For input holding status and subtasks, seen = 2 or 8 = 10, and flowToken and error
          // stay null.
          subtasks = dec.decodeSerializableElement(descriptor, 3, otherSerializers[3].value, subtasks) as List<*>?
          seen = seen or 8
        }
        
        else ->
            throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    return TaskResponse(seen, flowToken, status, error, subtasks)
  }

  override fun serialize(encoder: Encoder, obj: TaskResponse) {
    val compositeOutput = encoder.beginStructure(descriptor)
    
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.flowToken != "")
    compositeOutput.encodeStringElement(descriptor, 0, obj.flowToken)
    
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || obj.status != "")
    compositeOutput.encodeStringElement(descriptor, 1, obj.status)
    
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || obj.error != null)
    compositeOutput.encodeNullableSerializableElement(descriptor, 2, TaskResponseErrorSerializer, obj.error)
    
    // subtasks is written last and on every call, after the optional elements, keeping descriptor
    // order.
    run {
      
      compositeOutput.encodeSerializableElement(descriptor, 3, TaskResponse.childSerializers[3].value, obj.subtasks)
      
    }

    
    compositeOutput.endStructure(descriptor)
  }
}
