/*
 * Converts ToggleContent to and from kotlinx.serialization formats using two optional elements:
 * actionText and a components list. deserialize reads them in any order and passes a bit mask of
 * which were present, along with both values, to the constructor. serialize writes each one only
 * when it is non-null or the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ToggleContent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ToggleContentSerializer : GeneratedSerializer<ToggleContent> {
    /**
     * Both elements are marked optional, so empty input decodes with mask 0 and both values null.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ToggleContent", this, 2) {
        init {
            addElement("actionText", true)
            addElement("components", true)
        }
    }

    /**
     * Entry 1 is the list serializer that ToggleContent.serializers holds at position 1.
     * deserialize and serialize use the same entry, so all three must keep index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            RichTextSerializer.nullable,
            ToggleContent.serializers[1].value.nullable
    )

    override fun deserialize(decoder: Decoder): ToggleContent {
        // bit n is set once element n has been read
        var bitMask0 = 0
        val decoder = decoder.beginStructure(descriptor)
        var actionText: RichText? = null
        var components: List<*>? = null
        loop@ while (true) {
            val nextIndex = decoder.decodeElementIndex(descriptor)
            when (nextIndex) {
                0 -> {
                    actionText = decoder.decodeNullableSerializableElement(descriptor, nextIndex, RichTextSerializer, actionText)
                    bitMask0 = bitMask0.or(1 shl 0)
                }
                1 -> {
                    // The serializer entry is cast to a list of unknown element type so its result
                    // can be stored in the components local.
                    components = decoder.decodeNullableSerializableElement(descriptor, nextIndex, ToggleContent.serializers[1].value as KSerializer<List<*>>, components)
                    bitMask0 = bitMask0.or(1 shl 1)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(nextIndex)
            }
        }
        decoder.endStructure(descriptor)
        // Example: input with only components gives mask 2 and a null actionText.
        return ToggleContent(
                bitMask0,
                actionText,
                components
        )
    }

    override fun serialize(encoder: Encoder, obj: ToggleContent) {
        val output = encoder.beginStructure(descriptor)
        output.apply {
            if (shouldEncodeElementDefault(descriptor, 0) || obj.actionText != null) {
                encodeNullableSerializableElement(descriptor, 0, RichTextSerializer, obj.actionText)
            }
            // A null components list is omitted unless the format asks for defaults. If it is
            // omitted, decoding gives a null list with bit 1 clear.
            if (shouldEncodeElementDefault(descriptor, 1) || obj.components != null) {
                encodeNullableSerializableElement(descriptor, 1, ToggleContent.serializers[1].value, obj.components)
            }
        }
        output.endStructure(descriptor)
    }
}
