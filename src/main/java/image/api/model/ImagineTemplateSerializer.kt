/*
 * Converts ImagineTemplate to and from a six-element structure. serialize writes the elements in
 * index order. deserialize accepts them in any order the format yields and sets one bit per
 * element seen in a mask. It then throws if any element is absent, the nullable ones included. The
 * descriptor indices, the encode and decode index arguments and the childSerializers order must
 * all stay aligned, because each refers to elements only by position.
 */
package image.api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object ImagineTemplateSerializer : GeneratedSerializer<ImagineTemplate> {
    /**
     * Elements are added in constructor order, so index 0 is id and index 5 is imagePreviewUrl.
     * The false flag marks every element as non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ai.x.grok.image.api.model.ImagineTemplate", this, 6).apply {
        addElement("id", false)
        addElement("title", false)
        addElement("prompt", false)
        addElement("mode", false)
        addElement("videoPreviewUrl", false)
        addElement("imagePreviewUrl", false)
    }

    override fun serialize(encoder: Encoder, value: ImagineTemplate): Unit = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, TemplateId.serializer(), value.id)
        encodeStringElement(descriptor, 1, value.title)
        encodeStringElement(descriptor, 2, value.prompt)
        // mode goes through the nullable path, so a null value is left to the format's null
        // encoding rather than failing as a string.
        encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.mode)
        encodeStringElement(descriptor, 4, value.videoPreviewUrl)
        encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.imagePreviewUrl)
    }

    override fun deserialize(decoder: Decoder): ImagineTemplate = decoder.decodeStructure(descriptor) {
        // Bit n is set once element n is decoded: 0x1 for id through 0x20 for imagePreviewUrl, so
        // all six give 0x3f.
        var seen = 0
        var id: TemplateId? = null
        var title: String? = null
        var prompt: String? = null
        var mode: String? = null
        var videoPreviewUrl: String? = null
        var imagePreviewUrl: String? = null

        while (true) {
            // decodeElementIndex returns indices in input order and DECODE_DONE at the end of the
            // structure. Any other index becomes an UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    // The previous id is passed as the old value, so a repeated id key is decoded
                    // again and the later value replaces the earlier one.
                    id = decodeSerializableElement(descriptor, 0, TemplateId.serializer(), id)
                    seen = seen or 0x1
                }

                1 -> {
                    title = decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }

                2 -> {
                    prompt = decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }

                3 -> {
                    // A null in the input still sets bit 0x8, so an explicit null counts as
                    // present while an absent key does not.
                    mode = decodeNullableSerializableElement(descriptor, 3, String.serializer(), mode)
                    seen = seen or 0x8
                }

                4 -> {
                    videoPreviewUrl = decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }

                5 -> {
                    imagePreviewUrl = decodeNullableSerializableElement(descriptor, 5, String.serializer(), imagePreviewUrl)
                    seen = seen or 0x20
                }

                CompositeDecoder.DECODE_DONE -> {
                    break
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Every element is required, the nullable ones included.
        if ((seen and 0x3f) != 0x3f) {
            // Reports the elements whose bits are clear. For example, seen = 0x37 lacks 0x8, so
            // mode is named as missing.
            throwMissingFieldException(seen, 0x3f, descriptor)
        }

        // Past the mask check, every non-null property has been assigned, so requireNotNull only
        // narrows the type. mode and imagePreviewUrl keep whatever the input gave, null included.
        ImagineTemplate(
            id = requireNotNull(id),
            title = requireNotNull(title),
            prompt = requireNotNull(prompt),
            mode = mode,
            videoPreviewUrl = requireNotNull(videoPreviewUrl),
            imagePreviewUrl = imagePreviewUrl,
        )
    }

    /**
     * Listed in descriptor index order, with nullable wrappers at 3 and 5 to match the
     * optional-value properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            TemplateId.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
        )
    }
}
