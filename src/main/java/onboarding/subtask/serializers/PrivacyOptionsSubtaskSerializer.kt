// PluginGeneratedSerialDescriptor and the built-in primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PrivacyOptionsSubtask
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
 * Works with one optional, nullable subtaskId string; the mask handed to the constructor is 1 if
 * the field was decoded and 0 if not.
 */
@OptIn(InternalSerializationApi::class)
object PrivacyOptionsSubtaskSerializer : GeneratedSerializer<PrivacyOptionsSubtask> {
    
    /**
     * Element 0 is subtaskId, and its true flag marks it as optional in the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PrivacyOptionsSubtask", this, 1).apply {
        this.addElement("subtaskId", true)
    }
    
    /**
     * Nullable string serializer, agreeing with the nullable element calls used when decoding and
     * encoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(StringSerializer.nullable)
    
    override fun deserialize(decoder: Decoder): PrivacyOptionsSubtask {
        var bitMask0 = 0
        var _subtaskId: String? = null
        val output = decoder.beginStructure(descriptor)
        // Fields are read until the decoder returns DECODE_DONE; any index other than 0 throws
        // UnknownFieldException.
        loop@ while (true) {
            when (val i = output.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                
                0 -> {
                    // A null read from the input counts as present and sets bit 0, unlike a field
                    // that is absent.
                    _subtaskId = output.decodeNullableSerializableElement(descriptor, i, StringSerializer, _subtaskId)
                    bitMask0 = bitMask0 or (1 shl i)
                }
                
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is ended before construction, so the decoder has consumed the whole
        // structure by the time the constructor runs with the mask.
        output.endStructure(descriptor)
        // the mask of decoded fields tells the constructor which values were present
        return PrivacyOptionsSubtask(bitMask0, _subtaskId)
    }
    
    override fun serialize(encoder: Encoder, value:PrivacyOptionsSubtask) {
        val output = encoder.beginStructure(descriptor)
        // subtaskId is written when it is non-null, or when it is null and the encoder is
        // configured to encode defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.subtaskId != null)
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.subtaskId)
      output.endStructure(descriptor)
    }
  }
