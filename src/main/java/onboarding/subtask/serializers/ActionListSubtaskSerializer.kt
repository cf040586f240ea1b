/*
 * Converts ActionListSubtask values to and from any kotlinx.serialization format as a four-element
 * structure: header_, nextLink, skipLink and actionItems, in that index order. The descriptor
 * built in init fixes the names, the indices and which elements are optional. Both deserialize and
 * serialize address elements by those same indices, so the three must change together. Decoding
 * accepts fields in whatever order the format yields them, records each seen index in a bit mask,
 * and passes the mask and the values to the ActionListSubtask constructor.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionListItem as ActionItem
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionListSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Header
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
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
object ActionListSubtaskSerializer: GeneratedSerializer<ActionListSubtask> {

    override val descriptor: SerialDescriptor

    init {
        // The last argument, 4, is the element count; it must match the addElement calls below and
        // the indices 0 to 3 that deserialize accepts.
        val serialDesc = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionListSubtask", this, 4)
        // The boolean marks an element optional: header_ and actionItems are required, while both
        // links may be absent.
        serialDesc.addElement("header_", false)
        serialDesc.addElement("nextLink", true)
        serialDesc.addElement("skipLink", true)
        serialDesc.addElement("actionItems", false)
        descriptor = serialDesc
    }
    
    /**
     * The order here mirrors the descriptor. The list serializer comes from entry 3 of
     * ActionListSubtask.childSerializers, and the other entries there are not read.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = ActionListSubtask.childSerializers
        return arrayOf(
            HeaderSerializer,
            NavigationLinkSerializer.nullable,
            NavigationLinkSerializer.nullable,
            childSerializers[3].value,
        )
    }

    override fun deserialize(decoder: Decoder): ActionListSubtask {
        val serialDesc = descriptor
        val streamInput = decoder.beginStructure(serialDesc)
        val childSerializers = ActionListSubtask.childSerializers
        var header_: Header? = null
        var nextLink: NavigationLink? = null
        var skipLink: NavigationLink? = null
        var actionItems: List<ActionItem>? = null
        // one bit per field seen in the input
        var bitField0 = 0
        // Runs until the format reports DECODE_DONE. Nothing here checks that header_ or
        // actionItems arrived, so a missing one stays null with its bit clear. For example, input
        // holding only header_ and actionItems gives 0x1 or 0x8 = 0x9.
        loop@ while (true) {
            val index = streamInput.decodeElementIndex(serialDesc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current value is passed as the previous value, so if the same index
                    // appears twice, the second decode receives the first result.
                    header_ = streamInput.decodeSerializableElement(serialDesc, 0, HeaderSerializer, header_)
                    bitField0 = bitField0 or 0x1
                }
                1 -> {
                    nextLink = streamInput.decodeNullableSerializableElement(serialDesc, 1, NavigationLinkSerializer, nextLink)
                    bitField0 = bitField0 or 0x2
                }
                2 -> {
                    skipLink = streamInput.decodeNullableSerializableElement(serialDesc, 2, NavigationLinkSerializer, skipLink)
                    bitField0 = bitField0 or 0x4
                }
                3 -> {
                    // The serializer entry is untyped, so the result is cast to the list type.
                    actionItems = streamInput.decodeSerializableElement(serialDesc, 3, childSerializers[3].value, actionItems) as List<ActionItem>
                    bitField0 = bitField0 or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; it must come after DECODE_DONE and before
        // the result is built.
        streamInput.endStructure(serialDesc)
        return ActionListSubtask(bitField0, header_, nextLink, skipLink, actionItems)
    }

    override fun serialize(encoder: Encoder, value: ActionListSubtask) {
        val serialDesc = descriptor
        val streamOutput = encoder.beginStructure(serialDesc)
        streamOutput.encodeSerializableElement(serialDesc, 0, HeaderSerializer, value.header_)
        // A null link is omitted unless the format encodes defaults. When read back, its index
        // never appears, so it stays null and 0x2 stays clear.
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 1) || value.nextLink != null) {
            streamOutput.encodeNullableSerializableElement(serialDesc, 1, NavigationLinkSerializer, value.nextLink)
        }
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 2) || value.skipLink != null) {
            streamOutput.encodeNullableSerializableElement(serialDesc, 2, NavigationLinkSerializer, value.skipLink)
        }
        // Always written because actionItems is a required element, like header_ at index 0.
        streamOutput.encodeSerializableElement(serialDesc, 3, ActionListSubtask.childSerializers[3].value, value.actionItems)
        streamOutput.endStructure(serialDesc)
    }
}
