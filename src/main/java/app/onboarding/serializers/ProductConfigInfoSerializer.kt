/*
 * Maps ProductConfigInfo to a nine-element structure. The first two elements are the strings name
 * and identifier. They are followed by six list fields and one map field, whose serializers come
 * from ProductConfigInfo.childSerializers by position. Only the two strings are marked optional.
 * The seven collection elements are required in the descriptor and are written on every encode.
 * Decoding stores each element as it arrives, sets its bit in a presence mask and passes the mask
 * first to the constructor along with all nine values. Positions 2 to 8 must stay aligned across
 * the descriptor, childSerializers() and the lookups in both methods, because those lookups use
 * the element index directly.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.ProductConfigInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ProductConfigInfoSerializer : GeneratedSerializer<ProductConfigInfo> {
    override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ProductConfigInfo",
        this, 9).apply {
        addElement("name", true)
        addElement("identifier", true)
        // false marks flowConfigs and the six elements after it as required, unlike name and
        // identifier.
        addElement("flowConfigs", false)
        addElement("taskConfigs", false)
        addElement("subtaskConfigs", false)
        addElement("injectionCandidates", false)
        addElement("fatigueGroups", false)
        addElement("supportedPromptFormats", false)
        addElement("flowConfigIds", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Indices 0 and 1 use the built-in String serializer. The others reuse the entries that
        // ProductConfigInfo exposes, so a change to a collection's type there is picked up here.
        return arrayOf(String.serializer(),
            String.serializer(),
            ProductConfigInfo.childSerializers[2].value,
            ProductConfigInfo.childSerializers[3].value,
            ProductConfigInfo.childSerializers[4].value,
            ProductConfigInfo.childSerializers[5].value,
            ProductConfigInfo.childSerializers[6].value,
            ProductConfigInfo.childSerializers[7].value,
            ProductConfigInfo.childSerializers[8].value)
    }

    @Suppress("NULLABLE_TYPE_PARAMETER_AGAINST_NOT_NULL_TYPE_PARAMETER")
    override fun deserialize(decoder: Decoder): ProductConfigInfo {
        val dec = decoder.beginStructure(descriptor)
        var index = 0
        var a0: String? = null
        var a1: String? = null
        // The collection values are held with star-projected types and cast after decoding,
        // because their element types come only from the serializers looked up from
        // ProductConfigInfo.
        var a2: List<*>? = null
        var a3: List<*>? = null
        var a4: List<*>? = null
        var a5: List<*>? = null
        var a6: List<*>? = null
        var a7: Map<*, *>? = null
        var a8: List<*>? = null

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    a0 = dec.decodeStringElement(descriptor, i)
                    index = index or (1 shl i)
                }

                1 -> {
                    a1 = dec.decodeStringElement(descriptor, i)
                    index = index or (1 shl i)
                }

                2 -> {
                    // The lookup uses i instead of a literal 2, so the case label and the
                    // serializer position are always the same number. a2 is passed as the previous
                    // value. The cast throws ClassCastException if that serializer produces
                    // something other than a list.
                    a2 = dec.decodeSerializableElement(descriptor, i, ProductConfigInfo.childSerializers[i].value, a2) as List<*>?
                    index = index or (1 shl i)
                }

                3 -> {
                    a3 = dec.decodeSerializableElement(descriptor, i, ProductConfigInfo.childSerializers[i].value, a3) as List<*>?
                    index = index or (1 shl i)
                }

                4 -> {
                    a4 = dec.decodeSerializableElement(descriptor, i, ProductConfigInfo.childSerializers[i].value, a4) as List<*>?
                    index = index or (1 shl i)
                }

                5 -> {
                    a5 = dec.decodeSerializableElement(descriptor, i, ProductConfigInfo.childSerializers[i].value, a5) as List<*>?
                    index = index or (1 shl i)
                }

                6 -> {
                    a6 = dec.decodeSerializableElement(descriptor, i, ProductConfigInfo.childSerializers[i].value, a6) as List<*>?
                    index = index or (1 shl i)
                }

                7 -> {
                    // Element 7, supportedPromptFormats, is the only map, so its serializer must
                    // decode to a Map or the cast throws.
                    a7 = dec.decodeSerializableElement(descriptor, i, ProductConfigInfo.childSerializers[i].value, a7) as Map<*, *>?
                    index = index or (1 shl i)
                }

                8 -> {
                    // Bit 8 has the value 256. A payload that carries all nine elements sets bits
                    // 0 to 8, giving index 511.
                    a8 = dec.decodeSerializableElement(descriptor, i, ProductConfigInfo.childSerializers[i].value, a8) as List<*>?
                    index = index or (1 shl i)
                }

                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        return ProductConfigInfo(index, a0, a1, a2, a3, a4, a5, a6, a7, a8)
    }

    override fun serialize(encoder: Encoder, value: ProductConfigInfo) {
        val comp = encoder.beginStructure(descriptor)

        // Empty strings are skipped unless defaults are requested. The collections below have no
        // such check.
        if (comp.shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
            comp.encodeStringElement(descriptor, 0, value.name)
        }

        if (comp.shouldEncodeElementDefault(descriptor, 1) || value.identifier != "") {
            comp.encodeStringElement(descriptor, 1, value.identifier)
        }

        // From here on nothing is compared with a default. Each collection is written on every
        // call, even when it is empty.
        comp.encodeSerializableElement(descriptor, 2, ProductConfigInfo.childSerializers[2].value, value.flowConfigs)

        comp.encodeSerializableElement(descriptor, 3, ProductConfigInfo.childSerializers[3].value, value.taskConfigs)

        comp.encodeSerializableElement(descriptor, 4, ProductConfigInfo.childSerializers[4].value, value.subtaskConfigs)

        comp.encodeSerializableElement(descriptor, 5, ProductConfigInfo.childSerializers[5].value, value.injectionCandidates)

        comp.encodeSerializableElement(descriptor, 6, ProductConfigInfo.childSerializers[6].value, value.fatigueGroups)

        comp.encodeSerializableElement(descriptor, 7, ProductConfigInfo.childSerializers[7].value, value.supportedPromptFormats)

        comp.encodeSerializableElement(descriptor, 8, ProductConfigInfo.childSerializers[8].value, value.flowConfigIds)
        comp.endStructure(descriptor)
    }
}
