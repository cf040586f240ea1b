/*
 * Converts TweetSelectionURTInput to and from kotlinx.serialization formats as a structure with a
 * required link and an optional list of Long ids named selected_tweet_ids. Decoding fills a local
 * per element and ORs in a bit for each index read, then passes the mask and values to the
 * constructor. Encoding always writes link and writes the list only when it is not an empty list
 * or when the format requests defaults. The list serializer is taken from the companion's
 * serializers at index 1, the same index used by the descriptor, childSerializers and both
 * methods.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetSelectionURTInput
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TweetSelectionURTInputSerializer : GeneratedSerializer<TweetSelectionURTInput> {
    /**
     * Two slots are reserved; "link" takes index 0 and "selected_tweet_ids" index 1, and these
     * names are the ones the format sees.
     */
    private val mySerialDesc = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetSelectionURTInput",
        TweetSelectionURTInputSerializer,
        2
    )
    .apply {
        addElement("link", isOptional = false)
        addElement("selected_tweet_ids", isOptional = true)
    }

    override val descriptor: SerialDescriptor
        get() = mySerialDesc

    /**
     * Index 1 wraps the companion's list serializer as nullable so an explicit null can be read or
     * written for the list.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InputLinkTypeSerializer,
        (TweetSelectionURTInput.serializers[1].value as KSerializer<Any>).nullable,
    )

    override fun deserialize(decoder: Decoder): TweetSelectionURTInput {
        val composite = decoder.beginStructure(mySerialDesc)
        // one bit per element that was read
        var bitField = 0
        var link: InputLinkType? = null
        // Stays null when the input omits the list, and the null reaches the constructor with bit
        // 0b10 clear.
        var selectedTweetIds: List<Long>? = null
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(mySerialDesc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    link = composite.decodeSerializableElement(mySerialDesc, 0, InputLinkTypeSerializer, link)
                    // Bits accumulate with OR: reading both elements gives 0b1 or 0b10, which is
                    // 0b11, or 3; reading only link gives 1.
                    bitField = bitField or 0b1
                }
                1 -> {
                    // The result comes back untyped and is cast to List<Long>?; an explicit null
                    // in the input still sets the bit.
                    selectedTweetIds = composite.decodeNullableSerializableElement(
                        mySerialDesc, 1, TweetSelectionURTInput.serializers[1].value as KSerializer<Any>, selectedTweetIds
                    ) as List<Long>?
                    bitField = bitField or 0b10
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(mySerialDesc)
        // The mask is passed first, followed by the values in descriptor order.
        return TweetSelectionURTInput(bitField, link, selectedTweetIds)
    }

    override fun serialize(encoder: Encoder, value: TweetSelectionURTInput) {
        val composite = encoder.beginStructure(mySerialDesc)
        val companion = TweetSelectionURTInput.Companion
        // link has no default check and is written on every call.
        composite.encodeSerializableElement(mySerialDesc, 0, InputLinkTypeSerializer, value.link)
        // List equality is structural, so an empty list is skipped unless defaults are requested,
        // a list such as [5, 9] is written, and a null list, being unequal to the empty list, is
        // written as an explicit null.
        if (composite.shouldEncodeElementDefault(mySerialDesc, 1) || value.selected_tweet_ids != emptyList<Long>()) {
            composite.encodeNullableSerializableElement(
                mySerialDesc, 1, TweetSelectionURTInput.serializers[1].value as KSerializer<Any>, value.selected_tweet_ids
            )
        }
        composite.endStructure(mySerialDesc)
    }
}
