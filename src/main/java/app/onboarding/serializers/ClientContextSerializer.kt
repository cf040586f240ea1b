// The serializers below use the serialization library's internal descriptor and serializer classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import browser.notification.BrowserNotificationPermission
import browser.notification.BrowserNotificationPermissionSerializer
import com.x.thrift.onboarding.task.service.thriftjava.ClientContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Hand-written GeneratedSerializer for the Thrift ClientContext that maps its fifteen nullable
 * fields to serial elements by index. An element must use the same index in the descriptor, in
 * childSerializers, in the deserialize branches and in the serialize calls, so adding or
 * reordering a field means editing all four in step.
 */
object ClientContextSerializer : GeneratedSerializer<ClientContext> {
    /**
     * Assigned once in init. Because this is an object, the descriptor is built on first access to
     * the serializer and shared by every call after that.
     */
    override val descriptor: SerialDescriptor

    /**
     * The descriptor receives this serializer so it can take element descriptors from
     * childSerializers. The count 15 passed below must equal the number of addElement calls.
     */
    init {
        @Suppress("NAME_SHADOWING")
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ClientContext", this, 15)
        // Every element is added as optional, so a format may leave any of them out and decoding
        // still succeeds with that field left null. This first call gets index 0 and each later
        // call takes the next index, which gives authenticatedUserId index 14.
        serialDesc.addElement( "userId", true)
        serialDesc.addElement( "guestId", true)
        serialDesc.addElement( "clientApplicationId", true)
        serialDesc.addElement( "deviceId", true)
        serialDesc.addElement( "countryCode", true)
        serialDesc.addElement( "languageCode", true)
        serialDesc.addElement( "userAgent", true)
        serialDesc.addElement( "guestToken", true)
        serialDesc.addElement( "adsDeviceId", true)
        serialDesc.addElement( "guestIdMarketing", true)
        serialDesc.addElement( "guestIdAds", true)
        serialDesc.addElement( "isInternalOrTwoffice", true)
        // The serial name is capitalized as written. Renaming it changes the key that formats such
        // as JSON read and write for this element.
        serialDesc.addElement( "BrowserNotificationPermission", true)
        serialDesc.addElement( "ipAddress", true)
        serialDesc.addElement( "authenticatedUserId", true)
        descriptor = serialDesc
    }

