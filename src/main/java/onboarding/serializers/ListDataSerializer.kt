/*
 * Converts ListData to and from a structure with one element, selectedValues, holding a list. The
 * list serializer is not named here: it is read from the lazy entry ListData.serializers[0]
 * whenever childSerializers, deserialize or serialize needs it. deserialize records whether the
 * list arrived and passes that flag with the list to the constructor. serialize writes the list
 * unconditionally through the same serializer, cast so that it accepts the field's value.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ListData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ListDataSerializer : GeneratedSerializer<ListData> {
    override fun childSerializers(): Array<KSerializer<*>> {
        // Reading .value resolves the lazy entry, and the cast to a star-projected serializer fits
        // the array's type.
        return arrayOf(ListData.serializers[0].value as KSerializer<*>)
    }

    override fun deserialize(decoder: Decoder): ListData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // set to 1 once the element was read
        var bitField = 0
        var selectedValues: List<*>? = null
        loop@ while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Fetched inside the branch, so the lazy entry is only touched when the input
                    // really contains selectedValues.
                    val serializer = ListData.serializers[0].value as KSerializer<*>
                    // The previous list is passed so a repeated element can be merged by the
                    // format. The untyped result is cast back to a nullable list.
                    selectedValues = compositeDecoder.decodeSerializableElement(descriptor, 0, serializer, selectedValues) as List<*>?
                    bitField = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A structure without selectedValues yields a null list and flag 0.
        return ListData(bitField, selectedValues)
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ListData",
        this,
        1
    ).apply {
        // Non-optional, matching serialize below, which has no default check for this element.
        addElement("selectedValues", false)
    }

    override fun serialize(encoder: Encoder, value: ListData) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Casting to KSerializer<Any?> lets the untyped serializer accept value.selectedValues.
        // This relies on serializers[0] being the serializer for that field.
        @Suppress("UNCHECKED_CAST")
        val serializer = ListData.serializers[0].value as KSerializer<Any?>
        compositeEncoder.encodeSerializableElement(descriptor, 0, serializer, value.selectedValues)
        compositeEncoder.endStructure(descriptor)
    }
}
