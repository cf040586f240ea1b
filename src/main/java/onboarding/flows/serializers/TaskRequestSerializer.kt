/*
 * Converts TaskRequest values to and from kotlinx.serialization formats using a six-element
 * descriptor. subtaskInputs is the only element marked required. Strings and InputFlowData use
 * serializers named here. The list and map elements at indices 2 and 5 take their serializers from
 * TaskRequest.childSerializers, reading each entry through .value. deserialize gathers each
 * element and a presence mask and passes them to the TaskRequest constructor. serialize always
 * writes subtaskInputs and writes the other elements only when they are non-null or the format
 * encodes defaults.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.InputFlowData
import com.x.thrift.onboarding.task.service.flows.thriftjava.TaskRequest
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
object TaskRequestSerializer : GeneratedSerializer<TaskRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.TaskRequest", TaskRequestSerializer, 6).apply {
    addElement("flowName", isOptional = true)

    addElement("flowToken", isOptional = true)

    // The descriptor reports this element as not optional. This matches serialize, which writes it
    // with no default check.
    addElement("subtaskInputs", isOptional = false)

    addElement("inputFlowData", isOptional = true)

    addElement("simCountryCode", isOptional = true)

    addElement("subtaskVersions", isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>>  {
    // Only indices 2 and 5 come from this shared array. Every position here must line up with the
    // descriptor's element order.
    val otherSerializers = TaskRequest.childSerializers
    return arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        otherSerializers[2].value,
        InputFlowData.serializer().nullable,
        String.serializer().nullable,
        otherSerializers[5].value.nullable
    )
  }

  override fun deserialize(decoder: Decoder): TaskRequest {
    val dec = decoder.beginStructure(descriptor)
    val otherSerializers = TaskRequest.childSerializers
    // one bit per element that was read
    var seen = 0
    var flowName: String? = null
    var flowToken: String? = null
    var subtaskInputs: List<*>? = null
    var inputFlowData: InputFlowData? = null
    var simCountryCode: String? = null
    var subtaskVersions: Map<*, *>? = null
    // If the input holds only flowToken and simCountryCode, the loop ends with seen = 2 or 0x10 =
    // 0x12. The other four locals stay null.
    loop@ while (true) {
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        
        0 -> {
          flowName = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), flowName)
          seen = seen or 1
        }
        
        1 -> {
          flowToken = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), flowToken)
          seen = seen or 2
        }
        
        2 -> {
          // subtaskInputs goes through the non-nullable decode path, unlike the map at index 5.
          // The result is cast back to a list before it is stored.
          subtaskInputs = dec.decodeSerializableElement(descriptor, 2, otherSerializers[2].value, subtaskInputs) as List<*>?
          seen = seen or 4
        }
        
        3 -> {
          inputFlowData = dec.decodeNullableSerializableElement(descriptor, 3, InputFlowData.serializer(), inputFlowData)
          seen = seen or 8
        }
        
        4 -> {
          simCountryCode = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), simCountryCode)
          seen = seen or 0x10
        }
        
        5 -> {
          // subtaskVersions uses the shared index-5 serializer through the nullable path. An
          // explicit null in the input therefore leaves the local null while still setting bit
          // 0x20.
          subtaskVersions = dec.decodeNullableSerializableElement(descriptor, 5, otherSerializers[5].value, subtaskVersions) as Map<*, *>?
          seen = seen or 0x20
        }
        
        else ->
            throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    return TaskRequest(seen, flowName, flowToken, subtaskInputs, inputFlowData, simCountryCode, subtaskVersions)
  }

  override fun serialize(encoder: Encoder, obj: TaskRequest) {
    val compositeOutput = encoder.beginStructure(descriptor)
    
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.flowName != null)
    compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), obj.flowName)
    
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || obj.flowToken != null)
    compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.flowToken)
    
    // subtaskInputs has no default check and is written on every call. It sits after flowName and
    // flowToken and before inputFlowData, keeping descriptor order.
    run {
      
      compositeOutput.encodeSerializableElement(descriptor, 2, TaskRequest.childSerializers[2].value, obj.subtaskInputs)
      
    }

    
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || obj.inputFlowData != null)
    compositeOutput.encodeNullableSerializableElement(descriptor, 3, InputFlowData.serializer(), obj.inputFlowData)
    
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || obj.simCountryCode != null)
    compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), obj.simCountryCode)
    
    // This line reads the serializer from TaskRequest.childSerializers directly. It must be the
    // same index-5 entry that childSerializers() and deserialize use.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || obj.subtaskVersions != null)
    compositeOutput.encodeNullableSerializableElement(descriptor, 5, TaskRequest.childSerializers[5].value, obj.subtaskVersions)
    

    compositeOutput.endStructure(descriptor)
  }
}
