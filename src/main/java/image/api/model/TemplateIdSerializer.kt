/*
 * Serializes TemplateId as an inline class whose descriptor has one required element named value.
 * Both directions go through encodeInline or decodeInline, so a format sees only the string. The
 * descriptor is built once in init, before serialize or deserialize can use it. The suppression
 * permits the internal kotlinx.serialization types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package image.api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.StringSerializer

object TemplateIdSerializer : GeneratedSerializer<TemplateId> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = _init_descriptor()
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): TemplateId {
        // decodeInline gives the format a chance to treat the value specially. By default it
        // returns the decoder itself, and the raw string is read.
        val inlineDecoder = decoder.decodeInline(descriptor)
        val decodedValue = inlineDecoder.decodeString()
        return TemplateId(decodedValue)
    }

    override fun serialize(encoder: Encoder, value: TemplateId) {
        val inlineEncoder = encoder.encodeInline(descriptor)
        inlineEncoder.encodeString(value.value)
    }

    private fun _init_descriptor(): InlineClassDescriptor {
        val classSerialName = "ai.x.grok.image.api.model.TemplateId"
        // Passing this serializer makes the element descriptor come from childSerializers, which
        // is a single String.
        val serialDesc = InlineClassDescriptor(classSerialName, this)

        val elementName = "value"
        val isOptional = false
        serialDesc.addElement(elementName, isOptional)

        return serialDesc
    }
}
