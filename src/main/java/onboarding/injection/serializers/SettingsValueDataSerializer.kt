/*
 * Converts SettingsValueData to and from a structure of three optional, nullable nested elements:
 * separator, button and staticText. Each element has its own serializer, which is listed in
 * childSerializers and called again from the decode branch and the encode call for the same index.
 * deserialize records which indices appeared in a bit mask (1, 2, 4) and gives it to the
 * constructor together with the three values. serialize leaves out null elements unless the format
 * asks for defaults.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import com.x.thrift.onboarding.injections.thriftjava.SettingsSeparator
import com.x.thrift.onboarding.injections.thriftjava.SettingsValueData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SettingsValueDataSerializer : GeneratedSerializer<SettingsValueData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.SettingsValueData", this, 3).apply {
            // All three elements are optional, so any of them may be absent from the input without
            // an error.
            addElement("separator", true)
            addElement("button", true)
            addElement("staticText", true)
        }

    /**
     * The positions in this array match the element indices 0, 1 and 2 declared in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            SettingsSeparatorSerializer.nullable,
            ButtonActionSerializer.nullable,
            SettingsStaticTextSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): SettingsValueData {
        val dec = decoder.beginStructure(descriptor)
        var value0: SettingsSeparator? = null
        var value1: ButtonAction? = null
        // The full name is written out because SettingsStaticText is not imported here.
        var value2: com.x.thrift.onboarding.injections.thriftjava.SettingsStaticText? = null
        // bit mask of the elements that were read
        var seen = 0
        // Example: input holding only a button reaches branch 1 once, giving seen = 2, with value0
        // and value2 still null.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    value0 =
                        dec.decodeNullableSerializableElement(descriptor, i, SettingsSeparatorSerializer, value0)
                    seen = seen or 1
                }
                1 -> {
                    value1 =
                        dec.decodeNullableSerializableElement(descriptor, i, ButtonActionSerializer, value1)
                    seen = seen or 2
                }
                2 -> {
                    value2 =
                        dec.decodeNullableSerializableElement(descriptor, i, SettingsStaticTextSerializer, value2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Elements that are absent from the input arrive here as null with their bits clear.
        return SettingsValueData(seen, value0, value1, value2)
    }

    override fun serialize(encoder: Encoder, value: SettingsValueData) {
        val enc = encoder.beginStructure(descriptor)
        // Each nested element is written only when it is non-null or when the format wants default
        // values encoded.
        if (enc.shouldEncodeElementDefault(descriptor, 0) ||
            value.separator != null) enc.encodeNullableSerializableElement(descriptor, 0,
            SettingsSeparatorSerializer, value.separator)
        if (enc.shouldEncodeElementDefault(descriptor, 1) ||
            value.button != null) enc.encodeNullableSerializableElement(descriptor, 1,
            ButtonActionSerializer, value.button)
        if (enc.shouldEncodeElementDefault(descriptor, 2) ||
            value.staticText != null) enc.encodeNullableSerializableElement(descriptor, 2, SettingsStaticTextSerializer, value.staticText)
        enc.endStructure(descriptor)
    }
}
