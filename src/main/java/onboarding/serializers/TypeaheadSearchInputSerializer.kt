/*
 * Converts TypeaheadSearchInput to and from kotlinx.serialization formats as a structure with a
 * required link and an optional string selectedItemId. Decoding reads the indices reported by the
 * format into locals, ORs a bit into a mask for each one, and hands mask and values to the
 * constructor. Encoding always writes link and writes selectedItemId only when it differs from the
 * empty string or the format asks for defaults. The descriptor, childSerializers and both methods
 * share the index order set by the addElement calls.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TypeaheadSearchInput
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TypeaheadSearchInputSerializer : GeneratedSerializer<TypeaheadSearchInput> {
    /**
     * Two slots are reserved, filled in order so "link" is index 0 and "selectedItemId" is index
     * 1.
     */
    private val mySerialDesc = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TypeaheadSearchInput",
        TypeaheadSearchInputSerializer,
        2
    )
    .apply {
        addElement("link", isOptional = false)
        addElement("selectedItemId", isOptional = true)
    }

    override val descriptor: SerialDescriptor
        get() = mySerialDesc

    /**
     * Entries follow descriptor order; index 1 uses the non-null String serializer, matching
     * decodeStringElement and encodeStringElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InputLinkTypeSerializer,
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): TypeaheadSearchInput {
        val composite = decoder.beginStructure(mySerialDesc)
        // one bit per element that was read
        var bitField = 0
        var link: InputLinkType? = null
        // Stays null when the input omits selectedItemId, and that null reaches the constructor
        // with bit 0b10 clear.
        var selectedItemId: String? = null
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(mySerialDesc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    link = composite.decodeSerializableElement(mySerialDesc, 0, InputLinkTypeSerializer, link)
                    // Bits accumulate with OR: reading both elements gives 0b11, or 3, while
                    // reading only link gives 1.
                    bitField = bitField or 0b1
                }
                1 -> {
                    // decodeStringElement reads a non-null string, so an explicit null for this
                    // element is not accepted here.
                    selectedItemId = composite.decodeStringElement(mySerialDesc, 1)
                    bitField = bitField or 0b10
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(mySerialDesc)
        // The mask is passed first, then link and selectedItemId in descriptor order.
        return TypeaheadSearchInput(bitField, link, selectedItemId)
    }

    override fun serialize(encoder: Encoder, value: TypeaheadSearchInput) {
        val composite = encoder.beginStructure(mySerialDesc)
        // link carries no default check and is written on every call.
        composite.encodeSerializableElement(mySerialDesc, 0, InputLinkTypeSerializer, value.link)
        // shouldEncodeElementDefault lets the format keep values equal to the default; for
        // example, "item42" is always written, while an empty id is dropped unless the format
        // requests defaults.
        if (composite.shouldEncodeElementDefault(mySerialDesc, 1) || value.selectedItemId != "") {
            composite.encodeStringElement(mySerialDesc, 1, value.selectedItemId)
        }
        composite.endStructure(mySerialDesc)
    }
}
