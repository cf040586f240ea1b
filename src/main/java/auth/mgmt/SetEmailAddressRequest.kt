/*
 * Carries a single string, new_email, as an immutable protobuf message plus unrecognized bytes
 * kept from decoding. The field defaults to an empty string rather than null. equals, hashCode and
 * toString all include it, and copy builds changed instances because newBuilder is unavailable.
 * Serialization uses ADAPTER, a SetEmailAddressRequestAdapter.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Set a new email address.
 */
public class SetEmailAddressRequest(
  public val new_email: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetEmailAddressRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetEmailAddressRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (new_email != other.new_email) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is computed once and stored in the inherited field, and a result of 0 is
    // recomputed on every call. With unknown hash 2 and new_email hash 3, it is 2*37+3 = 77.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + new_email.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // new_email is always listed, even when empty.
    result += """new_email=${sanitize(new_email)}"""
    return result.joinToString(prefix = "SetEmailAddressRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(new_email: String = this.new_email, unknownFields: ByteString = this.unknownFields):
      SetEmailAddressRequest = SetEmailAddressRequest(new_email, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetEmailAddressRequest> = SetEmailAddressRequestAdapter(FieldEncoding.LENGTH_DELIMITED, SetEmailAddressRequest::class, "type.googleapis.com/auth_mgmt.SetEmailAddressRequest", Syntax.PROTO_3, null, "auth_mgmt.proto")
  }
}
