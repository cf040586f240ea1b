/*
 * Converts a SingleSettingCallToAction, which has no elements, to and from kotlinx.serialization
 * formats. serialize opens and closes an empty structure, and deserialize accepts only an empty
 * one before building a fresh instance.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SingleSettingCallToAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SingleSettingCallToActionSerializer : GeneratedSerializer<SingleSettingCallToAction> {

    /**
     * Element count 0 and the empty also block leave the descriptor with no names, matching the
     * empty childSerializers array.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SingleSettingCallToAction", this, 0).also {
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
        )
    }

    override fun deserialize(decoder: Decoder): SingleSettingCallToAction {

        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var index: Int
        loop@ while (true) {
            index = dec.decodeElementIndex(desc)
            // No index is valid for this type, so any index other than -1 throws
            // UnknownFieldException.
            when (index) {
                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        // The result depends on nothing in the input beyond its being empty.
        return SingleSettingCallToAction()
    }

    override fun serialize(encoder: Encoder, obj: SingleSettingCallToAction) {

        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.endStructure(desc)
    }
}
