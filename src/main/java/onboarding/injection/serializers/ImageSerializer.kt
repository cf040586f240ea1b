// The plugin-generated serializer support classes are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.Image
import com.x.thrift.onboarding.injections.thriftjava.ImageAnimationType
import com.x.thrift.onboarding.injections.thriftjava.ImageDisplayType
import com.x.thrift.onboarding.injections.thriftjava.ImageVariant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes and deserializes Image as a structure of three elements. The order of the elements in
 * the descriptor sets the index that every encode and decode call uses, and it also sets which bit
 * of the mask each element owns. Element 0 is delegated to ImageVariantSerializer. The two
 * enum-typed elements reuse the serializers from Image.childSerializers.
 */
@OptIn(InternalSerializationApi::class)
object ImageSerializer : GeneratedSerializer<Image> {
    // 1. Define the Descriptor (Schema)
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(Image::class.java.name, this, 3).apply {
            // The second argument marks the element as optional. Here image and imageDisplayType
            // are required, and only imageAnimationType (index 2) may be left out of the output.
            addElement("image", false)
            addElement("imageDisplayType", false)
            addElement("imageAnimationType", true)
        }

    // 2. Child Serializers
    override fun childSerializers(): Array<KSerializer<*>> {
        // The descriptor is built with this object as its generated serializer and reads element
        // types from this array by position. So the array must list the elements in the same order
        // as the addElement calls, and element 2 must be nullable to match its nullable property.
        val originalSerializers = Image.childSerializers
        return arrayOf(
            ImageVariantSerializer,
            originalSerializers[1].value, // ImageDisplayType
            (originalSerializers[2].value as KSerializer<ImageAnimationType>).nullable // ImageAnimationType (Nullable)
        )
    }

    // 3. Deserialize
    override fun deserialize(decoder: Decoder): Image {
        val dec = decoder.beginStructure(descriptor)
        val originalSerializers = Image.childSerializers

        // Each local stays null until its element is read. An element missing from the input is
        // therefore passed to the constructor as null.
        var image: ImageVariant? = null
        var imageDisplayType: ImageDisplayType? = null
        var imageAnimationType: ImageAnimationType? = null

        // Bit mask of the elements read, passed to the constructor
        var seen = 0
        var done = false
        while (!done) {
            // The loop ends when decodeElementIndex returns -1. Any other index outside 0..2,
            // including the library's code for an unknown name, reaches the else branch and
            // throws.
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = true
                0 -> {
                    // The value read so far is passed as the previous value, so a format may merge
                    // or replace it if the element appears twice. The mask bit is set either way.
                    image = dec.decodeSerializableElement(descriptor, 0, ImageVariantSerializer, image)
                    seen = seen or 1
                }
                1 -> {
                    imageDisplayType = dec.decodeSerializableElement(descriptor, 1, originalSerializers[1].value as KSerializer<ImageDisplayType>, imageDisplayType)
                    seen = seen or 2
                }
                2 -> {
                    // The cast is unchecked. It relies on entry 2 of Image.childSerializers being
                    // the ImageAnimationType serializer. A null read from the input is stored as
                    // is.
                    imageAnimationType = dec.decodeNullableSerializableElement(descriptor, 2, originalSerializers[2].value as KSerializer<ImageAnimationType>, imageAnimationType)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)

        // The mask goes first, with bit i set for element i. For example, input with only image
        // and imageAnimationType gives seen = 1 or 4 = 5, which leaves bit 2 for imageDisplayType
        // clear.
        return Image(seen, image, imageDisplayType, imageAnimationType)
    }

    // 4. Serialize
    override fun serialize(encoder: Encoder, value: Image) {
        val enc = encoder.beginStructure(descriptor)
        val originalSerializers = Image.childSerializers

        // Index 0: image
        enc.encodeSerializableElement(descriptor, 0, ImageVariantSerializer, value.image)

        // Index 1: imageDisplayType
        enc.encodeSerializableElement(descriptor, 1, originalSerializers[1].value as KSerializer<ImageDisplayType>, value.imageDisplayType)

        // Index 2: imageAnimationType (Optional / Nullable)
        val imageAnimationTypeValue = value.imageAnimationType
        // Encode if value is not null OR if the encoder is configured to encode defaults
        if (enc.shouldEncodeElementDefault(descriptor, 2) || imageAnimationTypeValue != null) {
            // Suppose the value is null and the encoder does not ask for defaults. Element 2 is
            // then left out entirely, and a later decode keeps its local at null with bit 4 clear.
            enc.encodeNullableSerializableElement(descriptor, 2, originalSerializers[2].value as KSerializer<ImageAnimationType>, imageAnimationTypeValue)
        }

        // endStructure closes the structure opened by beginStructure and must come after every
        // element write.
        enc.endStructure(descriptor)
    }
}
