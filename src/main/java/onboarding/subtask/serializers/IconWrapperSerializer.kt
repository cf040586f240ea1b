/*
 * Converts IconWrapper values to and from kotlinx.serialization formats as a structure with one
 * element, icon. Its serializer comes from entry 0 of the lazy array IconWrapper.childSerializers.
 * Decoding reads the icon together with a one-bit presence mask, and encoding always writes the
 * icon.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.IconWrapper
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfIcon
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object IconWrapperSerializer : GeneratedSerializer<IconWrapper> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.IconWrapper",
            this,
            1).apply {
            // Added with the optional flag false, so the descriptor marks icon as required;
            // serialize accordingly writes it every time.
            addElement("icon", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IconWrapper.childSerializers[0].value as KSerializer<*>
           )
    }

override fun deserialize(decoder: Decoder): IconWrapper {
    val input = decoder.beginStructure(descriptor)
    val childSerializers = IconWrapper.childSerializers
    // If the input has no icon element, seen0 stays 0 and icon stays null, and both are handed to
    // the constructor as they are.
    var seen0 = 0
    var icon: OcfIcon? = null
    var flag = true
    loop@ while (flag) {
        when (val index = input.decodeElementIndex(descriptor)) {
            0 -> {
                // The non-nullable decode call matches the required element; the result is cast to
                // OcfIcon?, and the bit is set only after a successful read.
                icon = input.decodeSerializableElement(descriptor, 0, childSerializers[0].value as KSerializer<Any>, icon) as OcfIcon?
                seen0 = seen0 or 1
            }
            -1 -> flag = false
            else -> throw UnknownFieldException(index)
        }
    }
    input.endStructure(descriptor)
    return IconWrapper(seen0, icon)
}

    /**
     * There is no shouldEncodeElementDefault check here: the icon is written on every call, in
     * line with its required flag in the descriptor.
     */
    override fun serialize(encoder: Encoder, value: IconWrapper) {
        val output = encoder.beginStructure(descriptor)
        val childSerializers = IconWrapper.childSerializers
        output.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = childSerializers[0].value as KSerializer<Any>,
            value = value.icon
        )
        output.endStructure(descriptor)
    }
}
