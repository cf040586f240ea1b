/*
 * Wraps the MFA devices returned by a listing call as one repeated field. Equality, hashing and
 * toString depend on that list and the unknown fields.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class ListMfaDevicesResponse(
  devices: List<MfaDevice> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMfaDevicesResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * The list is stored as an immutable copy, so changing the list passed in later does not change
   * this message.
   */
  val devices: List<MfaDevice> = immutableCopyOf("devices", devices)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMfaDevicesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (devices != other.devices) return false
    return true
  }

  /**
   * Cached in super.hashCode with 0 meaning not computed; the list hash depends on every device
   * and its position, so reordering changes it.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + devices.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as ListMfaDevicesResponse{}.
    if (devices.isNotEmpty()) result += """devices=$devices"""
    return result.joinToString(prefix = "ListMfaDevicesResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListMfaDevicesResponse> = ListMfaDevicesResponseAdapter(FieldEncoding.LENGTH_DELIMITED,
        ListMfaDevicesResponse::class, "type.googleapis.com/auth_mgmt.ListMfaDevicesResponse",
        PROTO_3, null, "auth_mgmt.proto")
  }
}
