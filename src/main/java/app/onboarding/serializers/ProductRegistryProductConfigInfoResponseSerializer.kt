/*
 * Serializes ProductRegistryProductConfigInfoResponse as a structure with one required element,
 * productConfigInfoMap. Its serializer is taken from position 0 of the response type's own
 * childSerializers. That same serializer is used by childSerializers(), by decoding and by
 * encoding. Decoding records in a one-bit mask whether the map arrived, and encoding writes the
 * map on every call.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.ProductRegistryProductConfigInfoResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ProductRegistryProductConfigInfoResponseSerializer : GeneratedSerializer<ProductRegistryProductConfigInfoResponse> {
    override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ProductRegistryProductConfigInfoResponse",
        this, 1).apply {
        // false makes the map a required element of the descriptor.
        addElement("productConfigInfoMap", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ProductRegistryProductConfigInfoResponse.childSerializers[0].value)
    }

    @Suppress("NULLABLE_TYPE_PARAMETER_AGAINST_NOT_NULL_TYPE_PARAMETER")
    override fun deserialize(decoder: Decoder): ProductRegistryProductConfigInfoResponse {
        val dec = decoder.beginStructure(descriptor)
        var index = 0
        var a0: Map<*, *>? = null

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    // The result is cast to Map<*, *>?. The map's key and value types are set by
                    // the looked-up serializer, not by this code. a0 is passed as the previous
                    // value.
                    a0 = dec.decodeSerializableElement(descriptor, i, ProductRegistryProductConfigInfoResponse.childSerializers[i].value, a0) as Map<*, *>?
                    index = index or (1 shl i)
                }

                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        // index is 1 when the map was read and 0 when the input ended without it. Both cases reach
        // the constructor.
        return ProductRegistryProductConfigInfoResponse(index, a0)
    }

    override fun serialize(encoder: Encoder, value: ProductRegistryProductConfigInfoResponse) {
        val comp = encoder.beginStructure(descriptor)

        // There is no default check, so the map is encoded even when it is empty.
        comp.encodeSerializableElement(descriptor, 0, ProductRegistryProductConfigInfoResponse.childSerializers[0].value, value.productConfigInfoMap)
        comp.endStructure(descriptor)
    }
}
