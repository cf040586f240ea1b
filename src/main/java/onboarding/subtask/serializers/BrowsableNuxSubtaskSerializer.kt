/*
 * Maps BrowsableNuxSubtask to and from any kotlinx.serialization format as a structure with one
 * optional, nullable string element, subtaskId. deserialize reads elements in whatever order the
 * decoder reports until DECODE_DONE, then passes the constructor a mask of which elements
 * appeared. serialize writes subtaskId only when it is non-null or the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.BrowsableNuxSubtask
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

@OptIn(InternalSerializationApi::class)
object BrowsableNuxSubtaskSerializer : GeneratedSerializer<BrowsableNuxSubtask> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    /**
     * Element 0 is declared optional, so a structure without subtaskId still decodes, leaving it
     * null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.BrowsableNuxSubtask", this, 1).apply {
        addElement("subtaskId", true)
    }

    override fun deserialize(decoder: Decoder): BrowsableNuxSubtask {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var subtaskId: String? = null
        var reading: Boolean
        reading = true
        // Bit n is set once element n has been decoded
        var seenMask = 0
        while (reading) {
            // Any index other than DECODE_DONE or 0 throws UnknownFieldException, so a format that
            // reports extra elements aborts the decode.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    subtaskId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), subtaskId as String?) as String?
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For an empty structure the mask is 0 and subtaskId is null. Once subtaskId appears, even
        // as an explicit null, the mask is 1.
        return BrowsableNuxSubtask(seenMask, subtaskId)
    }

    override fun serialize(encoder: Encoder, value: BrowsableNuxSubtask) {
        val subtask = value
        val compositeEncoder = encoder.beginStructure(descriptor)
        // With default settings a null subtaskId is skipped, so the output omits the field rather
        // than writing an explicit null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || subtask.subtaskId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), subtask.subtaskId)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
