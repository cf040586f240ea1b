/*
 * Holds one set of session-creation credentials as a protobuf message in which at most one of six
 * nested credential kinds is set. It converts the message to and from wire bytes. The constructor
 * enforces the one-of rule, so every instance, whether built in code or by decode, carries zero or
 * one credential. The companion ADAPTER sizes, writes and reads fields 1 to 6, keeping each step
 * in line with the others and with the unknown fields. Its redact builds a copy in which each
 * nested credential is redacted by that credential's own adapter.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class CreateSessionCredentials(
  @JvmField val emailAndPassword: EmailAndPassword? = null,
  @JvmField val oauth: CreateSessionOAuth2Response? = null,
  @JvmField val apple: Apple? = null,
  @JvmField val idToken: IdToken? = null,
  @JvmField val oauthDataToken: OAuthDataToken? = null,
  @JvmField val workos: WorkOS? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateSessionCredentials, Nothing>(ADAPTER, unknownFields) {
  /**
   * Decode passes every parsed field to this constructor. So input bytes that carry two different
   * credential tags, say 1 and 3, fail here with IllegalArgumentException instead of yielding a
   * message with both set. A message with no credential set is allowed.
   */
  init {
    require(countNonNull(emailAndPassword, oauth, apple, idToken, oauthDataToken, workos) <= 1) {
        "At most one of email_and_password, oauth, apple, id_token, oauth_data_token, workos may be non-null" }
  }

  /**
   * Always throws, so new or changed values must be built through the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateSessionCredentials) return false
    // Unknown fields take part in equality, so two messages with equal credentials but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (emailAndPassword != other.emailAndPassword) return false
    if (oauth != other.oauth) return false
    if (apple != other.apple) return false
    if (idToken != other.idToken) return false
    if (oauthDataToken != other.oauthDataToken) return false
    if (workos != other.workos) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, and 0 means not yet computed, so a message
    // whose hash really comes out as 0 is recomputed on each call. Each null field adds 0 before
    // the running value is multiplied by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (emailAndPassword?.hashCode() ?: 0)
      result = result * 37 + (oauth?.hashCode() ?: 0)
      result = result * 37 + (apple?.hashCode() ?: 0)
      result = result * 37 + (idToken?.hashCode() ?: 0)
      result = result * 37 + (oauthDataToken?.hashCode() ?: 0)
      result = result * 37 + (workos?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (emailAndPassword != null) result += """email_and_password=$emailAndPassword"""
    if (oauth != null) result += """oauth=$oauth"""
    if (apple != null) result += """apple=$apple"""
    if (idToken != null) result += """id_token=$idToken"""
    if (oauthDataToken != null) result += """oauth_data_token=$oauthDataToken"""
    if (workos != null) result += """workos=$workos"""
    // Only non-null fields are listed, and the prefix is "Credentials{", so a message with nothing
    // set prints "Credentials{}".
    return result.joinToString(prefix = "Credentials{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * A length-delimited parent writes encodedSize as the length prefix before it calls encode. So
     * the size method and both encode methods below must visit the same fields under the same null
     * checks.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CreateSessionCredentials> = object :
        ProtoAdapter<CreateSessionCredentials>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateSessionCredentials::class, 
      "type.googleapis.com/auth_mgmt.CreateSessionRequest.Credentials", 
      Syntax.PROTO_3, 
      null, 
      "auth_mgmt.proto"
    ) {
      override fun encodedSize(`value`: CreateSessionCredentials): Int {
        // The size starts from the raw unknown bytes, which encode copies out unchanged. Each set
        // credential then adds its tag, its length prefix and its nested bytes, as computed by
        // that type's adapter.
        var size = value.unknownFields.size
        if (value.emailAndPassword != null) size +=
            EmailAndPassword.ADAPTER.encodedSizeWithTag(1, value.emailAndPassword)
        if (value.oauth != null) size += CreateSessionOAuth2Response.ADAPTER.encodedSizeWithTag(2,
            value.oauth)
        if (value.apple != null) size += Apple.ADAPTER.encodedSizeWithTag(3, value.apple)
        if (value.idToken != null) size += IdToken.ADAPTER.encodedSizeWithTag(4, value.idToken)
        if (value.oauthDataToken != null) size +=
            OAuthDataToken.ADAPTER.encodedSizeWithTag(5, value.oauthDataToken)
        if (value.workos != null) size += WorkOS.ADAPTER.encodedSizeWithTag(6, value.workos)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateSessionCredentials) {
        if (value.emailAndPassword != null) EmailAndPassword.ADAPTER.encodeWithTag(writer, 1,
            value.emailAndPassword)
        if (value.oauth != null) CreateSessionOAuth2Response.ADAPTER.encodeWithTag(writer, 2,
            value.oauth)
        if (value.apple != null) Apple.ADAPTER.encodeWithTag(writer, 3, value.apple)
        if (value.idToken != null) IdToken.ADAPTER.encodeWithTag(writer, 4, value.idToken)
        if (value.oauthDataToken != null) OAuthDataToken.ADAPTER.encodeWithTag(writer, 5,
            value.oauthDataToken)
        if (value.workos != null) WorkOS.ADAPTER.encodeWithTag(writer, 6, value.workos)
        // Unknown fields go last, after tags 1 to 6, so re-encoding a decoded message keeps bytes
        // this adapter did not understand.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front. Writing the unknown
      // fields first and then tags 6 down to 1 therefore gives the same byte order as the forward
      // encode: tag 1 first, unknown fields last.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateSessionCredentials) {
        writer.writeBytes(value.unknownFields)
        if (value.workos != null) WorkOS.ADAPTER.encodeWithTag(writer, 6, value.workos)
        if (value.oauthDataToken != null) OAuthDataToken.ADAPTER.encodeWithTag(writer, 5,
            value.oauthDataToken)
        if (value.idToken != null) IdToken.ADAPTER.encodeWithTag(writer, 4, value.idToken)
        if (value.apple != null) Apple.ADAPTER.encodeWithTag(writer, 3, value.apple)
        if (value.oauth != null) CreateSessionOAuth2Response.ADAPTER.encodeWithTag(writer, 2,
            value.oauth)
        if (value.emailAndPassword != null) EmailAndPassword.ADAPTER.encodeWithTag(writer, 1,
            value.emailAndPassword)
      }

      override fun decode(reader: ProtoReader): CreateSessionCredentials {
        var emailAndPassword: EmailAndPassword? = null
        var oauth: CreateSessionOAuth2Response? = null
        var apple: Apple? = null
        var idToken: IdToken? = null
        var oauthDataToken: OAuthDataToken? = null
        var workos: WorkOS? = null
        // forEachTag loops until the message ends and returns the bytes of every tag handed to
        // readUnknownField. If a tag appears twice, the later value replaces the earlier one
        // instead of merging with it.
        val unknownFields = reader.forEachTag{ tag ->
          when (tag) {
            1 -> emailAndPassword = EmailAndPassword.ADAPTER.decode(reader)
            2 -> oauth = CreateSessionOAuth2Response.ADAPTER.decode(reader)
            3 -> apple = Apple.ADAPTER.decode(reader)
            4 -> idToken = IdToken.ADAPTER.decode(reader)
            5 -> oauthDataToken = OAuthDataToken.ADAPTER.decode(reader)
            6 -> workos = WorkOS.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateSessionCredentials(
          emailAndPassword = emailAndPassword,
          oauth = oauth,
          apple = apple,
          idToken = idToken,
          oauthDataToken = oauthDataToken,
          workos = workos,
          unknownFields = unknownFields
        )
      }

      // Unknown fields are dropped because nothing is known about their content. Each nested
      // credential keeps its kind and is redacted by its own adapter, and a null credential stays
      // null.
      override fun redact(`value`: CreateSessionCredentials): CreateSessionCredentials =
          CreateSessionCredentials(
        emailAndPassword = value.emailAndPassword?.let(EmailAndPassword.ADAPTER::redact),
        oauth = value.oauth?.let(CreateSessionOAuth2Response.ADAPTER::redact),
        apple = value.apple?.let(Apple.ADAPTER::redact),
        idToken = value.idToken?.let(IdToken.ADAPTER::redact),
        oauthDataToken = value.oauthDataToken?.let(OAuthDataToken.ADAPTER::redact),
        workos = value.workos?.let(WorkOS.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
