/*
 * Converts TilesCarouselHeader to and from a structure with one optional string element whose
 * serial name is header_, taken from and written to the header_ property. Decoding collects the
 * element into a local and into a bit mask passed to the constructor. Encoding drops the element
 * when it is empty unless defaults are requested.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.TilesCarouselHeader
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TilesCarouselHeaderSerializer : GeneratedSerializer<TilesCarouselHeader> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TilesCarouselHeader", this, 1).apply {
        // The serial name keeps the trailing underscore, so formats that write element names will
        // use header_ as the key.
        addElement("header_", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
    override fun deserialize(decoder: Decoder): TilesCarouselHeader {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var header: String? = null
        // Set to 1 once header_ is read, and left at 0 when it is absent.
        var seen: Int = 0
    loop@ while (true) {
        // -1 ends decoding, and any index above 0 throws UnknownFieldException.
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
            -1 -> break@loop
            0 -> {
                header = composite.decodeStringElement(descriptor, 0)
                seen = seen or 1
            }
            else -> throw UnknownFieldException(index)
        }
        continue@loop
    }
        composite.endStructure(descriptor)
        return TilesCarouselHeader(seen, header)
    }

    override fun serialize(encoder: Encoder, value: TilesCarouselHeader) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        val header = value.header_
        // An empty header_ is written only when the format asks for defaults to be encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || header != "") {
            composite.encodeStringElement(descriptor, 0, header)
        }
        composite.endStructure(descriptor)
    }
}
