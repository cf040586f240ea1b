/*
 * Converts AppDownloadCTASubtask to and from any kotlinx.serialization format as a structure with
 * one optional, nullable string element, subtaskId, at index 0. The descriptor fixes that
 * element's name and index, and deserialize, serialize and childSerializers all refer to it by
 * that index. Decoding records in a bit mask which elements actually arrived and passes the mask
 * to the constructor along with the value. Encoding writes subtaskId only when it is non-null or
 * the format asks for default values.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AppDownloadCTASubtask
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
 * Serializer for [AppDownloadCTASubtask]
 */
object AppDownloadCTASubtaskSerializer : GeneratedSerializer<AppDownloadCTASubtask> {
    /**
     * The element count of 1 passed here must match the single addElement call below, and that
     * call's position gives subtaskId its index 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AppDownloadCTASubtask", AppDownloadCTASubtaskSerializer, 1).apply {
            addElement("subtaskId", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable)
    }

    /**
     * Reads element indexes until the decoder returns -1 (CompositeDecoder.DECODE_DONE). Any other
     * index throws UnknownFieldException. For input with no subtaskId, the mask stays 0 and the
     * result is AppDownloadCTASubtask(0, null).
     */
    override fun deserialize(decoder: Decoder): AppDownloadCTASubtask {
        val dec = decoder.beginStructure(descriptor)
        var presenceMask1: Int = 0
        var subtaskId: String? = null
        var doInput = true
        while (doInput) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> doInput = false
                0 -> {
                    presenceMask1 = presenceMask1 or 1
                    subtaskId = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), subtaskId) as kotlin.String?
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return AppDownloadCTASubtask(presenceMask1, subtaskId)
    }

    override fun serialize(encoder: Encoder, value: AppDownloadCTASubtask) {
        val enc = encoder.beginStructure(descriptor)
        var shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 0)
        var item = value.subtaskId
        // Null counts as the default here. If a format's shouldEncodeElementDefault returns false,
        // a null subtaskId is left out of the output entirely, rather than being written as an
        // explicit null.
        if (shouldWriteItem || item != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), item);
        }
        enc.endStructure(descriptor)
    }
}
