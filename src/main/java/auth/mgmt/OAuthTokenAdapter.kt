/*
 * Converts OAuthDataToken messages to and from protobuf wire format with Wire. A token string goes
 * under tag 1 and an optional selected user id under tag 2, and unrecognized tags are kept as
 * unknown fields.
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

class OAuthTokenAdapter : ProtoAdapter<OAuthDataToken> {
    constructor(
        fieldEncoding: FieldEncoding,
        type: KClass<*>?,
        typeUrl: String,
        syntax: Syntax,
        identity: OAuthDataToken?,
        sourceFile: String?
    ) : super(fieldEncoding, type, typeUrl, syntax, identity, sourceFile)

    override fun encode(writer: ProtoWriter, value: OAuthDataToken) {
        // An empty token is the proto3 default and is not written, and decode restores it as the
        // empty string.
        if (value.oauthDataToken != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.oauthDataToken)
        // A null user id writes nothing, so it is omitted the same way.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ssoSelectedUserId)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: OAuthDataToken) {
        // Writes the same fields as the forward encoder but in reverse order, because the reverse
        // writer prepends, so the result still reads tag 1, tag 2, then unknown fields.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ssoSelectedUserId)
        if (value.oauthDataToken != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.oauthDataToken)

    }

    override fun decode(reader: ProtoReader): OAuthDataToken {
        var result: OAuthDataToken? = null

        val token = reader.beginMessage()
        var oauthDataToken: String = ""
        // Stays null when tag 2 is absent, so a decoded message can tell a missing user id from an
        // empty one.
        var ssoSelectedUserId: String? = null

        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) {
                break
            }
            when (tag) {
                1 -> oauthDataToken = ProtoAdapter.STRING.decode(reader)
                2 -> ssoSelectedUserId = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }

        result = OAuthDataToken(
            oauthDataToken = oauthDataToken,
            ssoSelectedUserId = ssoSelectedUserId,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
        return result
    }

    override fun encodedSize(value: OAuthDataToken): Int {
        var size = value.unknownFields.size
        // Uses the same empty check as encode, which keeps the size equal to the bytes written.
        if (value.oauthDataToken != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.oauthDataToken)

        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ssoSelectedUserId)

        return size
    }

    override fun redact(value: OAuthDataToken): OAuthDataToken {
        // Token and user id pass through unchanged, and only unknown fields are removed.
        return value.copy(
            oauthDataToken = value.oauthDataToken,
            ssoSelectedUserId = value.ssoSelectedUserId,
            unknownFields = ByteString.EMPTY
        )
    }
}
