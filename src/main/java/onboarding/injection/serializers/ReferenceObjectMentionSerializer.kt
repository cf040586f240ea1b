// Built like a plugin-generated serializer, so it uses kotlinx.serialization internals.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject
import com.x.thrift.onboarding.injections.thriftjava.RichTextMention
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

/**
 * Converts ReferenceObject.Mention to and from kotlinx.serialization formats as a one-element
 * structure that wraps a RichTextMention. RichTextMentionSerializer handles the wrapped value in
 * both directions. deserialize collects the element and a one-bit presence mask and hands both to
 * the Mention constructor. serialize always writes the element.
 */
object ReferenceObjectMentionSerializer : GeneratedSerializer<ReferenceObject.Mention> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Mention", this, 1).apply {
            // The element's serial name is "value", not the Kotlin property name mention, so
            // formats that key by name read and write it under "value".
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RichTextMentionSerializer
    )

    override fun deserialize(decoder: Decoder): ReferenceObject.Mention {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Ends as 1 when the element was read. If the input held no element it stays 0, mention
        // stays null, and both still go to the constructor.
        var fieldPresentFlags = 0
        var mention: RichTextMention? = null

        loop@ while (true) {
            when (val i = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    mention = composite.decodeSerializableElement(
                        desc,
                        0,
                        RichTextMentionSerializer,
                        mention
                    )
                    fieldPresentFlags = fieldPresentFlags or 0b1
                }
                else -> throw UnknownFieldException(i)
            }
        }

        composite.endStructure(desc)

        return ReferenceObject.Mention(
            fieldPresentFlags,
            mention
        )
    }

    override fun serialize(encoder: Encoder, value: ReferenceObject.Mention) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Written without a condition because the element is required; there is no
        // shouldEncodeElementDefault check here, unlike the check used for optional elements.
        output.encodeSerializableElement(
            desc,
            0,
            RichTextMentionSerializer,
            value.mention
        )
        output.endStructure(desc)
    }
}
