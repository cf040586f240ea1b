/*
 * Sizes, writes, reads and redacts XOAuth2LinkedAccount messages. xUserId follows the proto3
 * default rule and is skipped when empty. xUsername and xSubscriptionType are passed to the string
 * adapter even when they are null or empty, so presence rather than emptiness decides whether they
 * are written. Decode starts both at null, so a field missing from the bytes stays null, and one
 * sent as "" comes back as "".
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

class XOAuth2LinkedAccountAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  name: String,
  syntax: Syntax,
  default: XOAuth2LinkedAccount?,
  sourceName: String,
) : ProtoAdapter<XOAuth2LinkedAccount>(encoding, type, name, syntax, default, sourceName) {
  override fun encodedSize(`value`: XOAuth2LinkedAccount): Int {
    var size = value.unknownFields.size
    if (value.xUserId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.xUserId)
    // encodedSizeWithTag returns 0 for a null value, so an absent username adds nothing. An empty
    // but non-null username still adds 2 bytes: the tag and a zero length.
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.xUsername)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.xSubscriptionType)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: XOAuth2LinkedAccount) {
    if (value.xUserId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.xUserId)
    // Called with null as well, in which case encodeWithTag writes nothing, matching the zero size
    // counted above.
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.xUsername)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.xSubscriptionType)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: XOAuth2LinkedAccount) {
    writer.writeBytes(value.unknownFields)
    // Tags are written from 3 down to 1 after the unknown bytes, because the reverse writer
    // prepends. This yields the same layout as the forward encode.
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.xSubscriptionType)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.xUsername)
    if (value.xUserId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.xUserId)
  }

  override fun decode(reader: ProtoReader): XOAuth2LinkedAccount {
    var xUserId: String = ""
    var xUsername: String? = null
    var xSubscriptionType: String? = null
    val unknownFields = reader.forEachTag{ tag ->
      when (tag) {
        // A repeated tag replaces the earlier string. Unlisted tags are collected into the unknown
        // field bytes returned by forEachTag.
        1 -> xUserId = ProtoAdapter.STRING.decode(reader)
        2 -> xUsername = ProtoAdapter.STRING.decode(reader)
        3 -> xSubscriptionType = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return XOAuth2LinkedAccount(xUserId, xUsername, xSubscriptionType, unknownFields)
  }

  /**
   * All three strings are kept as they are, including nulls, and only the unknown fields are
   * cleared.
   */
  override fun redact(`value`: XOAuth2LinkedAccount): XOAuth2LinkedAccount = XOAuth2LinkedAccount(
    value.xUserId,
    value.xUsername,
    value.xSubscriptionType,
    ByteString.EMPTY
  )
}
