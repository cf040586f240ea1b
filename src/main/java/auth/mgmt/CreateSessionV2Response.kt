/*
 * Models auth_mgmt.CreateSessionV2Response, whose two fields form a oneof: either a full
 * CreateSessionResponse or the ExistingEmailSignInMethods alternative, with at most one of them
 * set. The init block enforces that rule at construction, so instances built by callers and by the
 * adapter's decode both hold zero or one field. Equality, the cached hash and toString treat both
 * fields as nullable, and serialization is delegated to the companion ADAPTER.
 */
package auth.mgmt

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.countNonNull

public class CreateSessionV2Response(
  public val session: CreateSessionResponse?,
  public val existingEmailSignInMethods: ExistingEmailSignInMethods?,
  unknownFields: ByteString,
) : Message<CreateSessionV2Response, Nothing>(ADAPTER, unknownFields) {
  init {
    // The two fields form a oneof.
    require(countNonNull(session, existingEmailSignInMethods) <= 1) {
      "At most one of session, existing_email_sign_in_methods may be non-null"
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateSessionV2Response) return false
    if (unknownFields != other.unknownFields) return false
    if (session != other.session) return false
    if (existingEmailSignInMethods != other.existingEmailSignInMethods) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (session?.hashCode() ?: 0)
      result = result * 37 + (existingEmailSignInMethods?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (session != null) result += "session=$session"
    if (existingEmailSignInMethods != null) result += "existing_email_sign_in_methods=$existingEmailSignInMethods"
    // With neither field set, this prints CreateSessionV2Response{}.
    return result.joinToString(prefix = "CreateSessionV2Response{", separator = ", ", postfix = "}")
  }

  /**
   * This always throws AssertionError, so instances are made only through the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: CreateSessionV2ResponseAdapter = CreateSessionV2ResponseAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      CreateSessionV2Response::class,
      "type.googleapis.com/auth_mgmt.CreateSessionV2Response",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )
  }
}
