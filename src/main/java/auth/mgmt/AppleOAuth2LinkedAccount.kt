/*
 * Models a proto3 message that carries one required string id for a linked account. Equality,
 * hashing and the string form cover the id plus any unknown field bytes.
 * AppleOAuth2LinkedAccountAdapter, exposed as ADAPTER, handles the wire format.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class AppleOAuth2LinkedAccount(
  public val apple_user_id: String,
  unknownFields: ByteString,
) : Message<AppleOAuth2LinkedAccount, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppleOAuth2LinkedAccount) return false
    // Unknown bytes are compared first, so two accounts with the same id but different preserved
    // unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (apple_user_id != other.apple_user_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero means the cached value has not been computed yet, so the hash is built once from the
    // unknown bytes and the id, then stored.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + apple_user_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the optional fields elsewhere, the id is always printed, even when empty, as
    // "apple_user_id=".
    result += """apple_user_id=${sanitize(apple_user_id)}"""
    return result.joinToString(prefix = "AppleOAuth2LinkedAccount{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppleOAuth2LinkedAccount> = AppleOAuth2LinkedAccountAdapter(
      fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
      type = AppleOAuth2LinkedAccount::class,
      typeUrl = "type.googleapis.com/auth_mgmt.AppleOAuth2LinkedAccount",
      syntax = Syntax.PROTO_3,
      identity = null,
      sourceFile = "auth_mgmt.proto"
    )
  }
}
