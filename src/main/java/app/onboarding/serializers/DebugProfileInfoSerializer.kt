/*
 * Maps DebugProfileInfo to a structure of three strings, identifier, name and description, at
 * indices 0 to 2. Decoding loops over element indices until the decoder signals it is done. It
 * keeps each string and ORs that element's bit into a presence mask. It then calls the constructor
 * with the first string, the mask and the other two strings. Encoding leaves out any empty string
 * unless the encoder wants defaults written.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.DebugProfileInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object DebugProfileInfoSerializer : GeneratedSerializer<DebugProfileInfo> {
    override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.DebugProfileInfo",
        this, 3).apply {
        addElement("identifier", true)
        addElement("name", true)
        addElement("description", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(),
            String.serializer(),
            String.serializer())
    }

    override fun deserialize(decoder: Decoder): DebugProfileInfo {
        val dec = decoder.beginStructure(descriptor)
        var index = 0
        // These start as null, so a field missing from the input reaches the constructor as null
        // and its bit in index stays clear.
        var a: String? = null
        var b: String? = null
        var c: String? = null

        loop@ while (true) {
            // An index above 2 has no matching field and stops decoding with
            // UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    a = dec.decodeStringElement(descriptor, i)
                    index = index or (1 shl i)
                }

                1 -> {
                    b = dec.decodeStringElement(descriptor, i)
                    index = index or (1 shl i)
                }

                2 -> {
                    c = dec.decodeStringElement(descriptor, i)
                    // Bit 2 has the value 4. Input that carries only identifier and description
                    // gives index 1 or 4 = 5.
                    index = index or (1 shl i)
                }

                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        return DebugProfileInfo(a, index, b, c)
    }

    override fun serialize(encoder: Encoder, value: DebugProfileInfo) {
        val comp = encoder.beginStructure(descriptor)

        // An empty identifier is not written unless the encoder asks for defaults. The same check
        // applies to name and description below.
        if (comp.shouldEncodeElementDefault(descriptor, 0) || value.identifier != "") {
            comp.encodeStringElement(descriptor, 0, value.identifier)
        }

        if (comp.shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
            comp.encodeStringElement(descriptor, 1, value.name)
        }

        if (comp.shouldEncodeElementDefault(descriptor, 2) || value.description != "") {
            comp.encodeStringElement(descriptor, 2, value.description)
        }
        comp.endStructure(descriptor)
    }
}
