/*
 * Writes and reads VoiceId as a plain string through an inline-class descriptor, so the value
 * class adds no nesting to the encoded form.
 */
package app.voice.token

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

@OptIn(InternalSerializationApi::class)
internal object VoiceIdSerializer : GeneratedSerializer<VoiceId> {
    /**
     * The serial name is a fixed literal, independent of the class's own package.
     */
    override val descriptor: SerialDescriptor = InlineClassDescriptor(
        "ai.x.grok.voice.repo.VoiceId",
        this,
    ).apply {
        addElement("value", false)
    }

    /**
     * Encodes the wrapped string alone, and decoding rebuilds the wrapper from that one string.
     */
    override fun serialize(encoder: Encoder, value: VoiceId) {
        encoder.encodeInline(descriptor).encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): VoiceId {
        val value = decoder.decodeInline(descriptor).decodeString()
        return VoiceId(value = value)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())
}
