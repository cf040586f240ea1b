/*
 * Maps ScribeConfig to a structure of five optional, nullable strings: page, section, component,
 * element and action, at indices 0 through 4. Deserialize accepts them in whatever order the
 * decoder reports, keeps the last value per index and ors bit 1 shl index into a mask. That mask
 * goes to the constructor together with the five values. Serialize drops any null string unless
 * the format encodes defaults, so a config with only page set produces a single element.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ScribeConfig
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

object ScribeConfigSerializer : GeneratedSerializer<ScribeConfig> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ScribeConfig", this, 5).apply {
            addElement("page", isOptional = true)
            addElement("section", isOptional = true)
            addElement("component", isOptional = true)
            addElement("element", isOptional = true)
            addElement("action", isOptional = true)
        }

    /**
     * Five nullable string serializers in element order. The plugin descriptor derives its element
     * descriptors from this array, so adding a field means extending the descriptor, this array,
     * the when and the constructor call in step.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): ScribeConfig {
        val desc = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        var page: String? = null
        var section: String? = null
        var component: String? = null
        var element: String? = null
        var action: String? = null
        // For example, input with page and action gives 1 or 16 = 17. An empty structure leaves 0
        // and five nulls.
        var bitMask0 = 0
        loop@ while (true) {
            when (val i: Int = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Passing the current value as previousValue lets a repeated index see what was
                // decoded before it. An explicit null still sets the bit.
                0 -> { page = dec.decodeNullableSerializableElement(desc, 0, StringSerializer, page); bitMask0 = bitMask0 or 1 }
                1 -> { section = dec.decodeNullableSerializableElement(desc, 1, StringSerializer, section); bitMask0 = bitMask0 or 2 }
                2 -> { component = dec.decodeNullableSerializableElement(desc, 2, StringSerializer, component); bitMask0 = bitMask0 or 4 }
                3 -> { element = dec.decodeNullableSerializableElement(desc, 3, StringSerializer, element); bitMask0 = bitMask0 or 8 }
                // Index 4 is the last element; any larger index reaches the else branch and fails
                // with UnknownFieldException.
                4 -> { action = dec.decodeNullableSerializableElement(desc, 4, StringSerializer, action); bitMask0 = bitMask0 or 16 }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)
        // Argument order follows the element indices 0 to 4 after the mask.
        return ScribeConfig(bitMask0, page, section, component, element, action)
    }

    override fun serialize(encoder: Encoder, value: ScribeConfig) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        // The same check repeats for all five elements: skip a null unless defaults are encoded,
        // otherwise write the value or an explicit null.
        if (output.shouldEncodeElementDefault(desc, 0) || value.page != null) output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.page)
        if (output.shouldEncodeElementDefault(desc, 1) || value.section != null) output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.section)
        if (output.shouldEncodeElementDefault(desc, 2) || value.component != null) output.encodeNullableSerializableElement(desc, 2, StringSerializer, value.component)
        if (output.shouldEncodeElementDefault(desc, 3) || value.element != null) output.encodeNullableSerializableElement(desc, 3, StringSerializer, value.element)
        if (output.shouldEncodeElementDefault(desc, 4) || value.action != null) output.encodeNullableSerializableElement(desc, 4, StringSerializer, value.action)
        output.endStructure(desc)
    }
}
