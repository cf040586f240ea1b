/*
 * Models a proto3 message that lists sign-in methods, an optional OAuth data token and the
 * existing users for an email. The list arguments go through immutableCopyOf into properties
 * declared in the body. equals, hashCode and toString then work on those stored lists and the
 * unknown field bytes. ExistingEmailSignInMethodsAdapter, exposed as ADAPTER, does the wire
 * conversion.
 */
package auth.mgmt

import app.auth.proto.SignInMethod
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class ExistingEmailSignInMethods(
  sign_in_methods: List<SignInMethod>,
  public val oauth_data_token: String?,
  users: List<ExistingUserWithEmail>,
  unknownFields: ByteString,
) : Message<ExistingEmailSignInMethods, Nothing>(ADAPTER, unknownFields) {
  /**
   * The stored property, not the constructor argument, is what equality, hashing, printing and
   * encoding read.
   */
  public val sign_in_methods: List<SignInMethod> = immutableCopyOf("sign_in_methods", sign_in_methods)

  public val users: List<ExistingUserWithEmail> = immutableCopyOf("users", users)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExistingEmailSignInMethods) return false
    if (unknownFields != other.unknownFields) return false
    if (sign_in_methods != other.sign_in_methods) return false
    if (oauth_data_token != other.oauth_data_token) return false
    // List equality checks elements in order, so the same users in a different order are not
    // equal.
    if (users != other.users) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list hashes depend on every element; the combined result is computed once and cached
      // while it is nonzero.
      result = result * 37 + sign_in_methods.hashCode()
      result = result * 37 + oauth_data_token.hashCode()
      result = result * 37 + users.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and a null token are left out. List elements print through their own toString
    // without sanitize, while the token is sanitized.
    if (sign_in_methods.isNotEmpty()) result += """sign_in_methods=$sign_in_methods"""
    oauth_data_token?.let { result += """oauth_data_token=${sanitize(it)}""" }
    if (users.isNotEmpty()) result += """users=$users"""
    return result.joinToString(prefix = "ExistingEmailSignInMethods{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExistingEmailSignInMethods> =
        ExistingEmailSignInMethodsAdapter(
      fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
      type = ExistingEmailSignInMethods::class,
      typeUrl = "type.googleapis.com/auth_mgmt.ExistingEmailSignInMethods",
      syntax = Syntax.PROTO_3,
      identity = null,
      sourceFile = "auth_mgmt.proto"
    )
  }
}
