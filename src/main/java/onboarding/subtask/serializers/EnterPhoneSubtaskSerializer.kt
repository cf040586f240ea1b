/*
 * Maps EnterPhoneSubtask to and from kotlinx.serialization formats as a two-element structure: a
 * nullable subtaskId string and a nullable settingIdToInitialValue map. The map's serializer comes
 * from entry 1 of EnterPhoneSubtask.childSerializers, read through .value. childSerializers(),
 * deserialize and serialize all use that same entry, so they agree on the map format. Decoding
 * collects elements in any order into locals plus a presence mask, and encoding skips each null
 * element unless the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterPhoneSubtask
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EnterPhoneSubtaskSerializer : GeneratedSerializer<EnterPhoneSubtask> {
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = EnterPhoneSubtask.childSerializers
        // The order of this array must match the element indices declared in descriptor: subtaskId
        // at 0 and the map at 1.
        val subtaskIdSerializer = String.serializer().nullable
        return arrayOf(
            subtaskIdSerializer,
            childSerializers[1].value.nullable
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterPhoneSubtask", this, 2).apply {
        // Both elements are optional, so input with neither element decodes to two nulls and mask
        // 0.
        addElement("subtaskId", true)
        addElement("settingIdToInitialValue", true)
    }

    override fun deserialize(decoder: Decoder): EnterPhoneSubtask {
        val childSerializers = EnterPhoneSubtask.childSerializers
        val compositeDecoder = decoder.beginStructure(descriptor)
        var reading = true
        var subtaskId: String? = null
        var map: Map<String?, String?>? = null
        // Bit n is set once element n has been decoded
        var seenMask = 0
        while (reading) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    seenMask = seenMask or 1
                    subtaskId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        subtaskId
                    ) as String?
                }
                1 -> {
                    // The earlier map is passed as the previous value, so a collection serializer
                    // can merge a repeated element 1 into it.
                    map = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        childSerializers[1].value,
                        map
                    ) as Map<String?, String?>?
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask records presence: 1 for subtaskId only, 2 for the map only and 3 for both,
        // whatever order they arrived in.
        return EnterPhoneSubtask(seenMask, subtaskId, map)
    }

    override fun serialize(encoder: Encoder, value: EnterPhoneSubtask) {
        val value = value
        val encoder2 = encoder.beginStructure(descriptor)
        val companion = EnterPhoneSubtask.Companion
        if (encoder2.shouldEncodeElementDefault(descriptor, 0) || value.subtaskId != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.subtaskId)
        }
        // An empty map is non-null and so is always written; only a null map can be left out.
        if (encoder2.shouldEncodeElementDefault(descriptor, 1) || value.settingIdToInitialValue != null) {
            val childSerializers = EnterPhoneSubtask.childSerializers
            encoder2.encodeNullableSerializableElement(descriptor, 1, childSerializers[1].value, value.settingIdToInitialValue)
        }
        encoder2.endStructure(descriptor)
    }
}
