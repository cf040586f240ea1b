/*
 * Converts an InjectionEvent to and from a twelve-element structure of Long and String fields, all
 * of which are registered as optional. The descriptor order, the childSerializers order, the
 * when-branches and the constructor arguments all share the same indices 0 to 11. deserialize
 * gathers each element into a local and records its presence as one bit, then builds the event
 * from the mask and the locals. serialize writes an element only when it differs from its empty
 * value, or when the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.InjectionEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object InjectionEventSerializer : GeneratedSerializer<InjectionEvent> {
    /**
     * Every element is optional, so an input holding any subset of these names, including none at
     * all, still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.InjectionEvent", this, 12).apply {
            addElement("timestampMs", true)
            addElement("userId", true)
            addElement("guestId", true)
            addElement("clientAppId", true)
            addElement("countryCode", true)
            addElement("languageCode", true)
            addElement("userAgent", true)
            addElement("injectionIdentifier", true)
            addElement("injectionAction", true)
            addElement("clientAppName", true)
            addElement("guestIdMarketing", true)
            addElement("guestIdAds", true)
        }

    /**
     * Indices 0, 7 and 8 use plain serializers; every other index is nullable, matching the
     * nullable decode and encode calls used for those indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer, LongSerializer.nullable, LongSerializer.nullable, LongSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer, StringSerializer, StringSerializer.nullable, LongSerializer.nullable, LongSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): InjectionEvent {
        // The locals start at 0 or null, and these values reach the constructor for any element
        // missing from the input.
        var _timestampMs: Long = 0
        var _userId: Long? = null
        var _guestId: Long? = null
        var _clientAppId: Long? = null
        var _countryCode: String? = null
        var _languageCode: String? = null
        var _userAgent: String? = null
        var _injectionIdentifier: String? = null
        var _injectionAction: String? = null
        var _clientAppName: String? = null
        var _guestIdMarketing: Long? = null
        var _guestIdAds: Long? = null
        // One bit per element that was present in the input
        var _bitMask: Int = 0
        val decoder = decoder.beginStructure(descriptor)
        var shouldContinue = true
        // Elements may arrive in any order, so the loop dispatches on each index that the decoder
        // reports.
        while (shouldContinue) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    _timestampMs = decoder.decodeLongElement(descriptor, 0)
                    // Element n sets bit 1 shl n; for example, input holding only timestampMs and
                    // injectionIdentifier yields 1 or 128 = 129.
                    _bitMask = _bitMask or 1
                }
                1 -> {
                    _userId = decoder.decodeNullableSerializableElement(descriptor, 1, LongSerializer, _userId)
                    _bitMask = _bitMask or 2
                }
                2 -> {
                    _guestId = decoder.decodeNullableSerializableElement(descriptor, 2, LongSerializer, _guestId)
                    _bitMask = _bitMask or 4
                }
                3 -> {
                    _clientAppId = decoder.decodeNullableSerializableElement(descriptor, 3, LongSerializer, _clientAppId)
                    _bitMask = _bitMask or 8
                }
                4 -> {
                    _countryCode = decoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, _countryCode)
                    _bitMask = _bitMask or 16
                }
                5 -> {
                    _languageCode = decoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, _languageCode)
                    _bitMask = _bitMask or 32
                }
                6 -> {
                    _userAgent = decoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, _userAgent)
                    _bitMask = _bitMask or 64
                }
                7 -> {
                    // This uses a non-nullable read, yet if index 7 never arrives the local stays
                    // null and bit 128 stays clear.
                    _injectionIdentifier = decoder.decodeStringElement(descriptor, 7)
                    _bitMask = _bitMask or 128
                }
                8 -> {
                    _injectionAction = decoder.decodeStringElement(descriptor, 8)
                    _bitMask = _bitMask or 256
                }
                9 -> {
                    _clientAppName = decoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer, _clientAppName)
                    _bitMask = _bitMask or 512
                }
                10 -> {
                    _guestIdMarketing = decoder.decodeNullableSerializableElement(descriptor, 10, LongSerializer, _guestIdMarketing)
                    _bitMask = _bitMask or 1024
                }
                11 -> {
                    _guestIdAds = decoder.decodeNullableSerializableElement(descriptor, 11, LongSerializer, _guestIdAds)
                    _bitMask = _bitMask or 2048
                }
                DECODE_DONE -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // The mask comes first, followed by the locals in element-index order.
        return InjectionEvent(_bitMask, _timestampMs, _userId, _guestId, _clientAppId, _countryCode, _languageCode, _userAgent, _injectionIdentifier, _injectionAction, _clientAppName, _guestIdMarketing, _guestIdAds)
    }

    override fun serialize(encoder: Encoder, value: InjectionEvent) {
        val encoder = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault lets the format force output, for example when it is set to
        // encode defaults. Otherwise a timestampMs of 0 is left out, and decoding then leaves 0
        // with bit 1 clear.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.timestampMs != 0L) {
            encoder.encodeLongElement(descriptor, 0, value.timestampMs)
        }
        // Null nullable fields are skipped unless defaults are forced, in which case an explicit
        // null is encoded.
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.userId != null) {
            encoder.encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.userId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.guestId != null) {
            encoder.encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.guestId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.clientAppId != null) {
            encoder.encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.clientAppId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 4) || value.countryCode != null) {
            encoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.countryCode)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 5) || value.languageCode != null) {
            encoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.languageCode)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 6) || value.userAgent != null) {
            encoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.userAgent)
        }
        // Empty strings at indices 7 and 8 are omitted under the same rule, so a decoded event
        // sees them as absent.
        if (encoder.shouldEncodeElementDefault(descriptor, 7) || value.injectionIdentifier != "") {
            encoder.encodeStringElement(descriptor, 7, value.injectionIdentifier)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 8) || value.injectionAction != "") {
            encoder.encodeStringElement(descriptor, 8, value.injectionAction)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 9) || value.clientAppName != null) {
            encoder.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.clientAppName)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 10) || value.guestIdMarketing != null) {
            encoder.encodeNullableSerializableElement(descriptor, 10, LongSerializer, value.guestIdMarketing)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 11) || value.guestIdAds != null) {
            encoder.encodeNullableSerializableElement(descriptor, 11, LongSerializer, value.guestIdAds)
        }
        // This closes the structure that was opened above; the element writes must all happen
        // between the two calls.
        encoder.endStructure(descriptor)
    }
}
