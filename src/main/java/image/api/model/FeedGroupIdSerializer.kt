// InlineClassDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package image.api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

/**
 * Serializes FeedGroupId as its bare string, so FeedGroupId("g1") appears in JSON as "g1" rather
 * than as an object with a value key.
 */
@OptIn(InternalSerializationApi::class)
public object FeedGroupIdSerializer : GeneratedSerializer<FeedGroupId> {
    /**
     * Formats identify the type by this serial name, not by the Kotlin package; the one element,
     * "value", is non-optional.
     */
    override val descriptor: SerialDescriptor = InlineClassDescriptor("ai.x.grok.image.api.model.FeedGroupId", this).apply {
        addElement("value", false)
    }

    override fun serialize(encoder: Encoder, value: FeedGroupId) {
        // encodeInline returns an encoder for the wrapped value alone, so only the string is
        // written.
        encoder.encodeInline(descriptor).encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): FeedGroupId {
        return FeedGroupId(decoder.decodeInline(descriptor).decodeString())
    }

    /**
     * Lists String.serializer() for element 0, matching the single descriptor element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
        )
    }
}
