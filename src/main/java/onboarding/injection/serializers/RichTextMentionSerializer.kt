/*
 * Converts a RichTextMention, an id and a screenName, to and from a structure with two optional
 * elements. deserialize records each element it sees in a locals-plus-bitmask pair, and the
 * constructor receives both. serialize writes only the non-default values, unless the encoder
 * forces defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.RichTextMention
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object RichTextMentionSerializer : GeneratedSerializer<RichTextMention> {
    /**
     * Because both elements are optional, any subset of "id" and "screenName", including neither,
     * decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.RichTextMention", this, 2).apply {
            addElement("id", true)
            addElement("screenName", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Position 0 is id and position 1 is screenName; keep this array in step with the
        // addElement calls.
        return arrayOf(LongSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): RichTextMention {
        var _id: Long = 0
        // Stays null if screenName is absent, despite the non-nullable read at index 1.
        var _screenName: String? = null
        // One bit per element that was present in the input
        var _bitMask: Int = 0
        val decoder = decoder.beginStructure(descriptor)
        var shouldContinue = true
        while (shouldContinue) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    _id = decoder.decodeLongElement(descriptor, 0)
                    // Bit 1 marks id and bit 2 marks screenName. Input with both present gives 3,
                    // and input with only id gives 1.
                    _bitMask = _bitMask or 1
                }
                1 -> {
                    _screenName = decoder.decodeStringElement(descriptor, 1)
                    _bitMask = _bitMask or 2
                }
                DECODE_DONE -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }
        // This must follow the loop; if it were skipped, the format would never see the structure
        // close.
        decoder.endStructure(descriptor)
        return RichTextMention(_bitMask, _id, _screenName)
    }

    override fun serialize(encoder: Encoder, value: RichTextMention) {
        val encoder = encoder.beginStructure(descriptor)
        // An id of 0 is omitted unless shouldEncodeElementDefault is true, so zero ids disappear
        // from the output of encoders that do not write defaults.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
            encoder.encodeLongElement(descriptor, 0, value.id)
        }
        // An empty screenName is likewise omitted, and a reader of that output gets null with bit
        // 2 clear.
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.screenName != "") {
            encoder.encodeStringElement(descriptor, 1, value.screenName)
        }
        encoder.endStructure(descriptor)
    }
}
