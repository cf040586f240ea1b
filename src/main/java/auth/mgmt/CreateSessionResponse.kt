/*
 * Holds the proto3 auth_mgmt.CreateSessionResponse message as an immutable value: an optional
 * Session, a session cookie string, a list of one-time link tokens, and any unknown field bytes
 * kept for re-encoding. Equality and hashing cover all four parts, and the hash is computed once
 * and cached. Encoding and decoding go through the shared ADAPTER in the companion object, which
 * is passed to the Message base class at construction.
 */
package auth.mgmt

import okio.ByteString
import app.auth.proto.Session
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

public class CreateSessionResponse(
  public val session: Session?,
  public val sessionCookie: String,
  oneTimeLinkTokens: List<String>,
  unknownFields: ByteString,
) : Message<CreateSessionResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * The public property holds what immutableCopyOf returns for the constructor argument, not the
   * argument itself, and the call is tagged with the proto field name one_time_link_tokens.
   */
  public val oneTimeLinkTokens: List<String> = immutableCopyOf("one_time_link_tokens",
      oneTimeLinkTokens)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateSessionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (session != other.session) return false
    if (sessionCookie != other.sessionCookie) return false
    if (oneTimeLinkTokens != other.oneTimeLinkTokens) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached field reads 0 until the first computation. If the mix below happens to come out
    // as 0, the hash is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (session?.hashCode() ?: 0)
      result = result * 37 + sessionCookie.hashCode()
      result = result * 37 + oneTimeLinkTokens.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (session != null) result += "session=$session"
    // The cookie is always listed, even when empty, because unlike session it has no null case to
    // skip.
    result += "session_cookie=${sanitize(sessionCookie)}"
    if (oneTimeLinkTokens.isNotEmpty()) result += "one_time_link_tokens=${sanitize(oneTimeLinkTokens)}"
    return result.joinToString(prefix = "CreateSessionResponse{", separator = ", ", postfix = "}")
  }

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: CreateSessionResponseAdapter = CreateSessionResponseAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      CreateSessionResponse::class,
      "type.googleapis.com/auth_mgmt.CreateSessionResponse",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )
  }
}
