/*
 * Serializes EnterEmailSubtask as a two-element structure: an optional nullable subtaskId string
 * at index 0 and an optional nullable settingIdToInitialValue map at index 1. The map's serializer
 * is not built here; every use reads it from EnterEmailSubtask.serializers[1].value, so
 * childSerializers, deserialize and serialize all share one source. Decoding fills a presence mask
 * (bit 0 for subtaskId, bit 1 for the map) and passes it to the constructor. Encoding omits a null
 * element unless the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterEmailSubtask
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Subtask Serializer
 */
object EnterEmailSubtaskSerializer : GeneratedSerializer<EnterEmailSubtask> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterEmailSubtask",
            EnterEmailSubtaskSerializer, 2).apply {
            addElement("subtaskId", isOptional = true)
            addElement("settingIdToInitialValue", isOptional = true)
        }

    /**
     * Entry 1 wraps the shared map serializer with nullable to match the optional, nullable
     * element at index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            EnterEmailSubtask.serializers[1].value.nullable
        )
    }

    override fun deserialize(decoder: Decoder): EnterEmailSubtask {
        val dec = decoder.beginStructure(descriptor)
        // Input with only the map sets mask 2. Input with both elements sets 1 | 2 = 3.
        var presenceMask1: Int = 0
        var subtaskId: String? = null
        var settingIdToInitialValue: Map<String, String>? = null
        var doInput = true
        while (doInput) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> doInput = false
                0 -> {
                    presenceMask1 = presenceMask1 or 1
                    subtaskId = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), subtaskId) as String?
                }
                1 -> {
                    presenceMask1 = presenceMask1 or 2
                    // The cast to Map<String, String>? is unchecked; the element types depend on
                    // the serializer stored at EnterEmailSubtask.serializers[1].
                    settingIdToInitialValue = dec.decodeNullableSerializableElement(descriptor, 1, EnterEmailSubtask.serializers[1].value, settingIdToInitialValue) as Map<String, String>?
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return EnterEmailSubtask(presenceMask1, subtaskId, settingIdToInitialValue)
    }

    override fun serialize(encoder: Encoder, value: EnterEmailSubtask) {
        val enc = encoder.beginStructure(descriptor)
        var shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 0)
        var item = value.subtaskId
        if (shouldWriteItem || item != null) {
            // Writes value.subtaskId, the same property just read into item.
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.subtaskId);
        }
        shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 1)
        var item2 = value.settingIdToInitialValue
        if (shouldWriteItem || item2 != null) {
            // A null map is skipped unless the format asks for defaults. An empty but non-null map
            // is still written.
            enc.encodeNullableSerializableElement(descriptor, 1, EnterEmailSubtask.serializers[1].value, value.settingIdToInitialValue);
        }

        enc.endStructure(descriptor)
    }
}
