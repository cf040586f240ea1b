/*
 * Carries the fields for finishing an MFA check: three strings at tags 2, 3 and 4, with the byte
 * format supplied by the OtpVerificationAdapter held in ADAPTER. The type URL given to that
 * adapter names FinishMfaVerificationRequest, not this class's name. Equality, hash, copy and
 * toString cover all three strings plus the unknown bytes.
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
 * Finishes an MFA verification: the one-time code, the public key (WebAuthn) and the domain.
 */
public class OtpVerification(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val otp: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val public_key_json: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val domain: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OtpVerification, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Strings compare exactly, so any difference in the code, the key JSON or the domain makes two
   * messages unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OtpVerification) return false
    if (unknownFields != other.unknownFields) return false
    if (otp != other.otp) return false
    if (public_key_json != other.public_key_json) return false
    if (domain != other.domain) return false
    return true
  }

  /**
   * Cached hash, where 0 means not yet computed. Starting from the unknown-bytes hash, the three
   * strings are folded in order as result*37 + hash.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + otp.hashCode()
      result = result * 37 + public_key_json.hashCode()
      result = result * 37 + domain.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * All three strings are printed, empty or not, including the one-time code.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """otp=${sanitize(otp)}"""
    result += """public_key_json=${sanitize(public_key_json)}"""
    result += """domain=${sanitize(domain)}"""
    return result.joinToString(prefix = "OtpVerification{", separator = ", ", postfix = "}")
  }

  public fun copy(
    otp: String = this.otp,
    public_key_json: String = this.public_key_json,
    domain: String = this.domain,
    unknownFields: ByteString = this.unknownFields,
  ): OtpVerification = OtpVerification(otp, public_key_json, domain, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OtpVerification> = OtpVerificationAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      OtpVerification::class,
      "type.googleapis.com/auth_mgmt.FinishMfaVerificationRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
