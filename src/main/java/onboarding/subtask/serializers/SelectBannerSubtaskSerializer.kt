/*
 * Converts a SelectBannerSubtask to and from kotlinx.serialization formats as a one-element
 * structure whose only element, subtaskId, is an optional, nullable string. Serialize leaves it
 * out when it is null unless the format asks for defaults, and deserialize treats an absent
 * element as null.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectBannerSubtask
import kotlinx.serialization.InternalSerializationApi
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

/**
 * The opt-in covers the GeneratedSerializer and PluginGeneratedSerialDescriptor types used below,
 * which kotlinx.serialization marks as internal API.
 */
@OptIn(InternalSerializationApi::class)
object SelectBannerSubtaskSerializer : GeneratedSerializer<SelectBannerSubtask> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectBannerSubtask",
            this,
            1,
        ).apply {
            addElement("subtaskId", isOptional = true)
        }

    /**
     * Entry 0 must stay nullable to match element 0 being encoded and decoded with the nullable
     * calls below.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: SelectBannerSubtask) {
        with(encoder.beginStructure(descriptor)) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.subtaskId != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.subtaskId)
            }

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SelectBannerSubtask {
        with(decoder.beginStructure(descriptor)) {
            var subtaskId: String? = null
            while (true) {
                // Any index but 0 throws UnknownFieldException, so input carrying extra elements
                // fails unless the decoder itself skips them before they reach this loop.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> subtaskId = decodeNullableSerializableElement(descriptor, index, String.serializer(), subtaskId)
                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)

            return SelectBannerSubtask(subtaskId = subtaskId)
        }
    }
}
