/*
 * Converts SelectedUserRecommendations values to and from a kotlinx.serialization format as a
 * structure with one optional Long element, userId, at index 0. A zero userId is left out on
 * writing unless the format encodes defaults. Reading starts userId at 0L, so an omitted zero
 * comes back as zero.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedUserRecommendations
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SelectedUserRecommendationsSerializer : GeneratedSerializer<SelectedUserRecommendations> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedUserRecommendations", SelectedUserRecommendationsSerializer, 1) {
        init {
            addElement("userId", true)
        }
    }

    override fun serialize(output: Encoder, obj: SelectedUserRecommendations) {
        val compositeOutput = output.beginStructure(descriptor)
        // Example: userId 0 with defaults off writes an empty structure, while userId 42 is
        // written and reads back as 42 with seen 1.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.userId != 0L) compositeOutput.encodeLongElement(descriptor, 0, obj.userId)
        compositeOutput.endStructure(descriptor)
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(LongSerializer)
    }

    override fun deserialize(input: Decoder): SelectedUserRecommendations {
        val compositeInput = input.beginStructure(descriptor)
        // This is a non-null Long starting at 0L, unlike the string serializers that start at
        // null, so the constructor gets 0 and seen 0 when userId is absent.
        var userId = 0L
        var decoding = true
        var seen = 0
        while (decoding) {
            // Any index other than 0 throws UnknownFieldException.
            when (val index = compositeInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    userId = compositeInput.decodeLongElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        return SelectedUserRecommendations(seen, userId)
    }
}