    /**
     * Element serializers in descriptor index order, each wrapped with nullable so that null
     * values can be encoded. For example, index 3 is the String deviceId and index 7 is the Long
     * guestToken, matching the deserialize branches.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer.nullable, LongSerializer.nullable, LongSerializer.nullable,
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer.nullable, LongSerializer.nullable, StringSerializer.nullable,
        LongSerializer.nullable, LongSerializer.nullable, BooleanSerializer.nullable,
        BrowserNotificationPermissionSerializer.nullable, StringSerializer.nullable, LongSerializer.nullable
    )

    /**
     * Reads elements in whatever order the decoder yields them and keeps the last value seen for
     * each. It records in bitMask0 which indices appeared, then builds ClientContext from the mask
     * and all fifteen values.
     */
    override fun deserialize(decoder: Decoder): ClientContext {
        val serialDesc = descriptor
        // Each local starts as null, and that null is what the constructor receives for any
        // element absent from the input.
        var userId: Long? = null
        var guestId: Long? = null
        var clientApplicationId: Long? = null
        var deviceId: String? = null
        var countryCode: String? = null
        var languageCode: String? = null
        var userAgent: String? = null
        var guestToken: Long? = null
        var adsDeviceId: String? = null
        var guestIdMarketing: Long? = null
        var guestIdAds: Long? = null
        var isInternalOrTwoffice: Boolean? = null
        var BrowserNotificationPermission: BrowserNotificationPermission? = null
        var ipAddress: String? = null
        var authenticatedUserId: Long? = null
        // Bit n is set when element n was decoded. Input holding only userId and countryCode gives
        // 0b1 or 0b10000 = 17. All fifteen bits fit in one Int.
        var bitMask0 = 0
        val input = decoder.beginStructure(serialDesc)
        // Runs until the decoder reports DECODE_DONE. Elements may arrive in any order and some
        // may be missing; the loop handles both cases the same way.
        loop@ while (true) {
            // Any index outside 0..14 raises UnknownFieldException instead of being skipped.
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                DECODE_DONE -> break@loop
                0 -> {
                    // The current value is passed as previousValue. If index 0 occurs twice, the
                    // second decode replaces the first, so the later Long wins.
                    userId = input.decodeNullableSerializableElement(serialDesc, index, LongSerializer, userId)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    guestId = input.decodeNullableSerializableElement(serialDesc, index, LongSerializer, guestId)
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    clientApplicationId = input.decodeNullableSerializableElement(serialDesc, index, LongSerializer, clientApplicationId)
                    bitMask0 = bitMask0 or 0b100
                }
                3 -> {
                    deviceId = input.decodeNullableSerializableElement(serialDesc, index, StringSerializer, deviceId)
                    bitMask0 = bitMask0 or 0b1000
                }
                4 -> {
                    countryCode = input.decodeNullableSerializableElement(serialDesc, index, StringSerializer, countryCode)
                    bitMask0 = bitMask0 or 0b10000
                }
                5 -> {
                    languageCode = input.decodeNullableSerializableElement(serialDesc, index, StringSerializer, languageCode)
                    bitMask0 = bitMask0 or 0b100000
                }
                6 -> {
                    userAgent = input.decodeNullableSerializableElement(serialDesc, index, StringSerializer, userAgent)
                    bitMask0 = bitMask0 or 0b1000000
                }
                7 -> {
                    guestToken = input.decodeNullableSerializableElement(serialDesc, index, LongSerializer, guestToken)
                    bitMask0 = bitMask0 or 0b10000000
                }
                8 -> {
                    adsDeviceId = input.decodeNullableSerializableElement(serialDesc, index, StringSerializer, adsDeviceId)
                    bitMask0 = bitMask0 or 0b100000000
                }
                9 -> {
                    guestIdMarketing = input.decodeNullableSerializableElement(serialDesc, index, LongSerializer, guestIdMarketing)
                    bitMask0 = bitMask0 or 0b1000000000
                }
                10 -> {
                    guestIdAds = input.decodeNullableSerializableElement(serialDesc, index, LongSerializer, guestIdAds)
                    bitMask0 = bitMask0 or 0b10000000000
                }
                11 -> {
                    isInternalOrTwoffice = input.decodeNullableSerializableElement(serialDesc, index, BooleanSerializer, isInternalOrTwoffice)
                    bitMask0 = bitMask0 or 0b100000000000
                }
                12 -> {
                    // The local variable shares its type's name. In expression position inside
                    // this method, BrowserNotificationPermission refers to the variable, not the
                    // type.
                    BrowserNotificationPermission = input.decodeNullableSerializableElement(serialDesc, index,
                        BrowserNotificationPermissionSerializer, BrowserNotificationPermission)
                    bitMask0 = bitMask0 or 0b1000000000000
                }
                13 -> {
                    ipAddress = input.decodeNullableSerializableElement(serialDesc, index, StringSerializer, ipAddress)
                    bitMask0 = bitMask0 or 0b10000000000000
                }
                14 -> {
                    authenticatedUserId = input.decodeNullableSerializableElement(serialDesc, index, LongSerializer, authenticatedUserId)
                    bitMask0 = bitMask0 or 0b100000000000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must come after the loop so the decoder can close this structure before the result is
        // built.
        input.endStructure(serialDesc)
        // The mask goes first, followed by the fields in descriptor order. The constructor's
        // parameter order must match these sixteen arguments.
        return ClientContext(bitMask0, userId, guestId, clientApplicationId, deviceId, countryCode, languageCode,
            userAgent, guestToken, adsDeviceId, guestIdMarketing, guestIdAds, isInternalOrTwoffice,
            BrowserNotificationPermission, ipAddress, authenticatedUserId)
    }

    /**
     * Writes each element at its index only when the format asks for defaults through
     * shouldEncodeElementDefault or the field is non-null. Under default settings, null fields
     * produce no output and a reader sees them as absent.
     */
    override fun serialize(encoder: Encoder, value: ClientContext) {
        val serialDesc = descriptor
        val plugOutput = encoder.beginStructure(serialDesc)
        // Example: with default settings and only guestId set, just element 1 is written. With a
        // format that encodes defaults, all fifteen elements are written, nulls included.
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 0) || value.userId != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 0, LongSerializer, value.userId)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 1) || value.guestId != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 1, LongSerializer, value.guestId)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 2) || value.clientApplicationId != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 2, LongSerializer, value.clientApplicationId)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 3) || value.deviceId != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.deviceId)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 4) || value.countryCode != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 4, StringSerializer, value.countryCode)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 5) || value.languageCode != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, value.languageCode)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 6) || value.userAgent != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 6, StringSerializer, value.userAgent)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 7) || value.guestToken != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 7, LongSerializer, value.guestToken)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 8) || value.adsDeviceId != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 8, StringSerializer, value.adsDeviceId)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 9) || value.guestIdMarketing != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 9, LongSerializer, value.guestIdMarketing)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 10) || value.guestIdAds != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 10, LongSerializer, value.guestIdAds)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 11) || value.isInternalOrTwoffice != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 11, BooleanSerializer, value.isInternalOrTwoffice)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 12) || value.BrowserNotificationPermission != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 12, BrowserNotificationPermissionSerializer, value.BrowserNotificationPermission)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 13) || value.ipAddress != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 13, StringSerializer, value.ipAddress)
        if (plugOutput.shouldEncodeElementDefault(serialDesc, 14) || value.authenticatedUserId != null)
            plugOutput.encodeNullableSerializableElement(serialDesc, 14, LongSerializer, value.authenticatedUserId)
        // Closes the structure opened above and must run after the last element.
        plugOutput.endStructure(serialDesc)
    }
}
