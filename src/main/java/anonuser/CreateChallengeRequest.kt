/*
 * Holds the proto3 request carrying one string, anon_user_id, together with unknown fields kept
 * from decoding. Its equals, hashCode and toString look only at those two parts. All byte
 * conversion is delegated to the companion ADAPTER, which is also handed to the Message base
 * class.
 */
package anonuser

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class CreateChallengeRequest(
  public val anon_user_id: String,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateChallengeRequest,  Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin callers, so a new instance has to be built with the
   * constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateChallengeRequest) return false
    return unknownFields == other.unknownFields && anon_user_id == other.anon_user_id
  }

  /**
   * Caches the computed hash in the base class field, where a zero is treated as not yet computed.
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
    return result.joinToString(prefix = "CreateChallengeRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateChallengeRequest> = CreateChallengeRequestAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        CreateChallengeRequest::class,
        "type.googleapis.com/anon_user.CreateChallengeRequest", 
        Syntax.PROTO_3,
        null,
        "anon_user.proto"
    )
  }
}
