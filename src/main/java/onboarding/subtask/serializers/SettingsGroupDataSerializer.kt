/*
 * Converts SettingsGroupData values to and from kotlinx.serialization formats as two optional,
 * nullable list elements, statusTextQuantityPairs and settings. Both directions take the element
 * serializers from SettingsGroupData.childSerializers by index, so the list element types are set
 * there rather than here. Decoding collects each list in any input order, records its index in a
 * bit mask and passes the mask and the lists to the constructor. Encoding omits a null list unless
 * the format encodes defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingsGroupData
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
object SettingsGroupDataSerializer : GeneratedSerializer<SettingsGroupData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingsGroupData", this, 2
    ).apply {
        addElement("statusTextQuantityPairs", true)
        addElement("settings", true)
    }

    /**
     * This wraps the two serializers from SettingsGroupData.childSerializers as nullable, in
     * descriptor order, so the descriptor can build its element descriptors.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf((SettingsGroupData.childSerializers[0].value as KSerializer<Any>).nullable, (SettingsGroupData.childSerializers[1].value as KSerializer<Any>).nullable)
    override fun deserialize(decoder: Decoder): SettingsGroupData {
        val descriptor = this.descriptor
        val codec = decoder.beginStructure(descriptor)
        val fields = SettingsGroupData.childSerializers
        var flag = true
        var tmp0: List<*>? = null
        var tmp1: List<*>? = null
        // Bit mask of the elements present in the input
        var bitField0 = 0
        while (flag) {
            val index = codec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    // Passing tmp0 as the previous value lets a list repeated in the input be
                    // merged with the one already read where the list serializer supports merging;
                    // the result is only checked to be a List.
                    tmp0 =
                        codec.decodeNullableSerializableElement(descriptor, index, fields[index].value as KSerializer<Any>, tmp0) as List<*>?
                    bitField0 = bitField0 or 0x00000001
                }
                1 -> {
                    tmp1 =
                        codec.decodeNullableSerializableElement(descriptor, index, fields[index].value as KSerializer<Any>, tmp1) as List<*>?
                    bitField0 = bitField0 or 0x00000002
                }
                else -> throw UnknownFieldException(index)
            }
        }
        codec.endStructure(descriptor)
        // For example, input with only settings gives mask 0x2, a null statusTextQuantityPairs and
        // the decoded settings list.
        return SettingsGroupData(
            bitField0, tmp0, tmp1
        )
    }

    override fun serialize(encoder: Encoder, value: SettingsGroupData) {
        val descriptor = this.descriptor
        val codec = encoder.beginStructure(descriptor)
        val fields = SettingsGroupData.childSerializers
        // An empty list is non-null and so is always written; only null is skipped when defaults
        // are not encoded.
        if (codec.shouldEncodeElementDefault(descriptor, 0) || value.statusTextQuantityPairs != null)
            codec.encodeNullableSerializableElement(
                descriptor, 0, fields[0].value as KSerializer<Any>, value.statusTextQuantityPairs
            )
        if (codec.shouldEncodeElementDefault(descriptor, 1) || value.settings != null)
            codec.encodeNullableSerializableElement(
                descriptor, 1, fields[1].value as KSerializer<Any>, value.settings
            )
        codec.endStructure(descriptor)
    }
}
