/*
 * Maps AppLocaleUpdateSubtask to and from a one-element kotlinx.serialization structure whose only
 * element, subtaskId, is an optional nullable string at index 0. deserialize loops over the
 * indexes the decoder reports and builds the object from the value plus a bit mask of which
 * elements were seen. serialize mirrors this by skipping a null subtaskId unless the format wants
 * defaults. beginStructure must come before any element call and endStructure after the last one
 * in both directions.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AppLocaleUpdateSubtask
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
 * Serializer for [AppLocaleUpdateSubtask]
 */
object AppLocaleUpdateSubtaskSerializer : GeneratedSerializer<AppLocaleUpdateSubtask> {
    /**
     * The count 1 and the single addElement call must agree, since element indexes come from the
     * order of the addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AppLocaleUpdateSubtask", AppLocaleUpdateSubtaskSerializer, 1).apply {
            addElement("subtaskId", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): AppLocaleUpdateSubtask {
        val dec = decoder.beginStructure(descriptor)
        var presenceMask1: Int = 0
        var subtaskId: String? = null
        var doInput = true
        // Each pass handles one element. -1 ends the loop, and an unexpected index aborts with
        // UnknownFieldException, so no partially built object is returned.
        while (doInput) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> doInput = false
                0 -> {
                    // Bit 0 marks subtaskId as present even when the decoded value is an explicit
                    // null. For example, input holding a null subtaskId gives mask 1 and subtaskId
                    // null, while empty input gives mask 0.
                    presenceMask1 = presenceMask1 or 1
                    subtaskId = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), subtaskId) as String?
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        return AppLocaleUpdateSubtask(presenceMask1, subtaskId)
    }

    override fun serialize(encoder: Encoder, value: AppLocaleUpdateSubtask) {
        val enc = encoder.beginStructure(descriptor)
        var shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 0)
        var item = value.subtaskId
        // The element is written when the format asks for defaults or the value is non-null;
        // otherwise nothing is emitted for index 0.
        if (shouldWriteItem || item != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), item)
        }
        enc.endStructure(descriptor)
    }
}
