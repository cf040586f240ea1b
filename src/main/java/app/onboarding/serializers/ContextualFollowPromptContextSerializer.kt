/*
 * Converts ContextualFollowPromptContext to and from kotlinx.serialization formats as a
 * two-element structure of longs, with tweetId at index 0 and authorId at index 1. deserialize
 * reads elements in whatever order the decoder reports them. It records which ones arrived in a
 * bit mask and hands the values and the mask to the constructor. serialize writes each long only
 * when it is non-zero or when the encoder asks for defaults. The element order in the descriptor
 * must match the index cases in both methods.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.ContextualFollowPromptContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ContextualFollowPromptContextSerializer : GeneratedSerializer<ContextualFollowPromptContext> {
    override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ContextualFollowPromptContext",
        this, 2).apply {
        // Both elements are registered as optional, so the input may leave out either one.
        addElement("tweetId", true)
        addElement("authorId", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer(),
            Long.serializer())
    }

    override fun deserialize(decoder: Decoder): ContextualFollowPromptContext {
        val dec = decoder.beginStructure(descriptor)
        var index = 0
        var a = 0L
        var b = 0L

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    a = dec.decodeLongElement(descriptor, i)
                    // Sets bit i of the mask. tweetId alone gives 1, authorId alone gives 2, and
                    // both give 3. A value that is never read stays 0L.
                    index = index or (1 shl i)
                }

                1 -> {
                    b = dec.decodeLongElement(descriptor, i)
                    index = index or (1 shl i)
                }

                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        return ContextualFollowPromptContext(a, index, b)
    }

    override fun serialize(encoder: Encoder, value: ContextualFollowPromptContext) {
        val comp = encoder.beginStructure(descriptor)

        // A tweetId of 0L is skipped unless the encoder's settings ask for default values to be
        // written.
        if (comp.shouldEncodeElementDefault(descriptor, 0) || value.tweetId != 0L) {
            comp.encodeLongElement(descriptor, 0, value.tweetId)
        }

        if (comp.shouldEncodeElementDefault(descriptor, 1) || value.authorId != 0L) {
            comp.encodeLongElement(descriptor, 1, value.authorId)
        }
        comp.endStructure(descriptor)
    }
}
