/*
 * Converts Entity values to and from kotlinx.serialization formats as five optional, nullable
 * elements: two Ints, a NavigationLink, a SubtaskDataReference and a style whose serializer comes
 * from index 4 of Entity.childSerializers. Both directions use the descriptor's indices 0 to 4.
 * Decoding gathers values in any input order, ORs one bit per element seen into a mask and passes
 * the mask and the values to the Entity constructor, while encoding skips null elements unless the
 * format encodes defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Entity
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EntityStyle
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SubtaskDataReference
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
object EntitySerializer : GeneratedSerializer<Entity> {
    /**
     * The count 5 must match the five addElement calls; all of them are optional, so a missing
     * element decodes to null instead of failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Entity", this, 5
    ).apply {
        addElement("fromIndex", true)
        addElement("toIndex", true)
        addElement("navigationLink", true)
        addElement("subtaskDataReference", true)
        addElement("style", true)
    }

    /**
     * The order must match the descriptor. The Int entries are wrapped nullable because fromIndex
     * and toIndex may be null, unlike the non-null Ints in OcfDateSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        Int.serializer().nullable,
        NavigationLinkSerializer.nullable,
        SubtaskDataReferenceSerializer.nullable,
        (Entity.childSerializers[4].value as KSerializer<Any>).nullable
    )

    override fun deserialize(decoder: Decoder): Entity {
        val descriptor = this.descriptor
        val codec = decoder.beginStructure(descriptor)
        val fields = Entity.childSerializers
        var flag = true
        // Bit mask of the elements present in the input
        var bitField0 = 0
        var tmp0: Int? = null
        var tmp1: Int? = null
        var tmp2: NavigationLink? = null
        var tmp3: SubtaskDataReference? = null
        var tmp4: EntityStyle? = null
        while (flag) {
            // For example, input holding only toIndex and style gives indices 1 and 4, so the mask
            // ends as 0x2 or 0x10 = 0x12 and the other three values stay null.
            val index = codec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    // A repeated element passes the value read so far as the previous value, so
                    // the later occurrence decides the result.
                    tmp0 =
                        codec.decodeNullableSerializableElement(descriptor, index, Int.serializer(), tmp0)
                    bitField0 = bitField0 or 0x00000001
                }
                1 -> {
                    tmp1 =
                        codec.decodeNullableSerializableElement(descriptor, index, Int.serializer(), tmp1)
                    bitField0 = bitField0 or 0x00000002
                }
                2 -> {
                    tmp2 =
                        codec.decodeNullableSerializableElement(descriptor, index, NavigationLinkSerializer, tmp2)
                    bitField0 = bitField0 or 0x00000004
                }
                3 -> {
                    tmp3 =
                        codec.decodeNullableSerializableElement(descriptor, index, SubtaskDataReferenceSerializer, tmp3)
                    bitField0 = bitField0 or 0x00000008
                }
                4 -> {
                    // The decoded value is cast to EntityStyle?, so the serializer at index 4 must
                    // produce that type or a ClassCastException follows.
                    tmp4 =
                        codec.decodeNullableSerializableElement(descriptor, index, fields[index].value as KSerializer<Any>, tmp4) as EntityStyle?
                    bitField0 = bitField0 or 0x00000010
                }
                else -> throw UnknownFieldException(index)
            }
        }
        codec.endStructure(descriptor)
        // The mask comes first and the values follow in index order; fromIndex and toIndex share a
        // type, so swapping tmp0 and tmp1 would compile.
        return Entity(bitField0, tmp0, tmp1, tmp2, tmp3, tmp4)
    }

    override fun serialize(encoder: Encoder, value: Entity) {
        val descriptor = this.descriptor
        val codec = encoder.beginStructure(descriptor)

        // A null fromIndex is written only if the format encodes defaults; otherwise it is left
        // out and decodes as absent with bit 0x1 clear.
        if (codec.shouldEncodeElementDefault(descriptor, 0) || value.fromIndex != null)
            codec.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.fromIndex)
        if (codec.shouldEncodeElementDefault(descriptor, 1) || value.toIndex != null)
            codec.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.toIndex)
        if (codec.shouldEncodeElementDefault(descriptor, 2) || value.navigationLink != null)
            codec.encodeNullableSerializableElement(descriptor, 2, NavigationLinkSerializer, value.navigationLink)
        if (codec.shouldEncodeElementDefault(descriptor, 3) || value.subtaskDataReference != null)
            codec.encodeNullableSerializableElement(descriptor, 3, SubtaskDataReferenceSerializer, value.subtaskDataReference)
        if (codec.shouldEncodeElementDefault(descriptor, 4) || value.style != null)
            // The style serializer is read straight from Entity.childSerializers, the same one
            // deserialize uses for index 4.
            codec.encodeNullableSerializableElement(descriptor, 4, Entity.childSerializers[4].value as KSerializer<Any>, value.style)
        codec.endStructure(descriptor)
    }
}
