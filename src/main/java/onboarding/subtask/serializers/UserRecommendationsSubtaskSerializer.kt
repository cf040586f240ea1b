/*
 * Converts a UserRecommendationsSubtask to and from a structure with a single optional, nullable
 * string element, subtaskId. The descriptor declares the element, childSerializers gives its
 * String serializer, deserialize loops until the decoder reports the end while tracking whether
 * the element arrived, and serialize writes it back under index 0.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UserRecommendationsSubtask
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [UserRecommendationsSubtask].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object UserRecommendationsSubtaskSerializer : GeneratedSerializer<UserRecommendationsSubtask> {

    /**
     * The descriptor is named after the Thrift Java class; its count of 1 must match the single
     * addElement call, and it reads element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UserRecommendationsSubtask",
        this,
        1
    ).apply {
        addElement("subtaskId", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable
    )


    override fun deserialize(decoder: Decoder): UserRecommendationsSubtask {
        // bit n is set once element n has been read
        var seen = 0
        var subtaskId: String? = null

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // The loop ends only on DECODE_DONE; every index other than 0 raises
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        subtaskId = decodeNullableSerializableElement(descriptor, index, String.serializer(), subtaskId)
                        seen = seen or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The mask is 1 when subtaskId was in the input, even as an explicit null, and 0 when it
        // was missing.
        return UserRecommendationsSubtask(
            seen,
            subtaskId
        )
    }

    override fun serialize(encoder: Encoder, value: UserRecommendationsSubtask) {
        encoder.encodeStructure(descriptor) {
            // A null subtaskId is omitted unless the format asks for defaults, so a null id
            // usually yields an empty structure.
            if (shouldEncodeElementDefault(descriptor, 0) || value.subtaskId != null) {
                this.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.subtaskId)
            }
        }
    }
}
