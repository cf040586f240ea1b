/*
 * Serializes NameEntryProps as four optional, nullable strings: username, title, subtitle and
 * hint. Each child serializer is the nullable String serializer, which matches the nullable decode
 * and encode calls in the two methods. deserialize collects whichever elements the decoder reports
 * and tracks them in a bit mask, which it passes to the constructor as the first argument.
 * serialize leaves out a field whose value is null unless the encoder asks for defaults.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.NameEntryProps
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

public object NameEntryPropsSerializer : GeneratedSerializer<NameEntryProps> {
    override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.NameEntryProps",
        this, 4).apply {
        addElement("username", true)
        addElement("title", true)
        addElement("subtitle", true)
        addElement("hint", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Positions 0 to 3 here match the descriptor indices of username, title, subtitle and
        // hint.
        return arrayOf(String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): NameEntryProps {
        val dec = decoder.beginStructure(descriptor)
        var index = 0
        var a: String? = null
        var b: String? = null
        var c: String? = null
        var d: String? = null

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    // The nullable decode accepts an explicit null in the input. The current value
                    // of a is passed as the previous value, and it is null on the first read.
                    a = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), a)
                    // The bit records presence, not whether the value is non-null. An explicit
                    // null for username still sets bit 0, so index becomes 1 while a stays null.
                    index = index or (1 shl i)
                }

                1 -> {
                    b = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), b)
                    index = index or (1 shl i)
                }

                2 -> {
                    c = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), c)
                    index = index or (1 shl i)
                }

                3 -> {
                    d = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), d)
                    index = index or (1 shl i)
                }

                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        // The mask is the first argument for this type. With only title and hint present it is 2
        // or 8 = 10.
        return NameEntryProps(index, a, b, c, d)
    }

    override fun serialize(encoder: Encoder, value: NameEntryProps) {
        val comp = encoder.beginStructure(descriptor)

        // When defaults are forced, a null username is written as an explicit null through the
        // nullable encoder.
        if (comp.shouldEncodeElementDefault(descriptor, 0) || value.username != null) {
            comp.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.username)
        }

        if (comp.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            comp.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
        }

        if (comp.shouldEncodeElementDefault(descriptor, 2) || value.subtitle != null) {
            comp.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.subtitle)
        }

        if (comp.shouldEncodeElementDefault(descriptor, 3) || value.hint != null) {
            comp.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.hint)
        }
        comp.endStructure(descriptor)
    }
}
