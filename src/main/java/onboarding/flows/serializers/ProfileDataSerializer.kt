/*
 * Converts ProfileData to and from any kotlinx.serialization format as a structure with one
 * optional Long element, profileId. deserialize reads element indices until the decoder reports
 * DECODE_DONE. It then builds the object from the value plus a bit mask recording whether the
 * element appeared. serialize writes the element only when it differs from 0 or when the format
 * asks for defaults.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.ProfileData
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
object ProfileDataSerializer : GeneratedSerializer<ProfileData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.ProfileData", this, 1).apply {
            addElement("profileId", true)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())
    
    override fun deserialize(decoder: Decoder): ProfileData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var profileId: Long = 0L
        // Bit 0 is set once profileId is read. If the input lacks it, the constructor gets mask 0
        // and profileId 0L.
        var seenProfileId = 0
        
        // A repeated index 0 overwrites profileId, so the last value read wins, and the mask stays
        // 1.
        loop@ while(true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    profileId = compositeDecoder.decodeLongElement(descriptor, 0) // profileId
                    seenProfileId = 1 shl 0
                }
                else -> throw UnknownFieldException(index)
            }
        }
        
        // Must follow the loop so the format can close the structure it opened in beginStructure.
        compositeDecoder.endStructure(descriptor)
        return ProfileData(seenProfileId, profileId)
    }
    
    override fun serialize(encoder: Encoder, value: ProfileData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A profileId of 0 is left out unless the format requests defaults. With default settings,
        // a value whose profileId is 0 encodes as an empty structure, which decodes back with mask
        // 0.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.profileId != 0L) compositeEncoder.encodeLongElement(descriptor, 0, value.profileId)
        compositeEncoder.endStructure(descriptor)
    }
}
