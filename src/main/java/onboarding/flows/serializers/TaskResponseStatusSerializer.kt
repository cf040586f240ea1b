/*
 * Converts TaskResponseStatus values to and from kotlinx.serialization formats; the only element
 * is an optional, non-nullable string named status. deserialize reads it with decodeStringElement
 * and passes it with a presence flag to the TaskResponseStatus constructor. serialize writes the
 * element unless it is empty and the format skips defaults.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.TaskResponseStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TaskResponseStatusSerializer : GeneratedSerializer<TaskResponseStatus> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.TaskResponseStatus", TaskResponseStatusSerializer, 1).apply {
    addElement("status", isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>>  {
    return arrayOf(
        String.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): TaskResponseStatus {
    val dec = decoder.beginStructure(descriptor)
    // one bit per element that was read
    var seen = 0
    var status: String? = null
    loop@ while (true) {
      // Any index other than 0 or DECODE_DONE raises UnknownFieldException.
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        
        0 -> {
          status = dec.decodeStringElement(descriptor, 0)
          // With one element the mask is simply set to 1. If status is absent, seen stays 0 and
          // status stays null.
          seen = 1
        }
        
        else ->
            throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    return TaskResponseStatus(seen, status)
  }

  override fun serialize(encoder: Encoder, obj: TaskResponseStatus) {
    val compositeOutput = encoder.beginStructure(descriptor)
    
    // An empty status counts as the default and is written only when shouldEncodeElementDefault
    // returns true.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.status != "")
    compositeOutput.encodeStringElement(descriptor, 0, obj.status)
    

    compositeOutput.endStructure(descriptor)
  }
}
