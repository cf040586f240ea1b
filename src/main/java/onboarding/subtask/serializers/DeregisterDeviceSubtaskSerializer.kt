// PluginGeneratedSerialDescriptor and the built-in primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.DeregisterDeviceSubtask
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
 * Handles one optional, nullable subtaskId string, so the decoded mask is either 0 or 1 depending
 * on whether the field appeared in the input.
 */
@OptIn(InternalSerializationApi::class)
object DeregisterDeviceSubtaskSerializer : GeneratedSerializer<DeregisterDeviceSubtask> {
    
    /**
     * subtaskId is element 0 and is marked optional, which is what allows serialize to leave it
     * out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.DeregisterDeviceSubtask", this, 1).apply {
        this.addElement("subtaskId", true)
    }
    
    /**
     * The nullable string serializer keeps this list in step with the nullable element calls in
     * deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(StringSerializer.nullable)
    
    override fun deserialize(decoder: Decoder): DeregisterDeviceSubtask {
        var bitMask0 = 0
        var _subtaskId: String? = null
        val output = decoder.beginStructure(descriptor)
        // Reads indices until DECODE_DONE; any index other than 0 throws UnknownFieldException.
        loop@ while (true) {
            when (val i = output.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                
                0 -> {
                    // An explicit null in the input still sets bit 0, so the mask tells it apart
                    // from a field that never appeared.
                    _subtaskId = output.decodeNullableSerializableElement(descriptor, i, StringSerializer, _subtaskId)
                    bitMask0 = bitMask0 or (1 shl i)
                }
                
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before the object is built; for example, an empty input reaches
        // the constructor as mask 0 with a null subtaskId.
        output.endStructure(descriptor)
        // the mask of decoded fields tells the constructor which values were present
        return DeregisterDeviceSubtask(bitMask0, _subtaskId)
    }
    
    override fun serialize(encoder: Encoder, value:DeregisterDeviceSubtask) {
        val output = encoder.beginStructure(descriptor)
        // A null subtaskId is skipped unless the encoder is set to write defaults, and a non-null
        // one is written in every case.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.subtaskId != null)
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.subtaskId)
      output.endStructure(descriptor)
    }
  }
