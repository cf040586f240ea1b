/*
 * Carries a single code string as a Wire message, nested by its type URL under
 * CreateSessionRequest. WorkOSAdapter handles its bytes, and equality, hashing and toString use
 * the code and unknown fields.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.internal.sanitize
import okio.ByteString

class WorkOS(
  val code: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WorkOS, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WorkOS) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    return true
  }

  /**
   * The result is the unknownFields hash times 37 plus the code hash. It is cached in
   * super.hashCode and recomputed only while the cache is 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The code is printed in full after sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=${sanitize(code)}"""
    return result.joinToString(prefix = "WorkOS{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WorkOS> = WorkOSAdapter(FieldEncoding.LENGTH_DELIMITED, WorkOS::class,
        "type.googleapis.com/auth_mgmt.CreateSessionRequest.WorkOS", PROTO_3, null, "auth_mgmt.proto")
  }
}
