// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionListData
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionListItem
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * A singleton serializer: every call shares one descriptor and one set of child serializers, and
 * deserialize and serialize both address elements by the index order declared below.
 */
@OptIn(InternalSerializationApi::class)
object ActionListItemSerializer : GeneratedSerializer<ActionListItem> {
    
    /**
     * Element order fixes the indices, so actionType is 0 and actionData is 1; the false flag
     * marks each as non-optional, and both when branches and both encode calls rely on this
     * numbering.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionListItem", this, 2).apply {
        this.addElement("actionType", false)
        this.addElement("actionData", false)
    }
    
    /**
     * actionData goes through ActionListDataSerializer here, and the same object is used for decoding
     * and encoding so both directions agree.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(ActionListItem.Companion.childSerializers[0].value, ActionListDataSerializer)
    
    /**
     * The companion's child serializer is read through .value and cast to the ActionType type,
     * which the compiler cannot check, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ActionListItem {
        // Bit i is set once element i is read, so both present gives 3 and only actionData gives
        // 2.
        var bitMask0 = 0
        var _actionType: ActionType? = null
        var _actionData: ActionListData? = null
        val output = decoder.beginStructure(descriptor)
        // Indices arrive in whatever order the format yields them; the loop ends only at
        // DECODE_DONE, and any index other than 0 or 1 throws UnknownFieldException.
        loop@ while (true) {
            when (val i = output.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                
                0 -> {
                    // The current value is passed as the previous value, so a repeated index hands
                    // the earlier result back to the decoder.
                    _actionType = output.decodeSerializableElement(descriptor, i, ActionListItem.Companion.childSerializers[0].value as KSerializer<ActionType>, _actionType)
                    bitMask0 = bitMask0 or (1 shl i)
                }
                
                1 -> {
                    _actionData = output.decodeSerializableElement(descriptor, i, ActionListDataSerializer, _actionData)
                    bitMask0 = bitMask0 or (1 shl i)
                }
                
                else -> throw UnknownFieldException(i)
            }
        }
        // Closes the structure before the object is built, so the decoder finishes with this
        // structure first.
        output.endStructure(descriptor)
        // the mask of decoded fields tells the constructor which values were present
        return ActionListItem(bitMask0, _actionType, _actionData)
    }
    
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value:ActionListItem) {
        // Both elements are written without a default check, matching their non-optional
        // descriptor entries.
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ActionListItem.Companion.childSerializers[0].value as KSerializer<ActionType>, value.actionType)
        output.encodeSerializableElement(descriptor, 1, ActionListDataSerializer, value.actionData)
      output.endStructure(descriptor)
    }
  }
