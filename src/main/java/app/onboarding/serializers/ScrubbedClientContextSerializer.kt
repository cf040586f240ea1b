// The serializer classes used here are internal to the serialization library.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.ScrubbedClientContext
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [ScrubbedClientContext].
 */
object ScrubbedClientContextSerializer : GeneratedSerializer<ScrubbedClientContext> {
    /**
     * The order of these six nullable serializers gives the element indices 0 to 5. It must match
     * the addElement order in the descriptor and the when branches in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable
    )

    /**
     * Each known index decodes one nullable element and sets bit (1 shl index). An index outside 0
     * to 5 throws UnknownFieldException before the object is built.
     */
    override fun deserialize(decoder: Decoder): ScrubbedClientContext {
        // Worked example: input holding only countryCode (index 1, mask 0x2) and userId (index 4,
        // mask 0x10) leaves bitmap = 0x12, and the other four fields go to the constructor as
        // null.
        var bitmap: Int = 0
        var clientApplicationId: Long? = null
        var countryCode: String? = null
        var languageCode: String? = null
        var hasKnownDeviceToken: Boolean? = null
        var userId: Long? = null
        var guestId: Long? = null

        val d = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val i = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The non-null LongSerializer is passed and the nullable call itself handles
                    // null. An explicit null in the input still sets bit 0x1, so "sent as null"
                    // and "not sent" stay distinguishable through the bitmap.
                    clientApplicationId = d.decodeNullableSerializableElement(descriptor, i, LongSerializer, clientApplicationId)
                    bitmap = bitmap or 0x1
                }
                1 -> {
                    countryCode = d.decodeNullableSerializableElement(descriptor, i, StringSerializer, countryCode)
                    bitmap = bitmap or 0x2
                }
                2 -> {
                    languageCode = d.decodeNullableSerializableElement(descriptor, i, StringSerializer, languageCode)
                    bitmap = bitmap or 0x4
                }
                3 -> {
                    hasKnownDeviceToken = d.decodeNullableSerializableElement(descriptor, i, BooleanSerializer, hasKnownDeviceToken)
                    bitmap = bitmap or 0x8
                }
                4 -> {
                    userId = d.decodeNullableSerializableElement(descriptor, i, LongSerializer, userId)
                    bitmap = bitmap or 0x10
                }
                5 -> {
                    guestId = d.decodeNullableSerializableElement(descriptor, i, LongSerializer, guestId)
                    // guestId is the last element, so its mask is 0x20. The six masks together use
                    // only the low six bits of the Int.
                    bitmap = bitmap or 0x20
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure closes the structure after the loop has seen DECODE_DONE.
        d.endStructure(descriptor)

        // bit n of the bitmap tells the constructor that element n was read
        return ScrubbedClientContext(
                bitmap,
                clientApplicationId,
                countryCode,
                languageCode,
                hasKnownDeviceToken,
                userId,
                guestId
        )
    }

    /**
     * All six elements are marked optional, which matches the nullable field types and the null
     * checks that decide what serialize writes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ScrubbedClientContext", this, 6).also {
        it.addElement("clientApplicationId", isOptional = true)
        it.addElement("countryCode", isOptional = true)
        it.addElement("languageCode", isOptional = true)
        it.addElement("hasKnownDeviceToken", isOptional = true)
        it.addElement("userId", isOptional = true)
        it.addElement("guestId", isOptional = true)
    }

    /**
     * Each element is written only if it is non-null or the encoder's shouldEncodeElementDefault
     * asks for defaults, so a null field is normally left out rather than written as null.
     * Example: an object with only userId = 42 writes just element 4, unless the encoder wants
     * defaults.
     */
    override fun serialize(encoder: Encoder, obj: ScrubbedClientContext) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // The indices and serializers on these six lines must match the descriptor's order.
        // Otherwise a value would be written under another field's name.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.clientApplicationId != null) compositeOutput.encodeNullableSerializableElement(descriptor, 0, LongSerializer, obj.clientApplicationId)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || obj.countryCode != null) compositeOutput.encodeNullableSerializableElement(descriptor, 1, StringSerializer, obj.countryCode)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || obj.languageCode != null) compositeOutput.encodeNullableSerializableElement(descriptor, 2, StringSerializer, obj.languageCode)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || obj.hasKnownDeviceToken != null) compositeOutput.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, obj.hasKnownDeviceToken)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || obj.userId != null) compositeOutput.encodeNullableSerializableElement(descriptor, 4, LongSerializer, obj.userId)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || obj.guestId != null) compositeOutput.encodeNullableSerializableElement(descriptor, 5, LongSerializer, obj.guestId)

        // endStructure closes the structure opened at the start of serialize.
        compositeOutput.endStructure(descriptor)
    }
}
