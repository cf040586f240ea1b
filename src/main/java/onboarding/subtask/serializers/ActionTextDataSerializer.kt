/*
 * Converts ActionTextData to and from a three-element structure: a required text, plus an optional
 * detailText and an optional icon. The text elements reuse RichTextSerializer and the icon uses
 * IconWrapperSerializer. The descriptor indices 0 to 2 are shared by the descriptor, deserialize
 * and serialize. Decoding sets one mask bit per element seen and passes that mask to the
 * ActionTextData constructor.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionTextData
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.IconWrapper
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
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
object ActionTextDataSerializer: GeneratedSerializer<ActionTextData> {

    override val descriptor: SerialDescriptor

    init {
        // The count of 3 must match the three addElement calls and the indices 0 to 2 handled
        // below.
        val serialDesc = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionTextData", this, 3)
        // text is the only required element; detailText and icon are optional.
        serialDesc.addElement("text", false)
        serialDesc.addElement("detailText", true)
        serialDesc.addElement("icon", true)
        descriptor = serialDesc
    }
    
    /**
     * Entries follow descriptor order. The two optional elements are wrapped as nullable so that a
     * null value can be encoded.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            RichTextSerializer,
            RichTextSerializer.nullable,
            IconWrapperSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ActionTextData {
        val serialDesc = descriptor
        val streamInput = decoder.beginStructure(serialDesc)
        var text: RichText? = null
        var detailText: RichText? = null
        var icon: IconWrapper? = null
        // one bit per field seen in the input
        var bitField0 = 0
        // Reads elements until DECODE_DONE. Each case stores the value and sets its bit. For
        // example, text plus icon gives 0x1 or 0x4 = 0x5, with detailText left null. A missing
        // text is not rejected here.
        loop@ while (true) {
            // Any index other than 0 to 2 or DECODE_DONE throws UnknownFieldException.
            when (val index = streamInput.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    text = streamInput.decodeSerializableElement(serialDesc, 0, RichTextSerializer, text)
                    bitField0 = bitField0 or 0x1
                }
                1 -> {
                    detailText = streamInput.decodeNullableSerializableElement(serialDesc, 1, RichTextSerializer, detailText)
                    bitField0 = bitField0 or 0x2
                }
                2 -> {
                    icon = streamInput.decodeNullableSerializableElement(serialDesc, 2, IconWrapperSerializer, icon)
                    bitField0 = bitField0 or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        streamInput.endStructure(serialDesc)
        return ActionTextData(bitField0, text, detailText, icon)
    }

    override fun serialize(encoder: Encoder, value: ActionTextData) {
        val serialDesc = descriptor
        val streamOutput = encoder.beginStructure(serialDesc)
        // text is written unconditionally because it is required.
        streamOutput.encodeSerializableElement(serialDesc, 0, RichTextSerializer, value.text)
        // detailText is skipped when it is null and the format does not encode defaults, so on
        // decode it stays null and 0x2 stays unset.
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 1) || value.detailText != null) {
            streamOutput.encodeNullableSerializableElement(serialDesc, 1, RichTextSerializer, value.detailText)
        }
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 2) || value.icon != null) {
            streamOutput.encodeNullableSerializableElement(serialDesc, 2, IconWrapperSerializer, value.icon)
        }
        streamOutput.endStructure(serialDesc)
    }
}
