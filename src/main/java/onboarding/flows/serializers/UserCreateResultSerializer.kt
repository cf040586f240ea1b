/*
 * Converts UserCreateResult to and from kotlinx.serialization formats as a structure of ten
 * optional, nullable elements. userId is a Long and name and screenName are Strings. The other
 * seven (tempPassword, oauthToken, oauthTokenSecret, knownDeviceToken, email, authToken, phone)
 * are hiddenJournalField values handled by HiddenJournalFieldSerializer, so each is read and
 * written as a nested structure. deserialize collects elements in any order into locals plus a
 * presence bitmask and builds the result in one constructor call; serialize writes each non-null
 * element. Indices 0 to 9 must agree across the descriptor, childSerializers, both methods and the
 * constructor call.
 */
package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.UserCreateResult
import com.x.thrift.onboarding.task.service.flows.thriftjava.hiddenJournalField
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UserCreateResultSerializer : GeneratedSerializer<UserCreateResult> {
    override val descriptor: SerialDescriptor get() = generatedDescriptor

    /**
     * This listing sets the index numbering; for example, tempPassword is index 1 and phone is
     * index 9.
     */
    private val generatedDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.x.thrift.onboarding.task.service.flows.thriftjava.UserCreateResult", generatedSerializer = this, elementsCount = 10).apply {
        addElement(name = "userId", isOptional = true)
        addElement(name = "tempPassword", isOptional = true)
        addElement(name = "name", isOptional = true)
        addElement(name = "screenName", isOptional = true)
        addElement(name = "oauthToken", isOptional = true)
        addElement(name = "oauthTokenSecret", isOptional = true)
        addElement(name = "knownDeviceToken", isOptional = true)
        addElement(name = "email", isOptional = true)
        addElement(name = "authToken", isOptional = true)
        addElement(name = "phone", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val longSerializer = LongSerializer
        // This is the serializer object from the same package, so the nested layout of seven
        // elements follows whatever that object reads and writes.
        val hiddenSerializer = HiddenJournalFieldSerializer
        val stringSerializer = StringSerializer
        // The order must match the descriptor: index 0 is a Long, index 1 is nested, indices 2 and
        // 3 are Strings, and indices 4 to 9 are nested. All of them accept null.
        return arrayOf(longSerializer.nullable, hiddenSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, hiddenSerializer.nullable, hiddenSerializer.nullable, hiddenSerializer.nullable, hiddenSerializer.nullable, hiddenSerializer.nullable, hiddenSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): UserCreateResult {
        val descriptor = UserCreateResultSerializer.descriptor
        // With userId, screenName and email present, bits 0, 3 and 7 are set and bitmask0 ends as
        // 1 + 8 + 128 = 137.
        var bitmask0 = 0
        var field0: Long? = null
        var field1: hiddenJournalField? = null
        var field2: String? = null
        var field3: String? = null
        var field4: hiddenJournalField? = null
        var field5: hiddenJournalField? = null
        var field6: hiddenJournalField? = null
        var field7: hiddenJournalField? = null
        var field8: hiddenJournalField? = null
        var field9: hiddenJournalField? = null

        decoder.beginStructure(descriptor).also { compositeDecoder ->
            loop@ while (true) {
                when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        field0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer, field0)
                        bitmask0 = bitmask0 or (1 shl 0)
                    }
                    1 -> {
                        // Hands the nested value to HiddenJournalFieldSerializer, which opens its
                        // own structure and rejects any inner index other than 0.
                        field1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, HiddenJournalFieldSerializer, field1)
                        bitmask0 = bitmask0 or (1 shl 1)
                    }
                    2 -> {
                        field2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, field2)
                        bitmask0 = bitmask0 or (1 shl 2)
                    }
                    3 -> {
                        field3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, field3)
                        bitmask0 = bitmask0 or (1 shl 3)
                    }
                    4 -> {
                        field4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, HiddenJournalFieldSerializer, field4)
                        bitmask0 = bitmask0 or (1 shl 4)
                    }
                    5 -> {
                        field5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, HiddenJournalFieldSerializer, field5)
                        bitmask0 = bitmask0 or (1 shl 5)
                    }
                    6 -> {
                        field6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, HiddenJournalFieldSerializer, field6)
                        bitmask0 = bitmask0 or (1 shl 6)
                    }
                    7 -> {
                        field7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, HiddenJournalFieldSerializer, field7)
                        bitmask0 = bitmask0 or (1 shl 7)
                    }
                    8 -> {
                        field8 = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, HiddenJournalFieldSerializer, field8)
                        bitmask0 = bitmask0 or (1 shl 8)
                    }
                    9 -> {
                        field9 = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, HiddenJournalFieldSerializer, field9)
                        bitmask0 = bitmask0 or (1 shl 9)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }.endStructure(descriptor)

        // After the leading bitmask, arguments follow element index order, so fieldN fills element
        // N.
        return UserCreateResult(
            bitmask0,
            field0,
            field1,
            field2,
            field3,
            field4,
            field5,
            field6,
            field7,
            field8,
            field9,
        )
    }

    override fun serialize(encoder: Encoder, value: UserCreateResult) {
        val descriptor = UserCreateResultSerializer.descriptor
        val output = encoder.beginStructure(descriptor)

        output.apply {
            with(value) {
                // Null elements are skipped unless shouldEncodeElementDefault is true for that
                // index, in which case an explicit null is encoded.
                if (shouldEncodeElementDefault(descriptor, 0) || userId != null ) { encodeNullableSerializableElement(descriptor, index = 0, serializer = LongSerializer, value = userId) }
                // A non-null tempPassword is written as a nested hiddenJournalField structure, not
                // as a plain value; the same holds for indices 4 to 9 below.
                if (shouldEncodeElementDefault(descriptor, 1) || tempPassword != null ) { encodeNullableSerializableElement(descriptor, index = 1, serializer = HiddenJournalFieldSerializer, value = tempPassword) }
                if (shouldEncodeElementDefault(descriptor, 2) || name != null ) { encodeNullableSerializableElement(descriptor, index = 2, serializer = StringSerializer, value = name) }
                if (shouldEncodeElementDefault(descriptor, 3) || screenName != null ) { encodeNullableSerializableElement(descriptor, index = 3, serializer = StringSerializer, value = screenName) }
                if (shouldEncodeElementDefault(descriptor, 4) || oauthToken != null ) { encodeNullableSerializableElement(descriptor, index = 4, serializer = HiddenJournalFieldSerializer, value = oauthToken) }
                if (shouldEncodeElementDefault(descriptor, 5) || oauthTokenSecret != null ) { encodeNullableSerializableElement(descriptor, index = 5, serializer = HiddenJournalFieldSerializer, value = oauthTokenSecret) }
                if (shouldEncodeElementDefault(descriptor, 6) || knownDeviceToken != null ) { encodeNullableSerializableElement(descriptor, index = 6, serializer = HiddenJournalFieldSerializer, value = knownDeviceToken) }
                if (shouldEncodeElementDefault(descriptor, 7) || email != null ) { encodeNullableSerializableElement(descriptor, index = 7, serializer = HiddenJournalFieldSerializer, value = email) }
                if (shouldEncodeElementDefault(descriptor, 8) || authToken != null ) { encodeNullableSerializableElement(descriptor, index = 8, serializer = HiddenJournalFieldSerializer, value = authToken) }
                if (shouldEncodeElementDefault(descriptor, 9) || phone != null ) { encodeNullableSerializableElement(descriptor, index = 9, serializer = HiddenJournalFieldSerializer, value = phone) }
            }
        }.endStructure(descriptor)
    }
}
