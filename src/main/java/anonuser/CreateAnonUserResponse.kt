/*
 * Holds a proto3 message with one string field, anon_user_id, plus any unknown fields kept from
 * decoding. Equality, hashing and the text form are built only from that field and the unknown
 * bytes. Converting to and from bytes goes through the companion's ADAPTER, which the Message base
 * class also receives.
 */
package anonuser

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class CreateAnonUserResponse(
  public val anon_user_id: String,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateAnonUserResponse,  Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws, so a changed copy must be built through the constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateAnonUserResponse) return false
    return unknownFields == other.unknownFields && anon_user_id == other.anon_user_id
  }

  /**
   * The hash is cached in the base class field, and zero there means not yet computed. A message
   * whose hash works out to zero therefore recomputes it on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + anon_user_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """anon_user_id=${sanitize(anon_user_id)}"""
    return result.joinToString(prefix = "CreateAnonUserResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateAnonUserResponse> = CreateAnonUserResponseAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        CreateAnonUserResponse::class,
        "type.googleapis.com/anon_user.CreateAnonUserResponse", 
        Syntax.PROTO_3,
        null,
        "anon_user.proto"
    )
  }
}
