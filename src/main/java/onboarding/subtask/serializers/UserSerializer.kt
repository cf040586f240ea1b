/*
 * Converts User values to and from kotlinx.serialization formats as a seven-element structure,
 * every element optional in the descriptor. id and idStr are non-null primitives, read and written
 * with the dedicated long and string element calls. The five remaining fields are nullable and go
 * through nullable serializers. Decoding starts each local from a default, overwrites those that
 * appear, and passes them to the constructor together with a presence bitmask. Encoding skips any
 * field still at that default unless the format asks for defaults. HeaderSerializer uses this
 * object for its nested user element.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.User
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UserSerializer : GeneratedSerializer<User> {
    /**
     * Every element, including id and idStr, is added as optional, so decoding succeeds even on
     * input containing none of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.User",
            UserSerializer, 7).apply {
            addElement("id", true)
            addElement("idStr", true)
            addElement("screenName", true)
            addElement("name", true)
            addElement("profileImageUrl", true)
            addElement("profileImageUrlHttps", true)
            addElement("verified", true)
        }

    /**
     * The first two entries are not wrapped in .nullable because id and idStr are non-nullable;
     * the other five match nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable)
    }

override fun deserialize(decoder: Decoder): User {
    val input = decoder.beginStructure(descriptor)
    // Bit n records that element n was read; for example, id, screenName and verified give 1 or 4
    // or 64 = 69.
    var seen1 = 0
    // id and idStr begin at 0L and the empty string, the same values serialize compares against
    // when deciding whether to skip them.
    var id = 0L
    var idStr = ""
    var screenName: String? = null
    var name: String? = null
    var profileImageUrl: String? = null
    var profileImageUrlHttps: String? = null
    var verified: Boolean? = null
    var flag = true
    loop@ while (flag) {
        when (val index = input.decodeElementIndex(descriptor)) {
            0 -> {
                // This primitive decode call takes no previousValue, so a repeated id simply
                // overwrites the earlier one.
                id = input.decodeLongElement(descriptor, 0)
                seen1 = seen1 or 1
            }
            1 -> {
                // idStr is read with the plain string call, so here the decoder must supply a
                // string rather than null.
                idStr = input.decodeStringElement(descriptor, 1)
                seen1 = seen1 or 2
            }
            2 -> {
                screenName = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, screenName)
                seen1 = seen1 or 4
            }
            3 -> {
                name = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, name)
                seen1 = seen1 or 8
            }
            4 -> {
                profileImageUrl = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, profileImageUrl)
                seen1 = seen1 or 16
            }
            5 -> {
                profileImageUrlHttps = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, profileImageUrlHttps)
                seen1 = seen1 or 32
            }
            6 -> {
                // verified is a nullable Boolean, so the input may carry true, false or null; any
                // of them sets bit 64.
                verified = input.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, verified)
                seen1 = seen1 or 64
            }
            -1 -> flag = false
            else -> throw UnknownFieldException(index)
        }
    }
    input.endStructure(descriptor)
    // The bitmask comes first, then the seven values in descriptor order, matching the
    // constructor's parameters.
    return User(seen1, id, idStr, screenName, name, profileImageUrl, profileImageUrlHttps, verified)
}


    /**
     * Writes elements 0 to 6 in order; the two primitives are compared with their defaults and the
     * nullable fields with null.
     */
    override fun serialize(encoder: Encoder, value: User) {
        val output = encoder.beginStructure(descriptor)
        val encodeId = output.shouldEncodeElementDefault(descriptor, 0)
        val id = value.id
        // An id of 0L is omitted unless the format requests defaults. For example, a User with id
        // 42 and everything else at its default writes only the id under JSON's default settings.
        if (encodeId || id != 0L) {
            output.encodeLongElement(descriptor, 0, id)
        }
        val encodeIdStr = output.shouldEncodeElementDefault(descriptor, 1)
        val idStr = value.idStr
        // An idStr equal to its empty default is skipped on the same terms; any other value is
        // written with the plain string call.
        if (encodeIdStr || idStr != "") {
            output.encodeStringElement(descriptor, 1, idStr)
        }
        val encodeScreenName = output.shouldEncodeElementDefault(descriptor, 2)
        val screenName = value.screenName
        if (encodeScreenName || screenName != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = StringSerializer,
                value = screenName
            )
        }
        val encodeName = output.shouldEncodeElementDefault(descriptor, 3)
        val name = value.name
        if (encodeName || name != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = StringSerializer,
                value = name
            )
        }
        val encodeProfileImageUrl = output.shouldEncodeElementDefault(descriptor, 4)
        val profileImageUrl = value.profileImageUrl
        if (encodeProfileImageUrl || profileImageUrl != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = StringSerializer,
                value = profileImageUrl
            )
        }
        val encodeProfileImageUrlHttps = output.shouldEncodeElementDefault(descriptor, 5)
        val profileImageUrlHttps = value.profileImageUrlHttps
        if (encodeProfileImageUrlHttps || profileImageUrlHttps != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 5,
                serializer = StringSerializer,
                value = profileImageUrlHttps
            )
        }
        val encodeVerified = output.shouldEncodeElementDefault(descriptor, 6)
        val verified = value.verified
        // verified = false is non-null and is therefore written; only null is skipped.
        if (encodeVerified || verified != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 6,
                serializer = BooleanSerializer,
                value = verified
            )
        }
        output.endStructure(descriptor)
    }
}
