/*
 * Converts ServerJournal to and from a structure whose single element, serverJournalEntries, is a
 * list of ServerJournalEntry. The list serializer is not built here. It is taken from
 * ServerJournal.childSerializers at index 0 through .value, and childSerializers, deserialize and
 * serialize all read it that way. Unlike the other single-field serializers in these files, the
 * element is declared non-optional, and serialize writes it unconditionally.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.ServerJournal
import com.x.thrift.onboarding.task.service.flows.thriftjava.ServerJournalEntry
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ServerJournalSerializer : GeneratedSerializer<ServerJournal> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.ServerJournal", this, 1).apply {
            // false marks serverJournalEntries as a required element in the descriptor.
            addElement("serverJournalEntries", false)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ServerJournal.childSerializers[0].value)
    
    override fun deserialize(decoder: Decoder): ServerJournal {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Read once before the loop. The cast on each read assumes index 0 holds a serializer for
        // List<ServerJournalEntry>.
        val childs = ServerJournal.childSerializers
        var serverJournalEntries: List<ServerJournalEntry>? = null
        var seenserverJournalEntries = 0
        
        loop@ while(true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The list decoded so far is passed as the previous value, so a repeated index
                    // 0 hands the earlier list to the decoder, and the latest result is kept.
                    serverJournalEntries = compositeDecoder.decodeSerializableElement(descriptor, 0, childs[0].value as KSerializer<List<ServerJournalEntry>>, serverJournalEntries) // serverJournalEntries
                    seenserverJournalEntries = 1 shl 0
                }
                else -> throw UnknownFieldException(index)
            }
        }
        
        compositeDecoder.endStructure(descriptor)
        // When the list never appears, mask 0 and null are passed to the constructor.
        return ServerJournal(seenserverJournalEntries, serverJournalEntries)
    }
    
    override fun serialize(encoder: Encoder, value: ServerJournal) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // No default check guards this call, so the list is written on every encode, empty lists
        // included.
        compositeEncoder.encodeSerializableElement(descriptor, 0, ServerJournal.childSerializers[0].value as KSerializer<List<ServerJournalEntry>>, value.serverJournalEntries)
        compositeEncoder.endStructure(descriptor)
    }
}
