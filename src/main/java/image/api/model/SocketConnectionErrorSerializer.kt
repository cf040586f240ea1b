/*
 * Encodes SocketConnectionStateError as a one-element structure holding its message, under a
 * serial name ending in SocketConnectionState.Error. Decoding loops over the element indices the
 * format reports and throws on an unknown index. It then throws a missing-field error if message
 * never appeared.
 */
package image.api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object SocketConnectionErrorSerializer : GeneratedSerializer<SocketConnectionStateError> {
    /**
     * Declares one non-optional element, "message", at index 0, the index that serialize and
     * deserialize use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ai.x.grok.image.api.model.SocketConnectionState.Error", this, 1).apply {
        addElement("message", false)
    }

    override fun serialize(encoder: Encoder, value: SocketConnectionStateError): Unit = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.message)
    }

    override fun deserialize(decoder: Decoder): SocketConnectionStateError = decoder.decodeStructure(descriptor) {
        // Bit 0x1 records that message was read.
        var seen = 0
        var message: String? = null

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    message = decodeStringElement(descriptor, 0)
                    // With only one element, assigning 0x1 gives the same mask as or-ing it in.
                    seen = 0x1
                }

                // DECODE_DONE marks the end of the structure's elements.
                CompositeDecoder.DECODE_DONE -> {
                    break
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // An input without message, such as an empty object, reaches here with seen = 0 and fails
        // naming message.
        if ((seen and 0x1) != 0x1) {
            throwMissingFieldException(seen, 0x1, descriptor)
        }

        // message is set whenever bit 0x1 is, so requireNotNull only narrows the type here.
        SocketConnectionStateError(
            message = requireNotNull(message),
        )
    }

    /**
     * Matches element 0 as a plain String.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
        )
    }
}
