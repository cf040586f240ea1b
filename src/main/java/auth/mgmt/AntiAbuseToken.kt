/*
 * Models a proto3 message that holds one optional token string. It gives value equality, a cached
 * hash, a string form for logs and a copy helper. Wire conversion goes through ADAPTER, which the
 * base Message constructor receives along with any unread field bytes.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class AntiAbuseToken(
  public val turnstile_token: String?,
  unknownFields: ByteString,
) : Message<AntiAbuseToken, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances must be made with the constructor or copy rather than a builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AntiAbuseToken) return false
    if (unknownFields != other.unknownFields) return false
    if (turnstile_token != other.turnstile_token) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache field on Message, where zero means not yet computed, so a message
    // whose real hash is zero is recomputed on every call. A null token adds 0 through Kotlin's
    // nullable hashCode.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + turnstile_token.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null token leaves the list empty, which gives "AntiAbuseToken{}". A present token is
    // passed through sanitize before it is joined.
    turnstile_token?.let { result += """turnstile_token=${sanitize(it)}""" }
    return result.joinToString(prefix = "AntiAbuseToken{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to this instance's value, so copy() with no arguments gives an equal
   * message that keeps the same unknown bytes.
   */
  public fun copy(
    turnstile_token: String? = this.turnstile_token,
    unknownFields: ByteString = this.unknownFields,
  ): AntiAbuseToken = AntiAbuseToken(turnstile_token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AntiAbuseToken> = StringWrapperAdapter(
      fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
      type = AntiAbuseToken::class,
      typeUrl = "type.googleapis.com/auth_mgmt.AntiAbuseToken",
      syntax = Syntax.PROTO_3,
      identity = null,
      sourceFile = "auth_mgmt.proto"
    )
  }
}
