/*
 * Converts User messages to and from the protobuf wire format with the Wire runtime. decode reads
 * tagged fields into local variables and builds a User, the two encode methods write the same
 * fields front-to-back or back-to-front, and encodedSize predicts the number of bytes they
 * produce. Both encode methods and encodedSize share one rule for leaving fields out: a non-null
 * string equal to "", a false boolean and a zero tosAcceptedVersion are skipped, while nullable
 * fields are skipped only when null. decode starts each variable at those same defaults, so a
 * skipped field reads back with the value it had. Unknown fields survive a round trip through
 * unknownFields, and redact returns a copy with the timestamps passed through INSTANT.redact and
 * the unknown bytes dropped.
 */
package app.auth.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.time.Instant
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter for [User] messages.
 */
class UserAdapter(
    encoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: kotlin.String?,
    syntax: Syntax,
    identity: app.auth.proto.User?,
    sourceFile: kotlin.String?,
) : ProtoAdapter<app.auth.proto.User>(encoding, type, typeUrl, syntax, identity, sourceFile) {
    /**
     * Fields may arrive in any order and more than once. Each tag is matched inside the loop, and
     * a later scalar or timestamp value overwrites an earlier one. Tags not listed here are stored
     * as unknown fields rather than rejected.
     */
    override fun decode(reader: ProtoReader): app.auth.proto.User {
        // beginMessage returns a token that has to be handed back to endMessageAndGetUnknownFields
        // after the loop. That call closes the message and returns any bytes captured by
        // readUnknownField or addUnknownField.
        reader.beginMessage().let {
            var createTime: Instant? = null
            var birthDate: Instant? = null
            var deleteTime: Instant? = null
            // Non-null fields start at "", false or 0 so that a field omitted by encode decodes
            // back to the same value. For example, a User whose email is "" sends no tag 3, and
            // this variable stays "".
            var userId: kotlin.String = ""
            var email: kotlin.String = ""
            var profileImage: kotlin.String = ""
            var givenName: kotlin.String = ""
            var familyName: kotlin.String = ""
            var xSubscriptionType: kotlin.String = ""
            var xUserId: kotlin.String = ""
            var xUsername: kotlin.String = ""
            var role: kotlin.String = ""
            val aclStrings: kotlin.collections.MutableList<kotlin.String> = mutableListOf()
            var sessionTierId: kotlin.String = ""
            var grokDb: kotlin.String = ""
            // Nullable fields start at null and become non-null only when their tag appears. A
            // decoded "" in one of them therefore means the sender wrote the field with an empty
            // value, which is distinct from the field being absent.
            var organizationId: kotlin.String? = null
            var organizationRole: app.auth.proto.AccountTypeEnum? = null
            var blockedReason: kotlin.String? = null
            var emailDomain: kotlin.String? = null
            var vercelAvatarUrl: kotlin.String? = null
            var vercelEmail: kotlin.String? = null
            var vercelId: kotlin.String? = null
            var vercelName: kotlin.String? = null
            var vercelRole: kotlin.String? = null
            var googleEmail: kotlin.String? = null
            var xMigrationStatus: kotlin.String? = null
            var emailConfirmed: kotlin.Boolean = false
            var migratedFromX: kotlin.Boolean = false
            var hasPassword: kotlin.Boolean = false
            var emailSubscribed: kotlin.Boolean = false
            var tosAcceptedVersion: kotlin.Int = 0
            // nextTag returns -1 once the bytes of this message are used up, and the break on -1
            // ends the loop.
            while (true) {
                val tag = reader.nextTag()
                when (tag) {
                    -1 -> break
                    // STRING reads a length-prefixed UTF-8 value, and the assignment replaces
                    // whatever an earlier tag 1 left.
                    1 -> userId = STRING.decode(reader)
                    // INSTANT reads a nested timestamp message, and a second tag 2 replaces the
                    // earlier Instant instead of merging with it.
                    2 -> createTime = INSTANT.decode(reader)
                    3 -> email = STRING.decode(reader)
                    4 -> profileImage = STRING.decode(reader)
                    5 -> givenName = STRING.decode(reader)
                    6 -> familyName = STRING.decode(reader)
                    7 -> xSubscriptionType = STRING.decode(reader)
                    8 -> xUserId = STRING.decode(reader)
                    11 -> role = STRING.decode(reader)
                    12 -> emailConfirmed = BOOL.decode(reader)
                    13 -> tosAcceptedVersion = INT32.decode(reader)
                    14 -> blockedReason = STRING.decode(reader)
                    15 -> xUsername = STRING.decode(reader)
                    // Each occurrence of tag 16 appends one element. A list such as "a","b"
                    // arrives as two tag-16 fields and is rebuilt in the order received.
                    16 -> aclStrings += STRING.decode(reader)
                    18 -> sessionTierId = STRING.decode(reader)
                    19 -> birthDate = INSTANT.decode(reader)
                    20 -> emailDomain = STRING.decode(reader)
                    21 -> grokDb = STRING.decode(reader)
                    22 -> deleteTime = INSTANT.decode(reader)
                    23 -> vercelAvatarUrl = STRING.decode(reader)
                    24 -> vercelEmail = STRING.decode(reader)
                    25 -> vercelId = STRING.decode(reader)
                    26 -> vercelName = STRING.decode(reader)
                    27 -> vercelRole = STRING.decode(reader)
                    28 -> hasPassword = BOOL.decode(reader)
                    29 -> googleEmail = STRING.decode(reader)
                    31 -> emailSubscribed = BOOL.decode(reader)
                    32 -> migratedFromX = BOOL.decode(reader)
                    33 -> xMigrationStatus = STRING.decode(reader)
                    34 -> organizationId = STRING.decode(reader)
                    // An unrecognised enum value is kept as an unknown varint field.
                    35 -> try { organizationRole = AccountTypeEnum.ADAPTER.decode(reader) } catch (ex: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, ex.value.toLong()) }
                    else -> reader.readUnknownField(tag)
                }
            }
            // unknownFields is filled only here, because the reader hands over the captured bytes
            // only when the message is ended with the token from beginMessage.
            return app.auth.proto.User(
                createTime = createTime,
                birthDate = birthDate,
                deleteTime = deleteTime,
                userId = userId,
                email = email,
                profileImage = profileImage,
                givenName = givenName,
                familyName = familyName,
                xSubscriptionType = xSubscriptionType,
                xUserId = xUserId,
                xUsername = xUsername,
                role = role,
                aclStrings = aclStrings,
                sessionTierId = sessionTierId,
                grokDb = grokDb,
                organizationId = organizationId,
                organizationRole = organizationRole,
                blockedReason = blockedReason,
                emailDomain = emailDomain,
                vercelAvatarUrl = vercelAvatarUrl,
                vercelEmail = vercelEmail,
                vercelId = vercelId,
                vercelName = vercelName,
                vercelRole = vercelRole,
                googleEmail = googleEmail,
                xMigrationStatus = xMigrationStatus,
                emailConfirmed = emailConfirmed,
                migratedFromX = migratedFromX,
                hasPassword = hasPassword,
                emailSubscribed = emailSubscribed,
                tosAcceptedVersion = tosAcceptedVersion,
                unknownFields = reader.endMessageAndGetUnknownFields(it)
            )
        }
    }
    /**
     * Writes fields front-to-back. The skip tests here must stay the same as in encodedSize and
     * the reverse encode, or the predicted size will not match the bytes written.
     */
    override fun encode(writer: ProtoWriter, value: app.auth.proto.User) {
        writer.apply {
            // A non-null string is written only when it is non-empty. For example, userId "abc"
            // costs 1 key byte, 1 length byte and 3 data bytes, 5 bytes in all.
            value.userId.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 1, it) }
            value.createTime?.let { INSTANT.encodeWithTag(this, 2, it) }
            value.email.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 3, it) }
            value.profileImage.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 4, it) }
            value.givenName.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 5, it) }
            value.familyName.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 6, it) }
            value.xSubscriptionType.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 7, it) }
            value.xUserId.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 8, it) }
            // Tag 15 is written between tags 8 and 11. decode dispatches on the tag number, so it
            // reads the fields in whatever order they come.
            value.xUsername.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 15, it) }
            value.role.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 11, it) }
            // takeIf { it } lets only true through, so false is never written and the reader falls
            // back to its false default.
            value.emailConfirmed.takeIf { it }?.let { BOOL.encodeWithTag(this, 12, it) }
            // Zero is omitted. Any other value, including a negative one, is written as an INT32
            // varint, and under the protobuf varint rules a negative number takes ten bytes.
            value.tosAcceptedVersion.takeIf { it != 0 }?.let { INT32.encodeWithTag(this, 13, it) }
            // Nullable strings are skipped only when null. An empty string is still written with
            // length 0, which keeps its presence visible on decode.
            value.blockedReason?.let { STRING.encodeWithTag(this, 14, it) }
            // The repeated adapter writes one tag-16 field per element and nothing for an empty
            // list, so no emptiness check is needed here.
            STRING.asRepeated().encodeWithTag(this, 16, value.aclStrings)
            value.sessionTierId.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 18, it) }
            value.birthDate?.let { INSTANT.encodeWithTag(this, 19, it) }
            value.emailDomain?.let { STRING.encodeWithTag(this, 20, it) }
            value.grokDb.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 21, it) }
            value.deleteTime?.let { INSTANT.encodeWithTag(this, 22, it) }
            value.vercelAvatarUrl?.let { STRING.encodeWithTag(this, 23, it) }
            value.vercelEmail?.let { STRING.encodeWithTag(this, 24, it) }
            value.vercelId?.let { STRING.encodeWithTag(this, 25, it) }
            value.vercelName?.let { STRING.encodeWithTag(this, 26, it) }
            value.vercelRole?.let { STRING.encodeWithTag(this, 27, it) }
            value.hasPassword.takeIf { it }?.let { BOOL.encodeWithTag(this, 28, it) }
            value.googleEmail?.let { STRING.encodeWithTag(this, 29, it) }
            value.emailSubscribed.takeIf { it }?.let { BOOL.encodeWithTag(this, 31, it) }
            value.migratedFromX.takeIf { it }?.let { BOOL.encodeWithTag(this, 32, it) }
            value.xMigrationStatus?.let { STRING.encodeWithTag(this, 33, it) }
            value.organizationId?.let { STRING.encodeWithTag(this, 34, it) }
            // The enum constant goes through AccountTypeEnum.ADAPTER as a varint. A value the
            // decoder could not map to a constant was kept in unknownFields instead and is written
            // by the next line.
            value.organizationRole?.let { AccountTypeEnum.ADAPTER.encodeWithTag(this, 35, it) }
            // Unknown fields are appended after the known ones as raw bytes that already carry
            // their own tags.
            this.writeBytes(value.unknownFields)
        }
    }
    /**
     * ReverseProtoWriter fills its output from the end toward the start. Fields are therefore
     * written here in the opposite order of the forward encode, so the finished bytes come out the
     * same.
     */
    override fun encode(writer: ReverseProtoWriter, value: app.auth.proto.User) {
        writer.apply {
            // Written first so that in the finished bytes the unknown fields come after every
            // known field, as in the forward encode.
            this.writeBytes(value.unknownFields)
            // The skip tests below are the same as in the forward encode; only the sequence is
            // reversed.
            value.organizationRole?.let { AccountTypeEnum.ADAPTER.encodeWithTag(this, 35, it) }
            value.organizationId?.let { STRING.encodeWithTag(this, 34, it) }
            value.xMigrationStatus?.let { STRING.encodeWithTag(this, 33, it) }
            value.migratedFromX.takeIf { it }?.let { BOOL.encodeWithTag(this, 32, it) }
            value.emailSubscribed.takeIf { it }?.let { BOOL.encodeWithTag(this, 31, it) }
            value.googleEmail?.let { STRING.encodeWithTag(this, 29, it) }
            value.hasPassword.takeIf { it }?.let { BOOL.encodeWithTag(this, 28, it) }
            value.vercelRole?.let { STRING.encodeWithTag(this, 27, it) }
            value.vercelName?.let { STRING.encodeWithTag(this, 26, it) }
            value.vercelId?.let { STRING.encodeWithTag(this, 25, it) }
            value.vercelEmail?.let { STRING.encodeWithTag(this, 24, it) }
            value.vercelAvatarUrl?.let { STRING.encodeWithTag(this, 23, it) }
            value.deleteTime?.let { INSTANT.encodeWithTag(this, 22, it) }
            value.grokDb.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 21, it) }
            value.emailDomain?.let { STRING.encodeWithTag(this, 20, it) }
            value.birthDate?.let { INSTANT.encodeWithTag(this, 19, it) }
            value.sessionTierId.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 18, it) }
            STRING.asRepeated().encodeWithTag(this, 16, value.aclStrings)
            value.blockedReason?.let { STRING.encodeWithTag(this, 14, it) }
            value.tosAcceptedVersion.takeIf { it != 0 }?.let { INT32.encodeWithTag(this, 13, it) }
            value.emailConfirmed.takeIf { it }?.let { BOOL.encodeWithTag(this, 12, it) }
            value.role.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 11, it) }
            value.xUsername.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 15, it) }
            value.xUserId.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 8, it) }
            value.xSubscriptionType.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 7, it) }
            value.familyName.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 6, it) }
            value.givenName.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 5, it) }
            value.profileImage.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 4, it) }
            value.email.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 3, it) }
            value.createTime?.let { INSTANT.encodeWithTag(this, 2, it) }
            // Written last so that it ends up first in the output, matching the forward encode.
            value.userId.takeIf { it != "" }?.let { STRING.encodeWithTag(this, 1, it) }
        }
    }
    /**
     * Adds up exactly the bytes that encode would write, using the same skip tests. Wire uses this
     * value as the length prefix when a User is written inside another message, so a mismatch
     * would misframe the enclosing message.
     */
    override fun encodedSize(value: app.auth.proto.User): Int {
        var protoSize = 0
        // Unknown fields are counted by their raw length, because they are written verbatim with
        // their tags already included.
        protoSize += value.unknownFields.size
        value.userId.takeIf { it != "" }?.let { protoSize += STRING.encodedSizeWithTag(1, it) }
        value.createTime?.let { protoSize += INSTANT.encodedSizeWithTag(2, it) }
        value.email.takeIf { it != "" }?.let { protoSize += STRING.encodedSizeWithTag(3, it) }
        value.profileImage.takeIf { it != "" }?.let { protoSize += STRING.encodedSizeWithTag(4, it) }
        value.givenName.takeIf { it != "" }?.let { protoSize += STRING.encodedSizeWithTag(5, it) }
        value.familyName.takeIf { it != "" }?.let { protoSize += STRING.encodedSizeWithTag(6, it) }
        value.xSubscriptionType.takeIf { it != "" }?.let { protoSize += STRING.encodedSizeWithTag(7, it) }
        value.xUserId.takeIf { it != "" }?.let { protoSize += STRING.encodedSizeWithTag(8, it) }
        value.xUsername.takeIf { it != "" }?.let { protoSize += STRING.encodedSizeWithTag(15, it) }
        value.role.takeIf { it != "" }?.let { protoSize += STRING.encodedSizeWithTag(11, it) }
        value.emailConfirmed.takeIf { it }?.let { protoSize += BOOL.encodedSizeWithTag(12, it) }
        value.tosAcceptedVersion.takeIf { it != 0 }?.let { protoSize += INT32.encodedSizeWithTag(13, it) }
        value.blockedReason?.let { protoSize += STRING.encodedSizeWithTag(14, it) }
        // Counts a key, a length prefix and the payload for each element. An empty list adds 0.
        protoSize += STRING.asRepeated().encodedSizeWithTag(16, value.aclStrings)
        value.sessionTierId.takeIf { it != "" }?.let { protoSize += STRING.encodedSizeWithTag(18, it) }
        value.birthDate?.let { protoSize += INSTANT.encodedSizeWithTag(19, it) }
        value.emailDomain?.let { protoSize += STRING.encodedSizeWithTag(20, it) }
        value.grokDb.takeIf { it != "" }?.let { protoSize += STRING.encodedSizeWithTag(21, it) }
        value.deleteTime?.let { protoSize += INSTANT.encodedSizeWithTag(22, it) }
        value.vercelAvatarUrl?.let { protoSize += STRING.encodedSizeWithTag(23, it) }
        value.vercelEmail?.let { protoSize += STRING.encodedSizeWithTag(24, it) }
        value.vercelId?.let { protoSize += STRING.encodedSizeWithTag(25, it) }
        value.vercelName?.let { protoSize += STRING.encodedSizeWithTag(26, it) }
        value.vercelRole?.let { protoSize += STRING.encodedSizeWithTag(27, it) }
        value.hasPassword.takeIf { it }?.let { protoSize += BOOL.encodedSizeWithTag(28, it) }
        value.googleEmail?.let { protoSize += STRING.encodedSizeWithTag(29, it) }
        value.emailSubscribed.takeIf { it }?.let { protoSize += BOOL.encodedSizeWithTag(31, it) }
        value.migratedFromX.takeIf { it }?.let { protoSize += BOOL.encodedSizeWithTag(32, it) }
        value.xMigrationStatus?.let { protoSize += STRING.encodedSizeWithTag(33, it) }
        value.organizationId?.let { protoSize += STRING.encodedSizeWithTag(34, it) }
        // The enum is counted by the varint size of its constant's value plus the key byte for tag
        // 35.
        value.organizationRole?.let { protoSize += AccountTypeEnum.ADAPTER.encodedSizeWithTag(35, it) }
        return protoSize
    }
    /**
     * Returns a copy in which only the three timestamps go through INSTANT.redact and the unknown
     * fields are replaced by an empty ByteString. The string, boolean, integer, enum and list
     * fields are carried over as they are.
     */
    override fun redact(value: app.auth.proto.User): app.auth.proto.User = value.copy(
        createTime = value.createTime?.let { INSTANT.redact(it) },
        birthDate = value.birthDate?.let { INSTANT.redact(it) },
        deleteTime = value.deleteTime?.let { INSTANT.redact(it) },
        unknownFields = ByteString.EMPTY
    )
}
