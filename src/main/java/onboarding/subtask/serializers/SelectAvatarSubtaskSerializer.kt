/*
 * Converts SelectAvatarSubtask to and from kotlinx.serialization formats using four elements, of
 * which only nextLink is marked required. The descriptor and childSerializers fix the element
 * order. deserialize collects the elements into locals with a bit mask of which were read, then
 * calls a constructor that takes its values in a different order from the descriptor. serialize
 * writes elements in descriptor order and skips null optional ones unless the format asks for
 * defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectAvatarSubtask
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

@OptIn(InternalSerializationApi::class)
object SelectAvatarSubtaskSerializer : GeneratedSerializer<SelectAvatarSubtask> {
    /**
     * The element count is 4, and indexes 0 to 3 here are the indexes used in childSerializers,
     * deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectAvatarSubtask", this, 4) {
        init {
            addElement("primaryText", true)
            addElement("secondaryText", true)
            // The second argument is false, so nextLink is the only element this descriptor marks
            // as not optional. Its serializer is the only one in childSerializers without a
            // nullable wrapper.
            addElement("nextLink", false)
            addElement("skipLink", true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            RichTextSerializer.nullable,
            RichTextSerializer.nullable,
            NavigationLinkSerializer,
            NavigationLinkSerializer.nullable
    )

    /**
     * Bits follow descriptor indexes, not constructor order. Example: input holding only nextLink
     * gives a mask of 1 shl 2, which is 4.
     */
    override fun deserialize(decoder: Decoder): SelectAvatarSubtask {
        // bit n is set once element n has been read
        var bitMask0 = 0
        val decoder = decoder.beginStructure(descriptor)
        var primaryText: RichText? = null
        var secondaryText: RichText? = null
        var nextLink: NavigationLink? = null
        var skipLink: NavigationLink? = null
        loop@ while (true) {
            val nextIndex = decoder.decodeElementIndex(descriptor)
            when (nextIndex) {
                0 -> {
                    primaryText = decoder.decodeNullableSerializableElement(descriptor, nextIndex, RichTextSerializer, primaryText)
                    bitMask0 = bitMask0.or(1 shl 0)
                }
                1 -> {
                    secondaryText = decoder.decodeNullableSerializableElement(descriptor, nextIndex, RichTextSerializer, secondaryText)
                    bitMask0 = bitMask0.or(1 shl 1)
                }
                2 -> {
                    // nextLink is read with the non-nullable element decoder because element 2 is
                    // not optional.
                    nextLink = decoder.decodeSerializableElement(descriptor, nextIndex, NavigationLinkSerializer, nextLink)
                    bitMask0 = bitMask0.or(1 shl 2)
                }
                3 -> {
                    skipLink = decoder.decodeNullableSerializableElement(descriptor, nextIndex, NavigationLinkSerializer, skipLink)
                    bitMask0 = bitMask0.or(1 shl 3)
                }
                // Any index other than 0 to 3 or DECODE_DONE throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(nextIndex)
            }
        }
        // Closes the structure. If nextLink never appeared, its local is still null when passed
        // on, and the mask has bit 2 clear.
        decoder.endStructure(descriptor)
        // the constructor takes the links before the texts
        return SelectAvatarSubtask(
                bitMask0,
                nextLink,
                skipLink,
                primaryText,
                secondaryText
        )
    }

    override fun serialize(encoder: Encoder, obj: SelectAvatarSubtask) {
        val output = encoder.beginStructure(descriptor)
        output.apply {
            if (shouldEncodeElementDefault(descriptor, 0) || obj.primaryText != null) {
                encodeNullableSerializableElement(descriptor, 0, RichTextSerializer, obj.primaryText)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || obj.secondaryText != null) {
                encodeNullableSerializableElement(descriptor, 1, RichTextSerializer, obj.secondaryText)
            }
            // Written without a null check, between the two optional texts and skipLink, to keep
            // descriptor order.
            encodeSerializableElement(descriptor, 2, NavigationLinkSerializer, obj.nextLink)
            if (shouldEncodeElementDefault(descriptor, 3) || obj.skipLink != null) {
                encodeNullableSerializableElement(descriptor, 3, NavigationLinkSerializer, obj.skipLink)
            }
        }
        output.endStructure(descriptor)
    }
}
