/*
 * A hand-written serializer for a saved preset in the shape the serialization plugin generates. It
 * has a descriptor of three required elements and a decode loop that records in a bit mask which
 * elements arrived. Its encoder always writes all three, in order. The id goes through
 * GrokCustomizationPresetIdSerializer and the type through the type's own serializer.
 */
package app.customize

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object PresetSerializer : GeneratedSerializer<GrokCustomizationPreset> {
    /**
     * The serial name is fixed, so stored data keeps decoding even if the class moves. The order
     * of the elements added here sets the indexes 0, 1 and 2 used below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.x.grok.history.settings.customize.GrokCustomizationPreset",
            PresetSerializer,
            3,
        ).apply {
            addElement("id", isOptional = false)
            addElement("prompt", isOptional = false)
            addElement("type", isOptional = false)
        }

    /**
     * The order must match the descriptor's elements: id, prompt, type.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(GrokCustomizationPresetIdSerializer, String.serializer(), GrokCustomizationPresetType.serializer())

    override fun deserialize(decoder: Decoder): GrokCustomizationPreset {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Bit 0x1 marks id, 0x2 prompt and 0x4 type; all three together give 7.
        var seenMask = 0
        var id: GrokCustomizationPresetId? = null
        var prompt: String? = null
        var type: GrokCustomizationPresetType? = null
        // A format may deliver elements in any order, so the loop dispatches on each index until
        // DECODE_DONE.
        loop@ while (true) {
            // An index outside 0..2 throws UnknownFieldException; whether unknown keys reach this
            // point at all depends on the format's own settings.
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The previous value is passed in, so a format that repeats an element can
                    // update it.
                    id = composite.decodeSerializableElement(desc, 0, GrokCustomizationPresetIdSerializer, id)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    prompt = composite.decodeStringElement(desc, 1)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    type = composite.decodeSerializableElement(desc, 2, GrokCustomizationPresetType.serializer(), type)
                    seenMask = seenMask or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Example: input with id and type but no prompt leaves the mask at 0x5, so this throws and
        // names prompt as missing.
        if (seenMask != 7) {
            throwMissingFieldException(seenMask, 7, desc)
        }
        // The mask check above is what makes these non-null assertions hold.
        return GrokCustomizationPreset(id!!, prompt!!, type!!)
    }

    /**
     * Every field is written unconditionally, so decoding this output always passes the mask
     * check.
     */
    override fun serialize(encoder: Encoder, value: GrokCustomizationPreset) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeSerializableElement(desc, 0, GrokCustomizationPresetIdSerializer, value.id)
        composite.encodeStringElement(desc, 1, value.prompt)
        composite.encodeSerializableElement(desc, 2, GrokCustomizationPresetType.serializer(), value.type)
        composite.endStructure(desc)
    }
}
