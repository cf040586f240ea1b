/*
 * Converts TaskResponseError values to and from kotlinx.serialization formats; the optional string
 * elements are errorCode and errorString. Both are non-nullable strings, so deserialize reads them
 * with decodeStringElement and passes them with a presence mask to the TaskResponseError
 * constructor. serialize skips either element when it is empty, unless the format encodes
 * defaults. TaskResponseSerializer uses this object for its error element.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.TaskResponseError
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
object TaskResponseErrorSerializer : GeneratedSerializer<TaskResponseError> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.TaskResponseError", TaskResponseErrorSerializer, 2).apply {
    addElement("errorCode", isOptional = true)

    addElement("errorString", isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>>  {
    return arrayOf(
        String.serializer(),
        String.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): TaskResponseError {
    val dec = decoder.beginStructure(descriptor)
    // one bit per element that was read
    var seen = 0
    var errorCode: String? = null
    var errorString: String? = null
    loop@ while (true) {
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        
        0 -> {
          // A missing element leaves its local null and its mask bit clear (1 for errorCode, 2 for
          // errorString). For example, input with only errorString gives seen = 2.
          errorCode = dec.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        
        1 -> {
          errorString = dec.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        
        else ->
            throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    return TaskResponseError(seen, errorCode, errorString)
  }

  override fun serialize(encoder: Encoder, obj: TaskResponseError) {
    val compositeOutput = encoder.beginStructure(descriptor)
    
    // The empty string counts as the default. errorCode = "" is therefore written only when
    // shouldEncodeElementDefault returns true, and the same rule applies to errorString below.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.errorCode != "")
    compositeOutput.encodeStringElement(descriptor, 0, obj.errorCode)
    
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || obj.errorString != "")
    compositeOutput.encodeStringElement(descriptor, 1, obj.errorString)
    

    compositeOutput.endStructure(descriptor)
  }
}
