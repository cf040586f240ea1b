/*
 * Converts LinkAccountRequest to and from proto3 bytes, writing its single field, the credentials,
 * at tag 1 through CreateSessionCredentials.ADAPTER. The constructor takes the settings every
 * ProtoAdapter needs and passes them on unchanged, so the caller decides the encoding, type URL
 * and identity.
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

/**
 * Adapter for LinkAccountRequest: the credentials of the account to link are field 1, left out when null.
 */
class LinkAccountRequestAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: LinkAccountRequest?,
  sourceFile: String?,
) : ProtoAdapter<LinkAccountRequest>(encoding, type, typeUrl, syntax, identity, sourceFile) {
  /**
   * Kept in step with encode: null credentials add nothing, so a request without credentials sizes
   * to just its unknown bytes.
   */
  override fun encodedSize(`value`: LinkAccountRequest): Int {
    var size = value.unknownFields.size
    if (value.credentials != null) size += CreateSessionCredentials.ADAPTER.encodedSizeWithTag(1, value.credentials)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: LinkAccountRequest) {
    if (value.credentials != null) CreateSessionCredentials.ADAPTER.encodeWithTag(writer, 1, value.credentials)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The unknown bytes go first because this writer fills from the end, which leaves them after tag
   * 1 in the output.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: LinkAccountRequest) {
    writer.writeBytes(value.unknownFields)
    if (value.credentials != null) CreateSessionCredentials.ADAPTER.encodeWithTag(writer, 1, value.credentials)
  }

  override fun decode(reader: ProtoReader): LinkAccountRequest {
    var credentials: CreateSessionCredentials? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> credentials = CreateSessionCredentials.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return LinkAccountRequest(credentials, unknownFields)
  }

  /**
   * Builds a new request rather than copying one: the credentials are redacted by their own
   * adapter and the unknown bytes are dropped.
   */
  override fun redact(`value`: LinkAccountRequest): LinkAccountRequest =
      LinkAccountRequest(value.credentials?.let(CreateSessionCredentials.ADAPTER::redact), ByteString.EMPTY)
}
