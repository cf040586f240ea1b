/*
 * Converts AppleOAuth2LinkedAccount to and from protobuf bytes. Size and both encoders skip an
 * empty id, following proto3 defaults, and append the preserved unknown bytes. Decode rebuilds the
 * message, and redact clears the unknown fields.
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

internal class AppleOAuth2LinkedAccountAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: AppleOAuth2LinkedAccount?,
  sourceFile: String?
) : ProtoAdapter<AppleOAuth2LinkedAccount>(fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile) {
  override fun encodedSize(`value`: AppleOAuth2LinkedAccount): Int {
    // Example: the id "abc" costs one tag byte, one length byte and three data bytes, 5 in all; an
    // empty id costs 0.
    var size = value.unknownFields.size + (value.apple_user_id.takeIf { it != "" }
        ?.let { ProtoAdapter.STRING.encodedSizeWithTag(1, it) } ?: 0)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: AppleOAuth2LinkedAccount) {
    value.apple_user_id.takeIf { it != "" }?.let { ProtoAdapter.STRING.encodeWithTag(writer, 1, it)
        }
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: AppleOAuth2LinkedAccount) {
    // The reverse writer fills its output from the end, so writing the unknown bytes first places
    // them after field 1. The result matches the forward encode.
    writer.writeBytes(value.unknownFields)
    value.apple_user_id.takeIf { it != "" }?.let { ProtoAdapter.STRING.encodeWithTag(writer, 1, it)
        }
  }

  override fun decode(reader: ProtoReader): AppleOAuth2LinkedAccount {
    // A missing field keeps "", so an empty id and a missing id decode the same. If tag 1 repeats,
    // the last value wins.
    var apple_user_id: String = ""
    // forEachTag reads tags until the message ends. It gathers the bytes of unmatched tags, read
    // through readUnknownField, and returns them as unknownFields.
    val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> apple_user_id = ProtoAdapter.STRING.decode(reader)
      else -> reader.readUnknownField(tag)
    }
    }
    return AppleOAuth2LinkedAccount(
      apple_user_id = apple_user_id,
      unknownFields = unknownFields
    )
  }

  /**
   * Keeps the id unchanged and drops only the unknown field bytes.
   */
  override fun redact(`value`: AppleOAuth2LinkedAccount): AppleOAuth2LinkedAccount =
      AppleOAuth2LinkedAccount(
    value.apple_user_id,
    ByteString.EMPTY
  )
}
