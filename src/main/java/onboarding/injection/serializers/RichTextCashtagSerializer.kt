/*
 * Converts RichTextCashtag to and from a structure with one optional string element, text, at
 * index 0. Decoding reads it when present and records that fact in a bit mask handed to the
 * constructor. Encoding may leave it out entirely, which produces an empty structure.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.RichTextCashtag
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
object RichTextCashtagSerializer : GeneratedSerializer<RichTextCashtag> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.RichTextCashtag", this, 1).apply {
        // true marks text as optional, so a payload may omit it.
        addElement("text", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
    override fun deserialize(decoder: Decoder): RichTextCashtag {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var text: String? = null
        // Stays 0 when text is absent and becomes 1 once it is read.
        var seen: Int = 0
    loop@ while (true) {
        // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
            -1 -> break@loop
            0 -> {
                text = composite.decodeStringElement(descriptor, 0)
                seen = seen or 1
            }
            else -> throw UnknownFieldException(index)
        }
        continue@loop
    }
        composite.endStructure(descriptor)
        return RichTextCashtag(seen, text)
    }

    override fun serialize(encoder: Encoder, value: RichTextCashtag) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        val text = value.text
        // An empty text is skipped unless the format asks for defaults, so a cashtag with empty
        // text serializes with no elements.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || text != "") {
            composite.encodeStringElement(descriptor, 0, text)
        }
        composite.endStructure(descriptor)
    }
}
