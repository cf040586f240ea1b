/*
 * Holds an optional User at tag 1 and an ordered list of LinkedAccount at tag 2, with unrecognised
 * bytes kept alongside, as an immutable value. Equality, hashing and toString all cover the same
 * three parts. ExistingUserWithEmailAdapter, reached through ADAPTER, does all reading and
 * writing.
 */
package auth.mgmt

import app.auth.proto.User
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class ExistingUserWithEmail(
  user: User? = null,
  linked_accounts: List<LinkedAccount> = mutableListOf(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExistingUserWithEmail, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "app.auth.proto.User#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  /**
   * Null means no user, and OMIT_IDENTITY leaves it out of the encoding.
   */
  val user: User? = user

  /**
   * REPEATED means each element is written as its own tag 2 record, and an empty list writes none.
   */
  @WireField(
    tag = 2,
    adapter = "auth.mgmt.LinkedAccount#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Passed through Wire's immutableCopyOf together with the field name, and the default argument
   * gives an empty list.
   */
  val linked_accounts: List<LinkedAccount> = immutableCopyOf("linked_accounts",
      linked_accounts)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExistingUserWithEmail) return false
    if (unknownFields != other.unknownFields) return false
    if (user != other.user) return false
    // List equality compares elements in order, so the same accounts in a different order make two
    // messages unequal.
    if (linked_accounts != other.linked_accounts) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user?.hashCode() ?: 0)
      // Worked case: with no user and no accounts the hash is (unknownFields.hashCode() * 37) * 37
      // + 1, since an empty List hashes to 1.
      result = result * 37 + linked_accounts.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (user != null) result += """user=$user"""
    // A null user and an empty list are both left out of the text.
    if (linked_accounts.isNotEmpty()) result += """linked_accounts=$linked_accounts"""
    return result.joinToString(prefix = "ExistingUserWithEmail{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExistingUserWithEmail> =
        ExistingUserWithEmailAdapter(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
                ExistingUserWithEmail::class,
            "type.googleapis.com/auth_mgmt.ExistingUserWithEmail", Syntax.PROTO_3, null,
        "auth_mgmt.proto")
  }
}
