/*
 * Reads and writes Search as a six-element kotlinx.serialization structure. isFocused is a
 * required boolean at index 0. The other five are optional and nullable: two strings (hintText,
 * cancelLabel), two RichText values and a Button, handled by RichTextSerializer and
 * ButtonSerializer. deserialize collects elements in any order the decoder yields them and records
 * each seen index in a bit mask passed to the Search constructor. serialize writes isFocused
 * always and each optional element only when it is non-null or the format wants defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Button
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Search
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer
 */
object SearchSerializer : GeneratedSerializer<Search> {
    /**
     * The addElement order gives indexes 0 to 5. Element i owns bit 1 shl i of the presence mask,
     * and the same index must be used in the when branches and the encode calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Search", SearchSerializer, 6).apply {
            addElement("isFocused", isOptional = false)
            addElement("hintText", isOptional = true)
            addElement("noResultsPrimaryText", isOptional = true)
            addElement("noResultsSecondaryText", isOptional = true)
            addElement("noResultsButton", isOptional = true)
            addElement("cancelLabel", isOptional = true)
        }

    /**
     * The order must match the descriptor. Boolean.serializer() at 0 is the only non-nullable
     * entry.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer(), String.serializer().nullable, RichTextSerializer.nullable,
                       RichTextSerializer.nullable, ButtonSerializer.nullable,
                       String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): Search {
        val dec = decoder.beginStructure(descriptor)

        // Bit mask of the elements that were present in the input
        var presenceMask1: Int = 0
        // If the input has no isFocused, this false is what reaches the constructor, and bit 0
        // stays clear.
        var isFocused: Boolean = false
        var hintText: String? = null
        var noResultsPrimaryText: RichText? = null
        var noResultsSecondaryText: RichText? = null
        var noResultsButton: Button? = null
        var cancelLabel: String? = null
        var doInput = true

        while (doInput) {
            // -1 ends the loop. An index outside 0..5 raises UnknownFieldException.
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> doInput = false
                0 -> {
                    // Read as a primitive element, with no previous value, so a repeated index 0
                    // simply overwrites the earlier flag.
                    isFocused = dec.decodeBooleanElement(descriptor, 0)
                    presenceMask1 = presenceMask1 or 1
                }
                1 -> {
                    // Here each bit is set after its element decodes. If decoding throws, the
                    // exception leaves the method before the mask is used.
                    hintText = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), hintText) as String?
                    presenceMask1 = presenceMask1 or 2
                }
                2 -> {
                    noResultsPrimaryText = dec.decodeNullableSerializableElement(descriptor, 2, RichTextSerializer, noResultsPrimaryText) as RichText?
                    presenceMask1 = presenceMask1 or 4
                }
                3 -> {
                    noResultsSecondaryText = dec.decodeNullableSerializableElement(descriptor, 3, RichTextSerializer, noResultsSecondaryText) as RichText?
                    presenceMask1 = presenceMask1 or 8
                }
                4 -> {
                    noResultsButton = dec.decodeNullableSerializableElement(descriptor, 4, ButtonSerializer, noResultsButton) as Button?
                    presenceMask1 = presenceMask1 or 16
                }
                5 -> {
                    cancelLabel = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), cancelLabel) as String?
                    presenceMask1 = presenceMask1 or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Mask example: input with isFocused and cancelLabel gives 1 + 32 = 33. hintText, the two
        // RichText fields and noResultsButton stay null.
        return Search(presenceMask1, isFocused, hintText, noResultsPrimaryText, noResultsSecondaryText, noResultsButton, cancelLabel)
    }

    override fun serialize(encoder: Encoder, value: Search) {
        val enc = encoder.beginStructure(descriptor)
        // isFocused is written without a default check, so it appears in every encoded Search.
        enc.encodeBooleanElement(descriptor, 0, value.isFocused)
        // The first optional element sets the pattern repeated for indexes 2 to 5: query
        // shouldEncodeElementDefault, then write if that is true or the value is non-null.
        var shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 1)
        var item = value.hintText
        if (shouldWriteItem || item != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), item);
        }
        shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 2)
        var item2 = value.noResultsPrimaryText
        if (shouldWriteItem || item2 != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, RichTextSerializer, item2);
        }
        shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 3)
        var item3 = value.noResultsSecondaryText
        if (shouldWriteItem || item3 != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, RichTextSerializer, item3);
        }
        shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 4)
        var item4 = value.noResultsButton
        if (shouldWriteItem || item4 != null) {
            // noResultsButton is delegated whole to ButtonSerializer inside this structure.
            enc.encodeNullableSerializableElement(descriptor, 4, ButtonSerializer, item4);
        }
        shouldWriteItem = enc.shouldEncodeElementDefault(descriptor, 5)
        var item5 = value.cancelLabel
        if (shouldWriteItem || item5 != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, String.serializer(), item5);
        }
        // Closes the structure after index 5.
        enc.endStructure(descriptor)
    }
}
