/*
 * Serializes a preset id as a one-field structure whose single element is named value, not as a
 * bare string. serialize writes element 0 only. deserialize reads element indices until
 * DECODE_DONE, accepts only index 0, and throws the library's field exceptions for any other index
 * or when value never appears.
 */
package app.customize

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object GrokCustomizationPresetIdSerializer : GeneratedSerializer<GrokCustomizationPresetId> {

    /**
     * Named formats such as JSON write the element name value as the key, so renaming it changes
     * the encoded form and stops earlier data from matching.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.x.grok.history.settings.customize.GrokCustomizationPresetId") {
            element<String>("value")
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun serialize(
        encoder: Encoder,
        value: GrokCustomizationPresetId,
    ) {
        encoder.encodeStructure(descriptor) {
            this@encodeStructure.encodeStringElement(descriptor, 0, value.value)
        }
    }

    override fun deserialize(decoder: Decoder): GrokCustomizationPresetId =
        decoder.decodeStructure(descriptor) {
            var value: String? = null

            while (true) {
                // If value appears twice in the input, the later occurrence overwrites the earlier
                // one.
                when (val index = this@decodeStructure.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> value = this@decodeStructure.decodeStringElement(descriptor, index)
                    else -> throw UnknownFieldException(index)
                }
            }

            // Example: an empty JSON object yields DECODE_DONE at once, value stays null, and a
            // MissingFieldException naming value is thrown.
            GrokCustomizationPresetId(value ?: throw MissingFieldException("value", descriptor.serialName))
        }
}
