/*
 * Encodes GrokUserSettings as a structure of three required booleans and decodes it back. Decoding
 * takes elements in whatever order the format gives, records each one in a bit mask, and throws
 * when any of the three is absent, so partial input never yields settings.
 */
package grok.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GrokUserSettingsSerializer : GeneratedSerializer<GrokUserSettings> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                    "ai.x.grok.model.GrokUserSettings",
                    this,
                    3,
            ).apply {
                addElement("allowMemoryPersonalization", false)
                addElement("includeInTraining", false)
                addElement("allowXPersonalization", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
            Array<KSerializer<*>>(3) { Boolean.serializer() }

    override fun deserialize(decoder: Decoder): GrokUserSettings {
        val d = decoder.beginStructure(descriptor)
        // These false values are only placeholders: a field left unread makes the mask check
        // throw, so they never reach the result.
        var allowMemoryPersonalization = false
        var includeInTraining = false
        var allowXPersonalization = false
        // bit per element that was read
        var seen = 0

        var finished = false
        while (!finished) {
            val index = d.decodeElementIndex(descriptor)
            // Indexes 0, 1 and 2 set bits 1, 2 and 4; a repeated element overwrites its value and
            // leaves its bit set, and -1 ends the loop.
            when (index) {
                0 -> {
                    allowMemoryPersonalization =
                            d.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    includeInTraining = d.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    allowXPersonalization = d.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                -1 -> finished = true
                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)

        // all three elements are required
        if (seen and 7 != 7) {
            // Example: reading only elements 0 and 2 gives seen 5, and 5 and 7 is 5, not 7, so the
            // library error names includeInTraining as missing.
            throwMissingFieldException(seen, 7, descriptor)
        }

        return GrokUserSettings(
                allowMemoryPersonalization,
                includeInTraining,
                allowXPersonalization,
        )
    }

    /**
     * Writes all three elements in index order, so the output always carries every field the
     * decoder requires.
     */
    override fun serialize(encoder: Encoder, value: GrokUserSettings) {
        val e = encoder.beginStructure(descriptor)
        e.encodeBooleanElement(descriptor, 0, value.allowMemoryPersonalization)
        e.encodeBooleanElement(descriptor, 1, value.includeInTraining)
        e.encodeBooleanElement(descriptor, 2, value.allowXPersonalization)
        e.endStructure(descriptor)
    }
}
