// The serializers below use the serialization library's internal descriptor and serializer classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.TweetContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes the TweetContext member of ContentContext as a one-element structure. Its single
 * element, "value", holds the nested TweetContext, which TweetContextSerializer reads and writes.
 */
object ContentTweetContextSerializer : GeneratedSerializer<ContentContext.TweetContext> {
    override val descriptor: SerialDescriptor

    init {
        @Suppress("NAME_SHADOWING")
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ContentContext.TweetContext", this, 1)
        // Marked non-optional, unlike the ClientContext elements, so the descriptor reports
        // "value" as a required element.
        serialDesc.addElement( "value", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TweetContextSerializer
    )

    override fun deserialize(decoder: Decoder): ContentContext.TweetContext {
        val serialDesc = descriptor
        var value: TweetContext? = null
        // Bit 0 is set only if "value" was read. If the input lacks it, the constructor receives
        // mask 0 and a null value.
        var bitMask0 = 0
        val input = decoder.beginStructure(serialDesc)
        loop@ while (true) {
            // Any index other than 0 raises UnknownFieldException.
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                DECODE_DONE -> break@loop
                0 -> {
                    // Decoding is delegated to TweetContextSerializer. If "value" appears twice,
                    // the earlier result is passed back as previousValue and the new result
                    // replaces it.
                    value = input.decodeSerializableElement(serialDesc, index, TweetContextSerializer, value)
                    bitMask0 = bitMask0 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        return ContentContext.TweetContext(bitMask0, value)
    }

    override fun serialize(encoder: Encoder, value: ContentContext.TweetContext) {
        val serialDesc = descriptor
        val plugOutput = encoder.beginStructure(serialDesc)
        // Always written, with no shouldEncodeElementDefault check, whatever the format's
        // settings.
        plugOutput.encodeSerializableElement(serialDesc, 0, TweetContextSerializer, value.tweetContext)
        plugOutput.endStructure(serialDesc)
    }
}
