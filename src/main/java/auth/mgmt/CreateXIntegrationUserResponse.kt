/*
 * A fieldless protobuf message read and written with Wire. Whatever bytes arrive are kept as
 * unknown fields and re-emitted as they came, so two instances differ only in those bytes. The
 * companion's adapter handles size, both writers, decoding and redaction, and every one of them
 * touches nothing but the unknown bytes.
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
 * Answer to CreateXIntegrationUser (no field is read in this app).
 */
public class CreateXIntegrationUserResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateXIntegrationUserResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Throws on every call, because this message is built only through its constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateXIntegrationUserResponse) return false
    // Compared byte for byte; an instance decoded from empty input equals the default instance.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the cached slot means the hash has not been computed yet. A real hash of 0 is
    // therefore worked out again each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // No fields are added, so the output is always CreateXIntegrationUserResponse{}.
    return result.joinToString(prefix = "CreateXIntegrationUserResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): CreateXIntegrationUserResponse = CreateXIntegrationUserResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateXIntegrationUserResponse> = object : ProtoAdapter<CreateXIntegrationUserResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateXIntegrationUserResponse::class,
      "type.googleapis.com/auth_mgmt.CreateXIntegrationUserResponse",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      public override fun encodedSize(`value`: CreateXIntegrationUserResponse): Int {
        // Only the unknown bytes count; for example, 12 retained bytes give a size of 12.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreateXIntegrationUserResponse) {
        // Writes the retained bytes exactly as they were read.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CreateXIntegrationUserResponse) {
        // Same bytes as the forward writer. A single write has no ordering to reverse.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CreateXIntegrationUserResponse {
        // No tag is recognised, so every field in the input lands in the returned unknown-field
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateXIntegrationUserResponse(
          unknownFields = unknownFields
        )
      }

      // With the unknown bytes removed, nothing remains, so the result encodes to zero bytes.
      public override fun redact(`value`: CreateXIntegrationUserResponse): CreateXIntegrationUserResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
