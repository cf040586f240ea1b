/*
 * Models a linked account as a proto3 message with a non-null user id and two nullable strings,
 * username and subscription type. All wire work is handed to XOAuth2LinkedAccountAdapter. In the
 * two nullable fields, null means the field was absent, which is different from an empty string.
 * equals, hashCode and toString all keep that difference: a null field hashes as 0 and is left out
 * of the printed form.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class XOAuth2LinkedAccount(
  @JvmField val xUserId: String,
  @JvmField val xUsername: String?,
  @JvmField val xSubscriptionType: String?,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<XOAuth2LinkedAccount, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is XOAuth2LinkedAccount) return false
    // Unknown fields are compared first, then the id and the two nullable strings, where null
    // equals only null.
    if (unknownFields != other.unknownFields) return false
    if (xUserId != other.xUserId) return false
    if (xUsername != other.xUsername) return false
    if (xSubscriptionType != other.xSubscriptionType) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + xUserId.hashCode()
      result = result * 37 + (xUsername?.hashCode() ?: 0)
      result = result * 37 + (xSubscriptionType?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The user id is always printed, while each nullable field is printed only when it is
    // non-null, even if its value is empty.
    result += """x_user_id=${sanitize(xUserId)}"""
    if (xUsername != null) result += """x_username=${sanitize(xUsername)}"""
    if (xSubscriptionType != null) result +=
        """x_subscription_type=${sanitize(xSubscriptionType)}"""
    return result.joinToString(prefix = "XOAuth2LinkedAccount{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * Unlike the inline adapters elsewhere in the package, the adapter here is a separate class,
     * built with the same encoding, syntax and proto file arguments.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<XOAuth2LinkedAccount> = XOAuth2LinkedAccountAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      XOAuth2LinkedAccount::class,
      "type.googleapis.com/auth_mgmt.XOAuth2LinkedAccount",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )
  }
}
