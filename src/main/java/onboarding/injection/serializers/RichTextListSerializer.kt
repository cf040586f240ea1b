/*
 * Converts a RichTextList with a Long id and a String url to and from a two-element structure in
 * which both elements are optional. deserialize collects whichever elements appear and passes a
 * presence bitmask to the constructor. serialize omits values equal to 0 or the empty string
 * unless the encoder requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.RichTextList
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

internal object RichTextListSerializer : GeneratedSerializer<RichTextList> {
    /**
     * Both elements are optional, so an empty input decodes without error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.RichTextList", this, 2).apply {
            addElement("id", true)
            addElement("url", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry order matches the element indices: the Long serializer is for id and the String
        // serializer is for url.
        return arrayOf(LongSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): RichTextList {
        var _id: Long = 0
        // url stays null when the input lacks element 1, even though it is read with a
        // non-nullable string decode.
        var _url: String? = null
        // One bit per element that was present in the input
        var _bitMask: Int = 0
        val decoder = decoder.beginStructure(descriptor)
        var shouldContinue = true
        while (shouldContinue) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    _id = decoder.decodeLongElement(descriptor, 0)
                    // Bits are 1 for id and 2 for url. Input holding only url gives a mask of 2,
                    // with id left at 0.
                    _bitMask = _bitMask or 1
                }
                1 -> {
                    _url = decoder.decodeStringElement(descriptor, 1)
                    _bitMask = _bitMask or 2
                }
                DECODE_DONE -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        return RichTextList(_bitMask, _id, _url)
    }

    override fun serialize(encoder: Encoder, value: RichTextList) {
        val encoder = encoder.beginStructure(descriptor)
        // An id of 0 is skipped unless defaults are forced. Re-decoding that output then yields id
        // 0 with bit 1 clear.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
            encoder.encodeLongElement(descriptor, 0, value.id)
        }
        // A url is written when it is non-empty or when the format asks for default values.
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.url != "") {
            encoder.encodeStringElement(descriptor, 1, value.url)
        }
        encoder.endStructure(descriptor)
    }
}
