/*
 * Converts TweetActionListInput to and from kotlinx.serialization formats as a structure with one
 * required element, link, which InputLinkTypeSerializer reads and writes. Both methods use the
 * descriptor created once below, and childSerializers lists the one element serializer at index 0,
 * matching the addElement call. Decoding keeps reading indices until the format reports the end
 * and throws on any other index; encoding always writes link.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetActionListInput
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TweetActionListInputSerializer : GeneratedSerializer<TweetActionListInput> {
    /**
     * A single slot is reserved, so "link" takes index 0, as both methods below expect.
     */
    private val mySerialDesc = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetActionListInput",
        TweetActionListInputSerializer,
        1
    )
    .apply { addElement("link", isOptional = false) }

    override val descriptor: SerialDescriptor
        get() = mySerialDesc

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InputLinkTypeSerializer,
    )

    override fun deserialize(decoder: Decoder): TweetActionListInput {
        val composite = decoder.beginStructure(mySerialDesc)
        // one bit per element that was read
        var bitField = 0
        var link: InputLinkType? = null
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(mySerialDesc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current link is passed back so the child serializer can see an earlier
                    // value if the format sends the element again.
                    link = composite.decodeSerializableElement(mySerialDesc, 0, InputLinkTypeSerializer, link)
                    // The mask is 1 after link is read and stays 0 when the input omits it;
                    // assignment rather than OR suffices with one element.
                    bitField = 0b1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed after the loop so the format consumes the rest of this object.
        composite.endStructure(mySerialDesc)
        return TweetActionListInput(link, bitField)
    }

    override fun serialize(encoder: Encoder, value: TweetActionListInput) {
        val composite = encoder.beginStructure(mySerialDesc)
        // No default check guards link, so it is written on every call.
        composite.encodeSerializableElement(mySerialDesc, 0, InputLinkTypeSerializer, value.link)
        composite.endStructure(mySerialDesc)
    }
}
