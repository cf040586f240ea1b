/*
 * Converts RequestJournal to and from a structure with one optional, nullable element,
 * taskRequest, whose contents TaskRequestSerializer handles. Decoding loops over element indices
 * until DECODE_DONE and rejects any index other than 0 with UnknownFieldException. It then hands a
 * presence mask and the decoded value to the RequestJournal constructor. Encoding skips the
 * element when it is null unless the format asks for defaults.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.RequestJournal
import com.x.thrift.onboarding.task.service.flows.thriftjava.TaskRequest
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

@OptIn(InternalSerializationApi::class)
object RequestJournalSerializer : GeneratedSerializer<RequestJournal> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.RequestJournal", this, 1).apply {
            addElement("taskRequest", true)
        }
    
    /**
     * The reported element serializer is the nullable wrapper, matching the nullable decode and
     * encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TaskRequestSerializer.nullable
    )
    
    override fun deserialize(decoder: Decoder): RequestJournal {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var taskRequest: TaskRequest? = null
        // Stays 0 when taskRequest never appears, so the constructor then gets mask 0 and null.
        var seenTaskRequest = 0
        
        loop@ while(true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The value read so far is passed back as the previous value. A repeated index
                    // 0 therefore hands the earlier result to the decoder, and the latest read is
                    // kept.
                    taskRequest = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, TaskRequestSerializer, taskRequest) // taskRequest
                    seenTaskRequest = 1 shl 0
                }
                else -> throw UnknownFieldException(index)
            }
        }
        
        compositeDecoder.endStructure(descriptor)
        return RequestJournal(seenTaskRequest, taskRequest)
    }
    
    override fun serialize(encoder: Encoder, value: RequestJournal) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null taskRequest is written only when the format encodes defaults, and then it is
        // written as an explicit null through the nullable call.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.taskRequest != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 0, TaskRequestSerializer, value.taskRequest)
        compositeEncoder.endStructure(descriptor)
    }
}
