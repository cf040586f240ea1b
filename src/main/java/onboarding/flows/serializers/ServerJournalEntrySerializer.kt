/*
 * Converts ServerJournalEntry to and from a structure with one optional, nullable element,
 * userCreateResult, whose contents UserCreateResultSerializer handles. deserialize loops over
 * element indices until DECODE_DONE, throws UnknownFieldException for any index other than 0, and
 * builds the entry from a presence mask and the decoded value. serialize writes the element when
 * it is non-null or when the format asks for defaults. beginStructure and endStructure bracket
 * both directions.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.ServerJournalEntry
import com.x.thrift.onboarding.task.service.flows.thriftjava.UserCreateResult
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
object ServerJournalEntrySerializer : GeneratedSerializer<ServerJournalEntry> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.ServerJournalEntry", this, 1).apply {
            addElement("userCreateResult", true)
        }
    
    /**
     * Exposes the nullable form of UserCreateResultSerializer, matching the nullable element calls
     * used for decoding and encoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        UserCreateResultSerializer.nullable
    )
    
    override fun deserialize(decoder: Decoder): ServerJournalEntry {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var userCreateResult: UserCreateResult? = null
        // Set to 1 only when element 0 is read. If userCreateResult is absent, the constructor
        // receives mask 0 and null.
        var seenUserCreateResult = 0
        
        loop@ while(true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The value decoded so far is supplied as the previous value. With a duplicate
                    // index 0, the decoder sees the earlier result and the newest read is kept.
                    userCreateResult = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, UserCreateResultSerializer, userCreateResult) // userCreateResult
                    seenUserCreateResult = 1 shl 0
                }
                else -> throw UnknownFieldException(index)
            }
        }
        
        compositeDecoder.endStructure(descriptor)
        return ServerJournalEntry(seenUserCreateResult, userCreateResult)
    }
    
    override fun serialize(encoder: Encoder, value: ServerJournalEntry) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null userCreateResult is skipped under default format settings. When defaults are
        // encoded, it is written as an explicit null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.userCreateResult != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 0, UserCreateResultSerializer, value.userCreateResult)
        compositeEncoder.endStructure(descriptor)
    }
}
