// The plugin-generated serializer support classes are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ImageVariant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes and deserializes ImageVariant as three optional primitive elements: url, width and
 * height. Any element may be missing on input and is filled with a local default. On output, an
 * element is written only when it differs from that default or when the encoder asks for defaults.
 */
@OptIn(InternalSerializationApi::class)
object ImageVariantSerializer : GeneratedSerializer<ImageVariant> {
    // 1. Define the Descriptor (The Schema)
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(ImageVariant::class.java.name, this, 3).apply {
            // All three elements are marked optional, so input such as an empty object decodes
            // without error and gives a mask of 0.
            addElement("url", true)
            addElement("width", true)
            addElement("height", true)
        }

    // 2. Child Serializers (Primitives only)
    override fun childSerializers(): Array<KSerializer<*>> {
        // The array order (String, Int, Int) must match the addElement order, because the
        // descriptor reads element types from this array by position.
        return arrayOf(StringSerializer, IntSerializer, IntSerializer)
    }

    // 3. Deserialize Function
    override fun deserialize(decoder: Decoder): ImageVariant {
        val dec = decoder.beginStructure(descriptor)

        // Initialize local vars
        var url: String? = null
        // These zeros are what the constructor receives for width and height when those elements
        // are absent. The url local, by contrast, stays null.
        var width: Int = 0
        var height: Int = 0

        // Bit mask of the elements read, passed to the constructor
        var seen = 0
        var done = false
        while (!done) {
            // The loop ends at -1. Indexes 0 to 2 are read as primitives, and anything else throws
            // UnknownFieldException.
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = true
                0 -> {
                    // Reading url again overwrites the earlier value, and the mask bit simply
                    // stays set.
                    url = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    width = dec.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    height = dec.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)

        // Unlike the other serializers here, the mask is the second argument, after url. For
        // example, input with only url and height gives seen = 1 or 4 = 5.
        return ImageVariant(url, seen, width, height)
    }

    // 4. Serialize Function
    override fun serialize(encoder: Encoder, value: ImageVariant) {
        // Each element is compared with a fixed default: the empty string for url and 0 for width
        // and height.
        val enc = encoder.beginStructure(descriptor)

        // Index 0: url (defaults to "")
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.url != "") {
            // A url equal to "" is skipped unless the encoder asks for defaults, so a round trip
            // of such a value depends on the format's settings.
            enc.encodeStringElement(descriptor, 0, value.url)
        }

        // Index 1: width (defaults to 0)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.width != 0) {
            // For example, width = 0 with defaults off writes nothing for index 1, while width =
            // 640 is always written.
            enc.encodeIntElement(descriptor, 1, value.width)
        }

        // Index 2: height (defaults to 0)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.height != 0) {
            enc.encodeIntElement(descriptor, 2, value.height)
        }

        // endStructure must follow the last conditional write, whether or not any element was
        // written.
        enc.endStructure(descriptor)
    }
}
