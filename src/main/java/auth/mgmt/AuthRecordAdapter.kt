/*
 * Serializes, parses, sizes and redacts LinkedAccount messages in protobuf wire format with Wire.
 * Each of the four optional sub-messages has its own tag, 1 to 4, and is handled by that type's
 * adapter. Encoding, sizing and redaction all walk the same four fields, so a new field must be
 * added to every method and to decode under the same tag. Fields that arrive with other tags are
 * carried through as unknownFields.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

/**
 * Adapter for [LinkedAccount] messages.
 */
class AuthRecordAdapter : ProtoAdapter<LinkedAccount> {
    constructor(
        fieldEncoding: FieldEncoding,
        type: KClass<*>?,
        typeUrl: String,
        syntax: Syntax,
        identity: LinkedAccount?,
        sourceFile: String?
    ) : super(fieldEncoding, type, typeUrl, syntax, identity, sourceFile)

    override fun encode(writer: ProtoWriter, value: LinkedAccount) {
        // A null field writes nothing, so only the accounts that are set reach the output.
        EmailPasswordLinkedAccount.ADAPTER.encodeWithTag(writer, 1, value.emailPassword)
        GoogleEmail.ADAPTER.encodeWithTag(writer, 2, value.googleOauth2)
        XOAuth2LinkedAccount.ADAPTER.encodeWithTag(writer, 3, value.xOauth2)
        AppleOAuth2LinkedAccount.ADAPTER.encodeWithTag(writer, 4, value.appleOauth2)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: LinkedAccount) {
        // The reverse writer builds its output back to front, so fields are written here in
        // reverse order. They then come out ordered by tag, with unknown fields last, as in the
        // forward encoder.
        writer.writeBytes(value.unknownFields)
        AppleOAuth2LinkedAccount.ADAPTER.encodeWithTag(writer, 4, value.appleOauth2)
        XOAuth2LinkedAccount.ADAPTER.encodeWithTag(writer, 3, value.xOauth2)
        GoogleEmail.ADAPTER.encodeWithTag(writer, 2, value.googleOauth2)
        EmailPasswordLinkedAccount.ADAPTER.encodeWithTag(writer, 1, value.emailPassword)
    }

    override fun decode(reader: ProtoReader): LinkedAccount {
        var result: LinkedAccount? = null
        val token = reader.beginMessage()
        var emailPassword: EmailPasswordLinkedAccount? = null
        var googleOauth2: GoogleEmail? = null
        var xOauth2: XOAuth2LinkedAccount? = null
        var appleOauth2: AppleOAuth2LinkedAccount? = null
        // Reads tags until the end of this message, and if a tag repeats, the later value replaces
        // the earlier one.
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> emailPassword = EmailPasswordLinkedAccount.ADAPTER.decode(reader)
                2 -> googleOauth2 = GoogleEmail.ADAPTER.decode(reader)
                3 -> xOauth2 = XOAuth2LinkedAccount.ADAPTER.decode(reader)
                4 -> appleOauth2 = AppleOAuth2LinkedAccount.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        result = LinkedAccount(
            emailPassword = emailPassword,
            googleOauth2 = googleOauth2,
            xOauth2 = xOauth2,
            appleOauth2 = appleOauth2,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
        return result
    }

    override fun encodedSize(value: LinkedAccount): Int {
        // Must match encode byte for byte: the unknown-field bytes plus each set field with its
        // tag and length prefix.
        var size = value.unknownFields.size
        size += EmailPasswordLinkedAccount.ADAPTER.encodedSizeWithTag(1, value.emailPassword)
        size += GoogleEmail.ADAPTER.encodedSizeWithTag(2, value.googleOauth2)
        size += XOAuth2LinkedAccount.ADAPTER.encodedSizeWithTag(3, value.xOauth2)
        size += AppleOAuth2LinkedAccount.ADAPTER.encodedSizeWithTag(4, value.appleOauth2)
        return size
    }

    /**
     * Each set sub-message is redacted by its own adapter, and unknown fields are dropped because
     * their content cannot be inspected.
     */
    override fun redact(value: LinkedAccount): LinkedAccount {
        return value.copy(
            emailPassword = value.emailPassword?.let { EmailPasswordLinkedAccount.ADAPTER.redact(it) },
            googleOauth2 = value.googleOauth2?.let { GoogleEmail.ADAPTER.redact(it) },
            xOauth2 = value.xOauth2?.let { XOAuth2LinkedAccount.ADAPTER.redact(it) },
            appleOauth2 = value.appleOauth2?.let { AppleOAuth2LinkedAccount.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
        )
    }
}
