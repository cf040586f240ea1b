/*
 * Converts SettingsValue to and from a structure with a required valueType element at index 0 and
 * an optional, nullable valueData element at index 1. The serializer for valueType is not named
 * here: it is read from SettingsValue.childSerializers[0] and cast each time it is needed, while
 * SettingsValueDataSerializer handles valueData. Decoding collects both values and a presence mask
 * (bits 1 and 2) for the constructor. Encoding writes valueType every time and writes valueData
 * only when needed.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.SettingsValue
import com.x.thrift.onboarding.injections.thriftjava.SettingsValueType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SettingsValueSerializer : GeneratedSerializer<SettingsValue> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.SettingsValue", this, 2).apply {
            // valueType is declared required, and it is the only element that serialize writes
            // without any check.
            addElement("valueType", false)
            addElement("valueData", true)
        }

    /**
     * childSerializers, deserialize and serialize all take the same childSerializers[0] entry, so
     * all three stay on one serializer for valueType. The casts to KSerializer are unchecked.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            SettingsValue.childSerializers[0].value as KSerializer<SettingsValueType?>,
            SettingsValueDataSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): SettingsValue {
        val dec = decoder.beginStructure(descriptor)
        var value0: com.x.thrift.onboarding.injections.thriftjava.SettingsValueType? = null
        var value1: com.x.thrift.onboarding.injections.thriftjava.SettingsValueData? = null
        // bit mask of the elements that were read
        var seen = 0
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    value0 =
                        dec.decodeSerializableElement(descriptor, i, SettingsValue.childSerializers[0].value as KSerializer<SettingsValueType?>, value0)
                    seen = seen or 1
                }
                1 -> {
                    value1 =
                        dec.decodeNullableSerializableElement(descriptor, i,
                            SettingsValueDataSerializer, value1)
                    // Example: input with only valueType ends with seen = 1 and value1 null; input
                    // with both elements ends with seen = 3.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return SettingsValue(seen, value0, value1)
    }

    override fun serialize(encoder: Encoder, value: SettingsValue) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0,
            SettingsValue.childSerializers[0].value as KSerializer<SettingsValueType?>, value.valueType)
        // valueData is skipped when it is null, unless the format asks for default values to be
        // encoded.
        if (enc.shouldEncodeElementDefault(descriptor, 1) ||
            value.valueData != null) enc.encodeNullableSerializableElement(descriptor, 1, SettingsValueDataSerializer, value.valueData)
        enc.endStructure(descriptor)
    }
}
