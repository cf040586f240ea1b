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
 * Serializes InlineStringId as a bare string under the serial name ending in JobId, so the name
 * the format sees differs from the Kotlin type name.
 */
@OptIn(InternalSerializationApi::class)
public object JobIdSerializer : GeneratedSerializer<InlineStringId> {
    /**
     * Single non-optional element "value" describes the wrapped string, matching the one child
     * serializer below.
     */
    override val descriptor: SerialDescriptor = InlineClassDescriptor("ai.x.grok.image.api.model.JobId", this).apply {
        addElement("value", false)
    }

    override fun serialize(encoder: Encoder, value: InlineStringId) {
        // Only the string is written through the inline encoder, so InlineStringId("j1") appears
        // as "j1".
        encoder.encodeInline(descriptor).encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): InlineStringId {
        // Reads one string from the inline decoder and wraps it; a non-string value fails in
        // decodeString.
        return InlineStringId(decoder.decodeInline(descriptor).decodeString())
    }

    /**
     * Must stay in step with the descriptor's single element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
        )
    }
}
