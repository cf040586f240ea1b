/*
 * Converts SubtaskNavigationContext to a structure of two optional elements: action, a
 * non-nullable string at index 0, and text, a nullable string at index 1. Deserialize reads action
 * with decodeStringElement and text through the nullable path, marks each as seen in the mask and
 * hands the mask and values to the constructor. Serialize omits an action equal to the empty
 * string, and a null text, unless the format encodes defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SubtaskNavigationContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SubtaskNavigationContextSerializer : GeneratedSerializer<SubtaskNavigationContext> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SubtaskNavigationContext", this, 2).apply {
            addElement("action", isOptional = true)
            addElement("text", isOptional = true)
        }

    /**
     * action uses the plain StringSerializer, matching decodeStringElement below; only text goes
     * through the nullable wrapper.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): SubtaskNavigationContext {
        val desc = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        // Nullable only until it is decoded. If the input has no action, it stays null and bit 1
        // stays clear when the constructor receives it.
        var action: String? = null
        var text: String? = null
        var bitMask0 = 0
        loop@ while (true) {
            when (val i: Int = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // action sets bit 1 and text sets bit 2, so both present gives 3.
                0 -> { action = dec.decodeStringElement(desc, 0); bitMask0 = bitMask0 or 1 }
                1 -> { text = dec.decodeNullableSerializableElement(desc, 1, StringSerializer, text); bitMask0 = bitMask0 or 2 }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)
        return SubtaskNavigationContext(bitMask0, action, text)
    }

    override fun serialize(encoder: Encoder, value: SubtaskNavigationContext) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        // The two elements use different default tests: action is compared with the empty string,
        // and text with null.
        if (output.shouldEncodeElementDefault(desc, 0) || value.action != "") output.encodeStringElement(desc, 0, value.action)
        if (output.shouldEncodeElementDefault(desc, 1) || value.text != null) output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.text)
        output.endStructure(desc)
    }
}
