/*
 * Converts ResponseJournal to and from a structure holding one optional, nullable element,
 * taskResponse, whose contents TaskResponseSerializer reads and writes. Decoding takes indices
 * until DECODE_DONE, treats anything but index 0 as an UnknownFieldException, and passes a one-bit
 * presence mask with the result to the constructor. Encoding leaves the element out when it is
 * null, unless the format requests defaults.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.ResponseJournal
import com.x.thrift.onboarding.task.service.flows.thriftjava.TaskResponse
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
object ResponseJournalSerializer : GeneratedSerializer<ResponseJournal> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.ResponseJournal", this, 1).apply {
            addElement("taskResponse", true)
        }
    
    /**
     * Nullable wrapper around TaskResponseSerializer, consistent with the nullable element calls
     * in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TaskResponseSerializer.nullable
    )
    
    override fun deserialize(decoder: Decoder): ResponseJournal {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var taskResponse: TaskResponse? = null
        // Bit 0 is recorded only after taskResponse is read. Absent input yields mask 0 with
        // taskResponse null.
        var seenTaskResponse = 0
        
        loop@ while(true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current taskResponse goes in as the previous value, so on a duplicate
                    // index the decoder sees the first result, and the second read replaces it.
                    taskResponse = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, TaskResponseSerializer, taskResponse) // taskResponse
                    seenTaskResponse = 1 shl 0
                }
                else -> throw UnknownFieldException(index)
            }
        }
        
        compositeDecoder.endStructure(descriptor)
        return ResponseJournal(seenTaskResponse, taskResponse)
    }
    
    override fun serialize(encoder: Encoder, value: ResponseJournal) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null taskResponse is omitted unless defaults are requested. When it is written, the
        // nullable call lets null reach the output as an explicit null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.taskResponse != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 0, TaskResponseSerializer, value.taskResponse)
        compositeEncoder.endStructure(descriptor)
    }
}
