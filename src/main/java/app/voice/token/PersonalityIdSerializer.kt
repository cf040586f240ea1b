/*
 * Writes and reads PersonalityId as a bare string rather than a wrapping object, by passing its
 * single field through an inline-class descriptor.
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
internal object PersonalityIdSerializer : GeneratedSerializer<PersonalityId> {
    /**
     * The serial name is a fixed literal and is not derived from the class's package, so it stays
     * the same if the class moves.
     */
    override val descriptor: SerialDescriptor = InlineClassDescriptor(
        "ai.x.grok.voice.repo.PersonalityId",
        this,
    ).apply {
        // Declares the single wrapped field as required rather than optional.
        addElement("value", false)
    }

    override fun serialize(encoder: Encoder, value: PersonalityId) {
        encoder.encodeInline(descriptor).encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): PersonalityId {
        val value = decoder.decodeInline(descriptor).decodeString()
        return PersonalityId(value = value)
    }

    /**
     * Reports the string serializer for the one element declared on the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())
}
