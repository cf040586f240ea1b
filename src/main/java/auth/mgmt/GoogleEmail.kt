/*
 * Wraps one email string at tag 1 as an immutable proto3 message, with the bytes handled by the
 * GoogleEmailAdapter held in ADAPTER. Equality, hash, copy and toString all cover the email plus
 * the unknown bytes kept from decoding.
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
 * A linked Google account's email address.
 */
public class GoogleEmail(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val googleEmail: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GoogleEmail, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Emails compare as exact strings, so two messages that differ only in letter case are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoogleEmail) return false
    if (unknownFields != other.unknownFields) return false
    if (googleEmail != other.googleEmail) return false
    return true
  }

  /**
   * Computed once and cached in the base class, with 0 meaning not yet computed. With
   * unknown-bytes hash U and email hash H, the result is U*37 + H, wrapping on Int overflow.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + googleEmail.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The email is always printed, even when it is empty.
    result += """googleEmail=${sanitize(googleEmail)}"""
    return result.joinToString(prefix = "GoogleEmail{", separator = ", ", postfix = "}")
  }

  public fun copy(
    googleEmail: String = this.googleEmail,
    unknownFields: ByteString = this.unknownFields,
  ): GoogleEmail = GoogleEmail(googleEmail, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GoogleEmail> = GoogleEmailAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      GoogleEmail::class,
      "type.googleapis.com/auth_mgmt.GoogleEmail",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
