/*
 * Converts hiddenJournalField to and from kotlinx.serialization formats as a structure holding one
 * optional, nullable Boolean element named hidden. UserCreateResultSerializer uses this object for
 * seven of its ten elements, so each of those is written as this nested one-element structure. The
 * serial name keeps the type's lowercase spelling, and formats that record serial names will see
 * it exactly as written here.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.hiddenJournalField
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object HiddenJournalFieldSerializer : GeneratedSerializer<hiddenJournalField> {
    override val descriptor: SerialDescriptor get() = generatedDescriptor

    private val generatedDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.x.thrift.onboarding.task.service.flows.thriftjava.hiddenJournalField", generatedSerializer = this, elementsCount = 1).apply {
        addElement(name = "hidden", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val booleanSerializer = BooleanSerializer
        return arrayOf(booleanSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): hiddenJournalField {
        val descriptor = HiddenJournalFieldSerializer.descriptor
        var bitmask0 = 0
        // Stays null when the input lacks the element, and bitmask0 then stays 0. Reading the
        // element, even as null, sets bitmask0 to 1.
        var field0: Boolean? = null

        decoder.beginStructure(descriptor).also { compositeDecoder ->
            loop@ while (true) {
                when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        field0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, field0)
                        bitmask0 = bitmask0 or (1 shl 0)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }.endStructure(descriptor)

        return hiddenJournalField(
            bitmask0,
            field0,
        )
    }

    override fun serialize(encoder: Encoder, value: hiddenJournalField) {
        val descriptor = HiddenJournalFieldSerializer.descriptor
        val output = encoder.beginStructure(descriptor)

        output.apply {
            with(value) {
                // hidden is omitted when null unless the format asks for defaults, so by default
                // such a value encodes as an empty structure.
                if (shouldEncodeElementDefault(descriptor, 0) || hidden != null ) { encodeNullableSerializableElement(descriptor, index = 0, serializer = BooleanSerializer, value = hidden) }
            }
        }.endStructure(descriptor)
    }
}
