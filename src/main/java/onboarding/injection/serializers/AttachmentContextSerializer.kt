/*
 * Converts AttachmentContext values to and from any kotlinx.serialization format as a two-element
 * structure: an optional string attachToEntryId at index 0 and a required attachmentPosition at
 * index 1. The descriptor fixes those indices, and childSerializers, deserialize and serialize
 * must all follow the same order. Decoding takes the elements in whatever order the format yields
 * them and records each one in a bit mask, which goes to the constructor with the values. Encoding
 * writes index 0 only when needed and writes index 1 every time.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.AttachmentContext
import com.x.thrift.onboarding.injections.thriftjava.AttachmentPosition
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
object AttachmentContextSerializer : GeneratedSerializer<AttachmentContext> {
    /**
     * The second argument of addElement marks the element optional, and the count of 2 must equal
     * the number of elements added.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.AttachmentContext", this, 2).apply {
        addElement("attachToEntryId", true)
        addElement("attachmentPosition", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), AttachmentContext.childSerializers[1].value)
    override fun deserialize(decoder: Decoder): AttachmentContext {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var attachToEntryId: String? = null
        var position: AttachmentPosition? = null
        // Bit i is set once element i is read, so a payload carrying both elements gives 1 or 2 =
        // 3, and one with only attachmentPosition gives 2.
        var seen: Int = 0
    loop@ while (true) {
        // A result of -1 means the format has no more elements; any index above 1 is rejected with
        // UnknownFieldException.
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
            -1 -> break@loop
            0 -> {
                attachToEntryId = composite.decodeStringElement(descriptor, 0)
                seen = seen or 1
            }
            1 -> {
                // The position decoded so far is passed as the previous value, so a repeated
                // element is handed the earlier result.
                position = composite.decodeSerializableElement(descriptor, 1, AttachmentContext.childSerializers[1].value as KSerializer<AttachmentPosition>, position)
                seen = seen or 2
            }
            else -> throw UnknownFieldException(index)
        }
        continue@loop
    }
        composite.endStructure(descriptor)
        return AttachmentContext(seen, attachToEntryId, position)
    }

    override fun serialize(encoder: Encoder, value: AttachmentContext) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        val attachToEntryId = value.attachToEntryId
        // attachToEntryId is left out when it equals the empty string, unless the format asks for
        // defaults to be encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || attachToEntryId != "") {
            composite.encodeStringElement(descriptor, 0, attachToEntryId)
        }
        val position = value.attachmentPosition
        // attachmentPosition is required, so it is written with no default check.
        composite.encodeSerializableElement(descriptor, 1, AttachmentContext.childSerializers[1].value as KSerializer<AttachmentPosition>, position)
        composite.endStructure(descriptor)
    }
}
