/*
 * Models a proto3 message with one optional nested message at tag 1 and any bytes the decoder did
 * not recognise, and gives it value semantics. Equality, hashing and the text form all use those
 * two parts. Reading and writing go through the ADAPTER in the companion, which is built with null
 * as its identity value.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * CreateSessionCredentials are optional and default to null. Unknown fields default to empty bytes.
 */
class CreateOauthConnectorRequest(
  credentials: CreateSessionCredentials? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : com.squareup.wire.Message<CreateOauthConnectorRequest, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "auth.mgmt.CreateSessionCredentials#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  /**
   * The annotation ties this property to tag 1 and CreateSessionCredentials.ADAPTER, and
   * OMIT_IDENTITY means a null value is left out of the encoding.
   */
  val credentials: CreateSessionCredentials? = credentials

  /**
   * Always throws, so instances are made only through the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateOauthConnectorRequest) return false
    // Two requests with equal credentials still differ when their kept unknown bytes differ.
    if (unknownFields != other.unknownFields) return false
    if (credentials != other.credentials) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero means no hash is cached yet, so a hash that itself computes to zero is recomputed on
    // every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (credentials?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null credentials are skipped, so a default request prints as CreateOauthConnectorRequest{}.
    if (credentials != null) result += """credentials=$credentials"""
    return result.joinToString(prefix = "CreateOauthConnectorRequest{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateOauthConnectorRequest> =
        CreateOauthConnectorRequestAdapter(FieldEncoding.LENGTH_DELIMITED,
                CreateOauthConnectorRequest::class,
            "type.googleapis.com/auth_mgmt.CreateOauthConnectorRequest", Syntax.PROTO_3, null,
        "auth_mgmt.proto")
  }
}
