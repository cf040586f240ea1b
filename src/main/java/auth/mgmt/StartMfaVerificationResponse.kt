/*
 * Models a response message that declares no fields, so everything read from the wire lands in
 * unknownFields. Equality, hashing, copying and the companion's ADAPTER all work on those bytes
 * alone. The ADAPTER is handed to the Message constructor and does the byte work, so decoding and
 * then encoding gives back the same bytes. Redaction empties the message entirely.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Answer to StartMfaVerification (no field is read in this app).
 */
public class StartMfaVerificationResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartMfaVerificationResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; Kotlin callers use copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartMfaVerificationResponse) return false
    // Two responses are equal exactly when their unknown bytes match, so two freshly built empty
    // ones are equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class's field, with 0 meaning not yet computed; a hash that
    // really is 0 is simply recomputed on each call, with the same result.
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // No fields are listed, so the text is always StartMfaVerificationResponse{} whatever unknown
    // bytes it holds.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "StartMfaVerificationResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): StartMfaVerificationResponse = StartMfaVerificationResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartMfaVerificationResponse> = object : ProtoAdapter<StartMfaVerificationResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      StartMfaVerificationResponse::class,
      "type.googleapis.com/auth_mgmt.StartMfaVerificationResponse",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      public override fun encodedSize(`value`: StartMfaVerificationResponse): Int {
        // The size is exactly the unknown bytes' length, for example 0 for an empty response.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: StartMfaVerificationResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: StartMfaVerificationResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): StartMfaVerificationResponse {
        // Every tag falls to the else branch, so each field read is kept as raw bytes for
        // re-encoding.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return StartMfaVerificationResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction yields an empty response, since nothing it carries is known.
      public override fun redact(`value`: StartMfaVerificationResponse): StartMfaVerificationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
