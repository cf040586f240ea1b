/*
 * Encodes and decodes AntiAbuseToken, whose turnstile_token is string field 1, keeping
 * unrecognized tags as raw bytes. The other string adapters skip empty strings, but here field 1
 * is written and counted in every case, and decode requires it to be present.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

public class StringWrapperAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: AntiAbuseToken?,
  sourceFile: String?,
) : ProtoAdapter<AntiAbuseToken>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  public override fun encode(writer: ProtoWriter, `value`: AntiAbuseToken) {
    // The token is written even when empty, so encodedSize also counts it unconditionally.
    STRING.encodeWithTag(writer, 1, value.turnstile_token)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: AntiAbuseToken) {
    writer.writeBytes(value.unknownFields)
    STRING.encodeWithTag(writer, 1, value.turnstile_token)
  }

  public override fun decode(reader: ProtoReader): AntiAbuseToken {
    var turnstile_token: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> turnstile_token = STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AntiAbuseToken(
      turnstile_token = turnstile_token!!,
      unknownFields = unknownFields
    )
  }

  public override fun encodedSize(`value`: AntiAbuseToken): Int {
    var size = value.unknownFields.size
    size += STRING.encodedSizeWithTag(1, value.turnstile_token)
    return size
  }

  /**
   * Only unknown bytes are cleared, and turnstile_token stays in the copy.
   */
  public override fun redact(`value`: AntiAbuseToken): AntiAbuseToken = value.copy(unknownFields =
      ByteString.EMPTY)
}
