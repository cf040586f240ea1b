/*
 * Converts UserPreferredLanguages to and from a structure with a single languages element, a list
 * that may be null and may contain null strings. Decoding reads the list with the serializer at
 * index 0 of UserPreferredLanguages.childSerializers, sets bit 1 of a mask when the element
 * appears and passes the mask to the constructor. Encoding always writes the list, even when it is
 * null, because the element is not optional.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.UserPreferredLanguages
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Kotlinx.serialization plugin-generated boilerplate for
 * UserPreferredLanguages.
 */
object UserPreferredLanguagesSerializer : GeneratedSerializer<UserPreferredLanguages> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.thriftjava.UserPreferredLanguages",
        this,
        1
    ).apply {
        // Not optional, so serialize never skips it and no default check is made.
        addElement("languages", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(UserPreferredLanguages.childSerializers[0].value)

    override fun deserialize(decoder: Decoder): UserPreferredLanguages {
        val desc = this.descriptor
        val composite = decoder.beginStructure(desc)
        // Stays null when the input has no languages element, and seen stays 0.
        var languages: List<String?>? = null
        var seen = 0
        while (true) {
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> break
                0 -> {
                    // The previous list is passed as the old value, so a format that repeats the
                    // key can merge into it or replace it.
                    languages = composite.decodeSerializableElement(
                        desc,
                        0,
                        UserPreferredLanguages.childSerializers[0].value,
                        languages
                    ) as List<String?>?
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        return UserPreferredLanguages(seen, languages)
    }

    override fun serialize(encoder: Encoder, value: UserPreferredLanguages) {
        val desc = this.descriptor
        val composite = encoder.beginStructure(desc)
        // Writes value.languages with the same child serializer used when decoding, including a
        // null list.
        composite.encodeSerializableElement(
            desc,
            0,
            UserPreferredLanguages.childSerializers[0].value,
            value.languages
        )
        composite.endStructure(desc)
    }
}
