/*
 * Holds an email and a password as two proto3 strings, with encoding delegated to
 * EmailAndPasswordAdapter. Equality and hashing cover both strings plus the unknown bytes.
 * toString prints the email through sanitize and replaces the password with a fixed mark, so the
 * text of an instance never contains the password.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Email and password credentials.
 */
public class EmailAndPassword(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val email: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val clearTextPassword: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmailAndPassword, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; instances are made with the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmailAndPassword) return false
    if (unknownFields != other.unknownFields) return false
    if (email != other.email) return false
    // Both strings are compared in full, so instances that differ only in the password are not
    // equal.
    if (clearTextPassword != other.clearTextPassword) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Combined in the order unknown bytes, email, password, each step multiplying by 37, then
      // cached in super.hashCode unless the result is 0.
      result = result * 37 + email.hashCode()
      result = result * 37 + clearTextPassword.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """email=${sanitize(email)}"""
    // A fixed mark is written, so neither the password's content nor its length appears.
    result += """clearTextPassword=██"""
    return result.joinToString(prefix = "EmailAndPassword{", separator = ", ", postfix = "}")
  }

  /**
   * Unspecified arguments keep the current values, including the unknown bytes.
   */
  public fun copy(
    email: String = this.email,
    clearTextPassword: String = this.clearTextPassword,
    unknownFields: ByteString = this.unknownFields,
  ): EmailAndPassword = EmailAndPassword(email, clearTextPassword, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmailAndPassword> = EmailAndPasswordAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      EmailAndPassword::class,
      "type.googleapis.com/auth_mgmt.CreateSessionRequest.EmailAndPassword",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
