// The serializers below use the serialization library's internal descriptor and serializer classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.ContextualFollowPromptContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes the ContextualFollowPromptContext member of ContentContext as a structure with one
 * required element, "value". That element holds the nested ContextualFollowPromptContext, encoded
 * and decoded by ContextualFollowPromptContextSerializer.
 */
object ContextualFollowPromptSerializer : GeneratedSerializer<ContentContext.ContextualFollowPromptContext> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ContentContext.ContextualFollowPromptContext", this, 1)
        // Not optional, so formats see "value" as a required element at index 0.
        serialDesc.addElement( "value", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContextualFollowPromptContextSerializer
    )

    override fun deserialize(decoder: Decoder): ContentContext.ContextualFollowPromptContext {
        val serialDesc = descriptor
        var value: ContextualFollowPromptContext? = null
        // Only bit 0 is used. It stays 0 when "value" never appears, and the constructor then
        // receives mask 0 with a null value.
        var bitMask0 = 0
        val input = decoder.beginStructure(serialDesc)
        loop@ while (true) {
            // Indices other than 0 raise UnknownFieldException, so unexpected elements stop
            // decoding instead of being skipped.
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Delegates to ContextualFollowPromptContextSerializer. If "value" repeats,
                    // the earlier result is passed as previousValue and the latest result is kept.
                    value = input.decodeSerializableElement(serialDesc, index, ContextualFollowPromptContextSerializer, value)
                    bitMask0 = bitMask0 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        return ContentContext.ContextualFollowPromptContext(bitMask0, value)
    }

    override fun serialize(encoder: Encoder, value: ContentContext.ContextualFollowPromptContext) {
        val serialDesc = descriptor
        val plugOutput = encoder.beginStructure(serialDesc)
        // Written on every call, whatever the format's default settings.
        plugOutput.encodeSerializableElement(serialDesc, 0, ContextualFollowPromptContextSerializer, value.contextualFollowPromptContext)
        plugOutput.endStructure(serialDesc)
    }
}
