/*
 * Serializes TextField as a five-element structure: name and description are declared optional,
 * while value_, sources and isRequired are required. Strings and the boolean are read and written
 * as primitive elements or with built-in serializers. value_ goes through TextValueSerializer, and
 * sources uses the list serializer stored at TextField.serializers[3].value, which is shared by
 * childSerializers, deserialize and serialize. Decoding tracks seen elements in a bit mask handed
 * to the constructor. Encoding always writes the three required elements and writes the optional
 * ones conditionally.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TextField
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TextValue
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
 * Serializer for [TextField]
 */
object TextFieldSerializer : GeneratedSerializer<TextField> {
    /**
     * Indexes 0 to 4 follow this addElement order. Each element owns bit 1 shl index of the
     * presence mask.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TextField", TextFieldSerializer,
            5).apply {
            addElement("name", isOptional = true)
            addElement("description", isOptional = true)
            addElement("value_", isOptional = false)
            addElement("sources", isOptional = false)
            addElement("isRequired", isOptional = false)
        }

    /**
     * Index 0 uses the plain String serializer, matching the decodeStringElement and
     * encodeStringElement calls. Index 3 reuses the companion's stored list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            TextValueSerializer,
            TextField.serializers[3].value,
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): TextField {
        val dec = decoder.beginStructure(descriptor)
        var presenceMask1 = 0
        var name: String? = null
        var description: String? = null
        var value: TextValue? = null
        var sources: List<String>? = null
        var isRequired = false
        var doInput = true
        while (doInput) {
            // -1 ends decoding. Any index other than 0..4 aborts with UnknownFieldException.
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> doInput = false
                0 -> {
                    presenceMask1 = presenceMask1 or 1
                    // decodeStringElement reads name as a primitive string, with no previous-value
                    // merging.
                    name = dec.decodeStringElement(descriptor, 0);
                }
                1 -> {
                    presenceMask1 = presenceMask1 or 2
                    description = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), description) as kotlin.String?
                }
                2 -> {
                    presenceMask1 = presenceMask1 or 4
                    value = dec.decodeSerializableElement(descriptor, 2, TextValueSerializer, value) as TextValue
                }
                3 -> {
                    presenceMask1 = presenceMask1 or 8
                    // The stored serializer decodes sources. The result is cast unchecked to
                    // List<String>.
                    sources = dec.decodeSerializableElement(descriptor, 3,
                        TextField.serializers[3].value,
                        sources) as List<String>
                }
                4 -> {
                    // isRequired starts false, so an absent element gives false with bit 4 clear.
                    isRequired = dec.decodeBooleanElement(descriptor, 4)
                    presenceMask1 = presenceMask1 or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Mask example: input with value_, sources and isRequired but no name or description gives
        // 4 + 8 + 16 = 28.
        return TextField(presenceMask1, name, description, value, sources, isRequired)
    }

    override fun serialize(encoder: Encoder, value: TextField) {
        val enc = encoder.beginStructure(descriptor)
        var shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 0)
        var item = value.name
        if (shouldWriteItem || item != "") {
            enc.encodeStringElement(descriptor, 0, value.name)
        }
        // description is skipped when it is null and the format does not ask for defaults.
        shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 1)
        var item2 = value.description
        if (shouldWriteItem || item2 != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), item2);
        }
        // value_, sources and isRequired are written with no shouldEncodeElementDefault check, in
        // index order 2, 3, 4.
        enc.encodeSerializableElement(descriptor, 2, TextValueSerializer, value.value)
        enc.encodeSerializableElement(descriptor, 3, TextField.serializers[3].value, value.sources);
        enc.encodeBooleanElement(descriptor, 4, value.isRequired)
        enc.endStructure(descriptor)
    }
}
