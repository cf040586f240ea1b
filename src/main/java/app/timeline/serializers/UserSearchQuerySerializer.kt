/*
 * Converts a UserSearchQuery to and from a structure with two optional elements, a Long "userId"
 * and a String "rawQuery". Decoding fills each from whichever elements arrive and sets bit 0x1 or
 * 0x2 for each one. Encoding skips an element whose value equals the checked default unless the
 * format asks for defaults.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.UserSearchQuery
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

object UserSearchQuerySerializer : GeneratedSerializer<UserSearchQuery> {
    override val descriptor: SerialDescriptor = run {
        val elementsCount = 2
        val serialName = "gen.twitter.strato.graphql.timelines.timeline_keys.UserSearchQuery"
        val serialDescriptor = PluginGeneratedSerialDescriptor(serialName, this, elementsCount)
        serialDescriptor.addElement("userId", isOptional = true)
        serialDescriptor.addElement("rawQuery", isOptional = true)
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Long.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): UserSearchQuery {
        val descriptor = descriptor
        var index = 0
        var bitMaskA = 0
        // Unread elements keep these starting values. For an input holding only rawQuery, userId
        // stays 0L, local1 holds the text and the mask is 0x2. An input with neither element gives
        // mask 0 and a null local1.
        var local0 = 0L
        var local1: String? = null
        var input = decoder.beginStructure(descriptor)
        var loop = true

        while (loop) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    local0 = input.decodeLongElement(descriptor, 0)
                    bitMaskA = bitMaskA or 0x1
                }
                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    bitMaskA = bitMaskA or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // The mask of decoded elements goes to the constructor along with the values
        return UserSearchQuery(bitMaskA, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: UserSearchQuery) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // A userId of 0L is left out under default settings, so decoding that output leaves bit
        // 0x1 unset instead of setting it.
        if (output.shouldEncodeElementDefault(descriptor, 0) ||
            value.userId != 0L
        ) {
            output.encodeLongElement(descriptor, 0, value.userId)
        }
        // rawQuery follows the same rule: a value equal to the empty string is left out unless
        // defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 1) ||
            value.rawQuery != ""
        ) {
            output.encodeStringElement(descriptor, 1, value.rawQuery)
        }
        output.endStructure(descriptor)
    }
}
