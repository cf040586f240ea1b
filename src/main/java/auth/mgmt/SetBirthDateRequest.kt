/*
 * Wraps one optional Instant, birth_date, as an immutable protobuf message with any unrecognized
 * bytes. equals and hashCode include the unknown bytes, toString omits birth_date when it is null,
 * and reading and writing go through the ADAPTER built in the companion object.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import java.time.Instant
import okio.ByteString

/**
 * The request to set a birth date.
 */
public class SetBirthDateRequest(
  public val birth_date: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetBirthDateRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, and with no copy here, a changed request is built with the
   * constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetBirthDateRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (birth_date != other.birth_date) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field. A null birth_date contributes 0, so
    // with unknown hash 5 the result is 5*37 = 185.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (birth_date?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (birth_date != null) result += """birth_date=$birth_date"""
    return result.joinToString(prefix = "SetBirthDateRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetBirthDateRequest> = SetBirthDateRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      SetBirthDateRequest::class,
      "type.googleapis.com/auth_mgmt.SetBirthDateRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )
  }
}
