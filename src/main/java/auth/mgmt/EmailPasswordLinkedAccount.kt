/*
 * Holds two strings, pw_email and pw_normalized_email, as an immutable protobuf message along with
 * any unrecognized bytes. Both fields default to empty strings rather than null, so equals,
 * hashCode and toString need no null checks, and copy changes either field while keeping the rest.
 * Bytes are read and written through ADAPTER, an EmailPasswordLinkedAccountAdapter, which leaves
 * empty strings off the wire.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Data for a password linked account for an "electronic mail" identity.
 */
public class EmailPasswordLinkedAccount(
  public val pw_email: String = "",
  public val pw_normalized_email: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmailPasswordLinkedAccount, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; new values come from copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmailPasswordLinkedAccount) return false
    if (unknownFields != other.unknownFields) return false
    if (pw_email != other.pw_email) return false
    if (pw_normalized_email != other.pw_normalized_email) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The result is cached in the inherited field, and a result of 0 is recomputed on each call.
      // With unknown hash 1 and field hashes 2 and 3, it is (1*37+2)*37+3 = 1446.
      result = result * 37 + pw_email.hashCode()
      result = result * 37 + pw_normalized_email.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are listed even when empty, each passed through sanitize first.
    result += """pw_email=${sanitize(pw_email)}"""
    result += """pw_normalized_email=${sanitize(pw_normalized_email)}"""
    return result.joinToString(prefix = "EmailPasswordLinkedAccount{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    pw_email: String = this.pw_email,
    pw_normalized_email: String = this.pw_normalized_email,
    unknownFields: ByteString = this.unknownFields,
  ): EmailPasswordLinkedAccount = EmailPasswordLinkedAccount(pw_email, pw_normalized_email,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmailPasswordLinkedAccount> =
        EmailPasswordLinkedAccountAdapter(FieldEncoding.LENGTH_DELIMITED, EmailPasswordLinkedAccount::class, "type.googleapis.com/auth_mgmt.EmailPasswordLinkedAccount", Syntax.PROTO_3, null, "auth_mgmt.proto")
  }
}
