/*
 * Holds one token string at tag 1 and pairs it with a proto3 adapter defined inline in the
 * companion. Encoding skips an empty token and appends the preserved unknown bytes. Decoding reads
 * tag 1 and keeps every other tag as unknown bytes, so an unrecognised field survives a round
 * trip. redact drops only those unknown bytes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A provider's ID token (Google sign-in), exchanged for a session.
 */
public class IdToken(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IdToken, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdToken) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    return true
  }

  /**
   * Cached in the base class with 0 as the not-yet-computed mark; the result is the unknown-bytes
   * hash times 37 plus the token's hash.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + token.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The token string itself appears in the output, passed through sanitize.
    result += """token=${sanitize(token)}"""
    return result.joinToString(prefix = "IdToken{", separator = ", ", postfix = "}")
  }

  public fun copy(
    token: String = this.token,
    unknownFields: ByteString = this.unknownFields,
  ): IdToken = IdToken(token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IdToken> = object : ProtoAdapter<IdToken>(
      FieldEncoding.LENGTH_DELIMITED,
      IdToken::class,
      "type.googleapis.com/auth_mgmt.IdToken",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      // The size is the unknown bytes plus the tagged token when the token is non-empty, and it
      // must match what encode writes.
      public override fun encodedSize(`value`: IdToken): Int {
        var size = value.unknownFields.size
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: IdToken) {
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse for a writer that fills from the end: the unknown bytes are written first
      // so they land after tag 1 in the result.
      public override fun encode(writer: ReverseProtoWriter, `value`: IdToken) {
        writer.writeBytes(value.unknownFields)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
      }

      public override fun decode(reader: ProtoReader): IdToken {
        var token: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins.
            1 -> token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdToken(
          token = token,
          unknownFields = unknownFields
        )
      }

      // The token is carried over unchanged; only the unknown bytes are cleared.
      public override fun redact(`value`: IdToken): IdToken = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
