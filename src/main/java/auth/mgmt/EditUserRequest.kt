/*
 * Holds an optional User and an optional FieldMask as one immutable protobuf message, plus any
 * unrecognized bytes kept from decoding. equals, hashCode and toString cover both fields and those
 * unknown bytes, with toString leaving null fields out. Bytes are read and written through the
 * shared ADAPTER, an EditUserRequestAdapter that the constructor passes to the Message superclass.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import app.fieldmask.FieldMask
import okio.ByteString
import app.auth.proto.User

/**
 * Set's data for a user.
 */
public class EditUserRequest(
  public val user: User? = null,
  public val field_mask: FieldMask? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EditUserRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so a changed request must come from copy or the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EditUserRequest) return false
    // Unknown bytes count toward equality, so two requests with the same fields but different
    // unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (user != other.user) return false
    if (field_mask != other.field_mask) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, and a computed value of 0 is
    // recomputed on every call. Example: unknown hash 1, user hash 2 and mask hash 3 give
    // (1*37+2)*37+3 = 1446.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user?.hashCode() ?: 0)
      result = result * 37 + (field_mask?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (user != null) result += """user=$user"""
    if (field_mask != null) result += """field_mask=$field_mask"""
    return result.joinToString(prefix = "EditUserRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    user: User? = this.user,
    field_mask: FieldMask? = this.field_mask,
    unknownFields: ByteString = this.unknownFields,
  ): EditUserRequest = EditUserRequest(user, field_mask, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EditUserRequest> = EditUserRequestAdapter(FieldEncoding.LENGTH_DELIMITED, EditUserRequest::class, "type.googleapis.com/auth_mgmt.EditUserRequest", Syntax.PROTO_3, null, "auth_mgmt.proto")
  }
}
