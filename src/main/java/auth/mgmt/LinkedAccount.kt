/*
 * Records which kind of linked account is held, with the four kinds kept as a oneof. The
 * constructor rejects more than one being set, and copy goes back through the constructor, so
 * every new instance gets the same check. Equality, hashing and toString cover the four fields,
 * and the Wire adapter is an AuthRecordAdapter.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class LinkedAccount(
  val emailPassword: EmailPasswordLinkedAccount? = null,
  val googleOauth2: GoogleEmail? = null,
  val xOauth2: XOAuth2LinkedAccount? = null,
  val appleOauth2: AppleOAuth2LinkedAccount? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LinkedAccount, Nothing>(ADAPTER, unknownFields) {
  /**
   * Setting two or more kinds makes require throw IllegalArgumentException; all four null is
   * allowed.
   */
  init {
    // The four linked account kinds form a oneof.
    require(countNonNull(emailPassword, googleOauth2, xOauth2, appleOauth2) <= 1) {
      "At most one of email_password, google_oauth2, x_oauth2, apple_oauth2 may be non-null"
    }
  }

  /**
   * Always throws AssertionError; create instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LinkedAccount) return false
    if (unknownFields != other.unknownFields) return false
    if (emailPassword != other.emailPassword) return false
    if (googleOauth2 != other.googleOauth2) return false
    if (xOauth2 != other.xOauth2) return false
    if (appleOauth2 != other.appleOauth2) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a result of 0 is
   * recomputed on each call. Each step multiplies by 37 and adds a field hash, with null counting
   * as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (emailPassword?.hashCode() ?: 0)
      result = result * 37 + (googleOauth2?.hashCode() ?: 0)
      result = result * 37 + (xOauth2?.hashCode() ?: 0)
      result = result * 37 + (appleOauth2?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null kinds are left out, so a record with none set prints as LinkedAccount{}; unknown fields
   * are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (emailPassword != null) result += """email_password=$emailPassword"""
    if (googleOauth2 != null) result += """google_oauth2=$googleOauth2"""
    if (xOauth2 != null) result += """x_oauth2=$xOauth2"""
    if (appleOauth2 != null) result += """apple_oauth2=$appleOauth2"""
    return result.joinToString(prefix = "LinkedAccount{", separator = ", ", postfix = "}")
  }

  /**
   * Setting xOauth2 on a copy of a record holding googleOauth2, without passing googleOauth2 =
   * null, fails the oneof check.
   */
  fun copy(
    emailPassword: EmailPasswordLinkedAccount? = this.emailPassword,
    googleOauth2: GoogleEmail? = this.googleOauth2,
    xOauth2: XOAuth2LinkedAccount? = this.xOauth2,
    appleOauth2: AppleOAuth2LinkedAccount? = this.appleOauth2,
    unknownFields: ByteString = this.unknownFields,
  ): LinkedAccount = LinkedAccount(emailPassword, googleOauth2, xOauth2, appleOauth2, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LinkedAccount> = AuthRecordAdapter(FieldEncoding.LENGTH_DELIMITED,
        LinkedAccount::class, "type.googleapis.com/auth_mgmt.LinkedAccount", PROTO_3, null,
        "auth_mgmt.proto")
  }
}
