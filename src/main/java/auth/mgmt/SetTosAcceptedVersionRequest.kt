/*
 * Models a proto3 message that carries one integer version number. It gives value equality over
 * the number and the unknown field bytes, a cached hash and a string form.
 * SetTosAcceptedVersionRequestAdapter, exposed as ADAPTER, does the wire conversion.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

public class SetTosAcceptedVersionRequest(
  public val tos_version: Int,
  unknownFields: ByteString,
) : Message<SetTosAcceptedVersionRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances must be built with the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetTosAcceptedVersionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (tos_version != other.tos_version) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero in the cache field means the hash has not been computed yet, so it is built once from
    // the unknown bytes and the version, then stored.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tos_version.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The version is always printed, even when it is 0, which gives
    // "SetTosAcceptedVersionRequest{tos_version=0}".
    result += """tos_version=$tos_version"""
    return result.joinToString(prefix = "SetTosAcceptedVersionRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetTosAcceptedVersionRequest> =
        SetTosAcceptedVersionRequestAdapter(
      fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
      type = SetTosAcceptedVersionRequest::class,
      typeUrl = "type.googleapis.com/auth_mgmt.SetTosAcceptedVersionRequest",
      syntax = Syntax.PROTO_3,
      identity = null,
      sourceFile = "auth_mgmt.proto"
    )
  }
}
