/*
 * Reads and writes TextValue as a structure of three optional, nullable elements: test and default
 * as Strings at indices 0 and 1, and maxLength as an Int at index 2. deserialize loops,
 * dispatching on each index the decoder returns and recording in a bit mask which elements
 * appeared. After closing the structure it passes the mask and values to the TextValue
 * constructor. serialize follows descriptor order and skips any null element unless the format
 * requests defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TextValue
import kotlinx.serialization.ExperimentalSerializationApi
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

object TextValueSerializer : GeneratedSerializer<TextValue> {

    /**
     * The element count 3 must equal the number of addElement calls. Their order fixes the indices
     * used in every method below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TextValue", this, 3)
    .apply {
        addElement("test", true)
        addElement("default", true)
        addElement("maxLength", true)
    }

    /**
     * Positions 0 to 2 line up with test, default and maxLength. Each is wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable, Int.serializer().nullable)

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): TextValue {
        @OptIn(ExperimentalSerializationApi::class)
        val descriptor: SerialDescriptor = descriptor
        
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        var default: String? = null
        var maxLength: Int? = null
        var test: String? = null
        // one bit per element that was present in the input
        var mask: Int = 0
        var z = true

        while (z) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                test = beginStructure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), test) as String?
                mask = mask or 1
            } else if (decodeElementIndex == 1) {
                default = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), default) as String?
                mask = mask or 2
            } else if (decodeElementIndex != 2) {
                throw UnknownFieldException(decodeElementIndex)
            } else {
                maxLength = beginStructure.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), maxLength) as Int?
                mask = mask or 4
            }
        }
        beginStructure.endStructure(descriptor)
        // Example: input with test and maxLength 40 but no default gives mask 1 or 4 = 5, with
        // default null and maxLength 40.
        return TextValue(mask, maxLength, test, default)
    }
    
    override fun serialize(encoder: Encoder, value: TextValue) {
        val descriptor: SerialDescriptor = descriptor
        val song = value
        val beginStructure = encoder.beginStructure(descriptor)

        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || song.test != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), song.test)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || song.default != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, String.serializer(), song.default)
        }

        // The check is against null rather than a numeric value, so a maxLength of 0 is still
        // encoded. Only null is skipped when defaults are off.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || song.maxLength != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), song.maxLength)
        }

        beginStructure.endStructure(descriptor)
    }

}
