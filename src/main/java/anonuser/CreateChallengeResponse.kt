/*
 * Holds the challenge response: the challenge bytes, an optional expiration instant and any
 * unknown fields. Because the expiration time is nullable, equals compares it directly and the
 * hash adds 0 when it is absent. toString leaves the time out when it is null but always shows the
 * challenge. Byte conversion goes through the companion ADAPTER.
 */
package anonuser

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import java.time.Instant
import okio.ByteString

public class CreateChallengeResponse(
  public val challenge: ByteString,
  public val challenge_expiration_time: Instant?,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateChallengeResponse,  Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin, so changed copies must come from the constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateChallengeResponse) return false
    return unknownFields == other.unknownFields && challenge == other.challenge &&
        challenge_expiration_time == other.challenge_expiration_time
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + challenge.hashCode()
      // A null time contributes 0, so hashing works with or without an expiration.
      result = result * 37 + (challenge_expiration_time?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The challenge is printed with ByteString's own toString rather than through sanitize.
    result += """challenge=$challenge"""
    if (challenge_expiration_time != null) result += """challenge_expiration_time=$challenge_expiration_time"""
    return result.joinToString(prefix = "CreateChallengeResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateChallengeResponse> = CreateChallengeResponseAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        CreateChallengeResponse::class,
        "type.googleapis.com/anon_user.CreateChallengeResponse", 
        Syntax.PROTO_3,
        null,
        "anon_user.proto"
    )
  }
}
