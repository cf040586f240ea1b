/*
 * Maps MessageInjection to a one-element structure whose only element, subtaskId at index 0, is an
 * optional, nullable String. Decoding loops over the indices the decoder reports, tracking
 * subtaskId and a presence mask, and passes both to the MessageInjection constructor after closing
 * the structure. Encoding emits subtaskId only when it is non-null or the format requests default
 * values.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.MessageInjection
import kotlinx.serialization.ExperimentalSerializationApi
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

object MessageInjectionSerializer : GeneratedSerializer<MessageInjection> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.MessageInjection", this, 1)
    .apply {
        addElement("subtaskId", true)
    }

    /**
     * There is one entry, matching descriptor index 0. The nullable wrapper lets the element hold
     * an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): MessageInjection {
        @OptIn(ExperimentalSerializationApi::class)
        val descriptor: SerialDescriptor = descriptor
        
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        var default: String? = null
        // one bit per element that was present in the input
        var mask: Int = 0
        var z = true

        while (z) {
            var decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                // Each occurrence reassigns default, and the earlier value is handed to the
                // decoder as previousValue.
                default = beginStructure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), default) as String?
                mask = mask or 1
            } else {
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // Example: input that names subtaskId gives mask 1 even when its value is null, while
        // input without it gives mask 0.
        return MessageInjection(mask, default)
    }
    
    override fun serialize(encoder: Encoder, value: MessageInjection) {
        val descriptor: SerialDescriptor = descriptor
        val song = value
        val beginStructure = encoder.beginStructure(descriptor)

        // With defaults off and subtaskId null nothing is written, so the output is an empty
        // structure.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || song.subtaskId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), song.subtaskId)
        }

        beginStructure.endStructure(descriptor)
    }


}
