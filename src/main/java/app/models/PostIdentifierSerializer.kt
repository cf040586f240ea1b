/*
 * Converts PostIdentifier to and from a structure with one required Long element, using
 * kotlinx.serialization's composite encoder and decoder. deserialize accepts elements in whatever
 * order the decoder reports them and records each one seen in a bit map. After endStructure it
 * throws MissingFieldException if value never appeared, and serialize writes that single element.
 */
package app.models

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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object PostIdentifierSerializer : GeneratedSerializer<PostIdentifier> {

    /**
     * The serial name is fixed here and differs from the Kotlin package; formats that record class
     * names use this string.
     */
    public override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.x.models.PostIdentifier"
    ) {
        element<Long>("value")
    }

    /**
     * Order matches the descriptor: index 0 is the Long serializer for value.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer()
    )

    public override fun deserialize(decoder: Decoder): PostIdentifier {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)

        // Zero is only a placeholder; it is never returned, because the bit check below throws
        // when value was not decoded.
        var `value`: Long = 0

        var hasOthersBitMap: Int = 0

        var flag: Boolean = true

        // flag never changes, so the loop ends only on DECODE_DONE or an exception.
        while (flag) {
            val index: Int = composite.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                break
            }

            // Any index other than 0 throws UnknownFieldException.
            when (index) {
                0 -> {
                    `value` = composite.decodeLongElement(descriptor, 0)
                    hasOthersBitMap = (hasOthersBitMap or 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the required-field check, so a missing value is reported
        // only after the decoder is finished.
        composite.endStructure(descriptor)

        // "value" is required
        if ((hasOthersBitMap and 1) != 1) {
            throw MissingFieldException("value", descriptor.serialName)
        }

        return PostIdentifier(`value` = `value`)
    }

    public override fun serialize(encoder: Encoder, `value`: PostIdentifier) {
        val descriptor: SerialDescriptor = descriptor

        val composite: CompositeEncoder = encoder.beginStructure(descriptor)

        // The field is written at element index 0, the same index deserialize expects.
        composite.encodeLongElement(descriptor, 0, `value`.`value`)

        composite.endStructure(descriptor)
    }
}
