// The plugin helpers used here are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AlertDialogSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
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

/**
 * Maps AlertDialogSubtask to and from any kotlinx.serialization format by walking five indexed
 * elements, and deserialize and serialize must keep the same index order as the descriptor and
 * childSerializers.
 */
object AlertDialogSubtaskSerializer : GeneratedSerializer<AlertDialogSubtask> {
    /**
     * Element indexes follow the addElement order, 0 to 4, and only nextLink is marked
     * non-optional, so a decoder may leave out the other four.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AlertDialogSubtask", this, 5).apply {
        addElement("nextLink", isOptional = false)
        addElement("primaryText", isOptional = true)
        addElement("secondaryText", isOptional = true)
        addElement("cancelLink", isOptional = true)
        addElement("dismissLink", isOptional = true)
    }

    /**
     * Holds one serializer per element in index order; the three nullable entries match the
     * nullable reads and writes below, while nextLink is read without a null wrapper.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(NavigationLinkSerializer, RichTextSerializer.nullable, RichTextSerializer.nullable, NavigationLinkSerializer.nullable, NavigationLinkSerializer.nullable)

    override fun deserialize(decoder: Decoder): AlertDialogSubtask {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var bits0 = 0
        var local0: NavigationLink? = null
        var local1: RichText? = null
        var local2: RichText? = null
        var local3: NavigationLink? = null
        var local4: NavigationLink? = null
        // Formats may hand out indexes in any order and skip optional ones, so the loop runs until
        // DECODE_DONE rather than counting to five.
        loop@while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The earlier value is passed back so a repeated nextLink can be merged or
                    // replaced as the format chooses, and the bit is simply set again.
                    local0 = input.decodeSerializableElement(descriptor, 0, NavigationLinkSerializer, local0)
                    bits0 = bits0 or 0b1
                }
                1 -> {
                    // An explicit null in the input is stored as null but still sets the bit, so
                    // the mask differs between an element sent as null and one not sent.
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, RichTextSerializer, local1)
                    bits0 = bits0 or 0b10
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, RichTextSerializer, local2)
                    bits0 = bits0 or 0b100
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, NavigationLinkSerializer, local3)
                    bits0 = bits0 or 0b1000
                }
                4 -> {
                    // Example: input holding only nextLink and dismissLink leaves bits0 = 0b10001,
                    // that is 17, with local1 to local3 still null.
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, NavigationLinkSerializer, local4)
                    bits0 = bits0 or 0b10000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after DECODE_DONE, pairing with beginStructure above as
        // formats expect.
        input.endStructure(descriptor)
        // bits0 records which elements were read
        return AlertDialogSubtask(bits0, local0, local1, local2, local3, local4)
    }

    override fun serialize(encoder: Encoder, value: AlertDialogSubtask) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // nextLink is written every time because it is the one required element.
        output.encodeSerializableElement(descriptor, 0, NavigationLinkSerializer, value.nextLink)
        // Optional elements are skipped when null unless the format asks for defaults through
        // shouldEncodeElementDefault, so by default a null never reaches the output.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.primaryText != null) {
            output.encodeNullableSerializableElement(descriptor, 1, RichTextSerializer, value.primaryText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.secondaryText != null) {
            output.encodeNullableSerializableElement(descriptor, 2, RichTextSerializer, value.secondaryText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.cancelLink != null) {
            output.encodeNullableSerializableElement(descriptor, 3, NavigationLinkSerializer, value.cancelLink)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.dismissLink != null) {
            output.encodeNullableSerializableElement(descriptor, 4, NavigationLinkSerializer, value.dismissLink)
        }
        output.endStructure(descriptor)
    }
}
