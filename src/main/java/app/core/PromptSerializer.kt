/*
 * Reads and writes Prompt as a five-element structure. Element order must match across the
 * descriptor, childSerializers and Prompt.serializers. deserialize loops over the element indices
 * the format reports and records each field it sees in a bit mask. It then checks that type and
 * title arrived before building the Prompt. serialize always writes type and title, and writes the
 * three nullable fields only when they are set or the format asks for defaults. The type
 * serializer comes from slot 0 of Prompt.serializers, so that slot must stay non-null.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object PromptSerializer : GeneratedSerializer<Prompt> {

    /**
     * The boolean on each element marks it optional. Changing an index here means changing the
     * matching branch in deserialize, its mask bit and its slot in childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ai.x.grok.conversation.modelselector.Prompt", PromptSerializer, 5).apply {
        addElement("type", false)
        addElement("prompt", true)
        addElement("title", false)
        addElement("description", true)
        addElement("displayLabel", true)
    }

    /**
     * Serializers listed in descriptor order; title is non-nullable, while prompt, description and
     * displayLabel accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Prompt.serializers

        return arrayOf<KSerializer<*>>(
            serializers[0]!!.value,
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): Prompt {
        val pluginGeneratedSerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor)
        val serializers = Prompt.serializers

        var type: PromptType? = null
        var prompt: String? = null
        var title: String? = null
        var description: String? = null
        var displayLabel: String? = null
        // Bit n records element n: type 1, prompt 2, title 4, description 8, displayLabel 16.
        var seen = 0
        var decode = true
        while (decode) {
            // Elements may arrive in any order. -1 means the structure has no more elements, and
            // any index past 4 is rejected as unknown.
            when (val index = input.decodeElementIndex(pluginGeneratedSerialDescriptor)) {
                -1 -> decode = false
                0 -> {
                    // The value decoded so far for this element is handed back to the decoder as
                    // its previous value.
                    type = input.decodeSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        0,
                        serializers[0]!!.value as KSerializer<PromptType>,
                        type
                    )
                    seen = seen or 1
                }
                1 -> {
                    prompt = input.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        1,
                        String.serializer(),
                        prompt
                    )
                    seen = seen or 2
                }
                2 -> {
                    title = input.decodeStringElement(pluginGeneratedSerialDescriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    description = input.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        3,
                        String.serializer(),
                        description
                    )
                    seen = seen or 8
                }
                4 -> {
                    displayLabel = input.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        4,
                        String.serializer(),
                        displayLabel
                    )
                    seen = seen or 16
                }
                else -> throw (UnknownFieldException(index))
            }
        }
        input.endStructure(pluginGeneratedSerialDescriptor)

        // type and title are required
        if (5 != (seen and 5)) {
            // Mask 5 covers bits 1 and 4. For example, input with only type and prompt gives seen
            // 3; 3 and 5 is 1, so this throws and reports the absent title.
            throwMissingFieldException(seen, 5, pluginGeneratedSerialDescriptor)
        }
        // The !! assertions hold because the mask check passed. Unseen optional fields stay null,
        // matching Prompt's defaults.
        return Prompt(
            type = type!!,
            prompt = prompt,
            title = title!!,
            description = description,
            displayLabel = displayLabel
        )
    }

    override fun serialize(encoder: Encoder, value: Prompt) {
        val pluginGeneratedSerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor)
        val serializers = Prompt.serializers
        val typeSerializer = serializers[0]!!.value as KSerializer<PromptType>
        output.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, typeSerializer, value.type)
        // An optional field is omitted when null unless the format encodes defaults. For example,
        // a Prompt with only type and title writes just those two elements.
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || value.prompt != null) {
            output.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                1,
                String.serializer(),
                value.prompt
            )
        }
        output.encodeStringElement(pluginGeneratedSerialDescriptor, 2, value.title)
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || value.description != null) {
            output.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                3,
                String.serializer(),
                value.description
            )
        }
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || value.displayLabel != null) {
            output.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                4,
                String.serializer(),
                value.displayLabel
            )
        }
        output.endStructure(pluginGeneratedSerialDescriptor)
    }
}
