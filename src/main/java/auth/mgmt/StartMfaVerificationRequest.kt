/*
 * Holds two proto3 strings, multi_factor_device_id at tag 1 and domain at tag 2, plus unrecognised
 * bytes, as an immutable value with equality, hashing and text built from all three. Each
 * property's annotation carries its tag and adapter. The companion's ADAPTER is a
 * MultiFactorDeviceDomainAdapter built with this class, the type URL and proto3 syntax.
 */
package auth.mgmt

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class StartMfaVerificationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "multi_factor_device_id",
  )
  val multi_factor_device_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val domain: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartMfaVerificationRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so values are made only through the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartMfaVerificationRequest) return false
    // Unknown bytes are compared first, so equal strings do not make two requests equal when their
    // kept bytes differ.
    if (unknownFields != other.unknownFields) return false
    if (multi_factor_device_id != other.multi_factor_device_id) return false
    if (domain != other.domain) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A cached zero counts as not computed, so a hash equal to zero is rebuilt on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next hash, so the order of the fields matters
      // to the result.
      result = result * 37 + multi_factor_device_id.hashCode()
      result = result * 37 + domain.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings are always printed, even when empty, and each goes through sanitize first.
    result += """multi_factor_device_id=${sanitize(multi_factor_device_id)}"""
    result += """domain=${sanitize(domain)}"""
    return result.joinToString(prefix = "StartMfaVerificationRequest{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StartMfaVerificationRequest> =
        MultiFactorDeviceDomainAdapter(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
                StartMfaVerificationRequest::class,
            "type.googleapis.com/auth_mgmt.StartMfaVerificationRequest", Syntax.PROTO_3, null,
        "auth_mgmt.proto")
  }
}
