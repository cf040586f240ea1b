/*
 * Converts SearchData to and from a structure with one optional String element, query. Decoding
 * reads element 0 as a string until DECODE_DONE, then passes a presence mask and the result to the
 * SearchData constructor. Encoding writes query only when it is not empty or when the format asks
 * for defaults.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.SearchData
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
object SearchDataSerializer : GeneratedSerializer<SearchData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.SearchData", this, 1).apply {
            addElement("query", true)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
    
    override fun deserialize(decoder: Decoder): SearchData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Starts as null, so when query is missing from the input the constructor receives null
        // with mask 0 rather than a string.
        var query: String? = null
        var seenQuery = 0
        
        loop@ while(true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // A repeated index 0 overwrites query, and the mask stays 1.
                    query = compositeDecoder.decodeStringElement(descriptor, 0) // query
                    seenQuery = 1 shl 0
                }
                else -> throw UnknownFieldException(index)
            }
        }
        
        compositeDecoder.endStructure(descriptor)
        return SearchData(seenQuery, query)
    }
    
    override fun serialize(encoder: Encoder, value: SearchData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // An empty query is left out unless defaults are requested. Such a value therefore encodes
        // as an empty structure, which decodes into a constructor call with null and mask 0, not
        // with an empty string.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.query != "") compositeEncoder.encodeStringElement(descriptor, 0, value.query)
        compositeEncoder.endStructure(descriptor)
    }
}
