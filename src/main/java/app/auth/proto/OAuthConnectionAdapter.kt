/*
 * Converts OauthConnector messages to and from protobuf bytes through Wire's ProtoAdapter, with
 * fields at tags 1 to 8. encodedSize and the two encode methods use the same rule: a field is
 * skipped while it holds its default (an empty string, ConnectorProvider.UNKNOWN, or a null
 * Instant). The exception is access_token, which is always written. The reverse writer emits the
 * same fields in the opposite order, so the bytes come out in the same order as the forward
 * writer's. decode starts every field at that default and overwrites it per tag, so any field
 * missing from the input keeps its default.
 */
package app.auth.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.time.Instant
import kotlin.reflect.KClass
import okio.ByteString

class OAuthConnectionAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: OauthConnector?,
  sourceFile: String?,
) : ProtoAdapter<OauthConnector>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {

  /**
   * The result must equal the byte count that encode writes. For example, a message with only
   * access_token "abc" and no unknown fields gives 1 tag byte + 1 length byte + 3 bytes = 5.
   */
  override fun encodedSize(value: OauthConnector): Int {
    var size = value.unknownFields.size
    if (value.oauth_connector_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.oauth_connector_id)
    if (value.provider != ConnectorProvider.UNKNOWN) size += ConnectorProvider.ADAPTER.encodedSizeWithTag(2, value.provider)
    if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id)
    if (value.access_token_expiration_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.access_token_expiration_time)
    if (value.scopes != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.scopes)
    if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.create_time)
    if (value.mod_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(7, value.mod_time)
    // This field has no default check, matching both encode methods. An empty token still adds 2
    // bytes: its tag and a zero length.
    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.access_token)
    return size
  }

  /**
   * Fields are written in ascending tag order, followed by any unknown bytes kept from decoding.
   */
  override fun encode(writer: ProtoWriter, value: OauthConnector) {
    if (value.oauth_connector_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.oauth_connector_id)
    if (value.provider != ConnectorProvider.UNKNOWN) ConnectorProvider.ADAPTER.encodeWithTag(writer, 2, value.provider)
    if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id)
    if (value.access_token_expiration_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.access_token_expiration_time)
    if (value.scopes != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.scopes)
    if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.create_time)
    if (value.mod_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.mod_time)
    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.access_token)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so the calls run backwards. Unknown bytes go
   * first so that they land last, and tag 1 goes last so that it lands first.
   */
  override fun encode(writer: ReverseProtoWriter, value: OauthConnector) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.access_token)
    if (value.mod_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.mod_time)
    if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.create_time)
    if (value.scopes != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.scopes)
    if (value.access_token_expiration_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.access_token_expiration_time)
    if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id)
    if (value.provider != ConnectorProvider.UNKNOWN) ConnectorProvider.ADAPTER.encodeWithTag(writer, 2, value.provider)
    if (value.oauth_connector_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.oauth_connector_id)
  }

  override fun decode(reader: ProtoReader): OauthConnector {
    var oauth_connector_id: String = ""
    var provider: ConnectorProvider = ConnectorProvider.UNKNOWN
    var user_id: String = ""
    var access_token_expiration_time: Instant? = null
    var scopes: String = ""
    var create_time: Instant? = null
    var mod_time: Instant? = null
    var access_token: String = ""
    // forEachTag reads until the end of the message and returns the bytes recorded by
    // addUnknownField or readUnknownField. When a tag repeats, the later value overwrites the
    // earlier one.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> oauth_connector_id = ProtoAdapter.STRING.decode(reader)
        // If the number has no matching ConnectorProvider constant, it is kept as an unknown
        // varint under tag 2 so that re-encoding preserves it. In that case provider keeps its
        // prior value.
        2 -> try { provider = ConnectorProvider.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
        3 -> user_id = ProtoAdapter.STRING.decode(reader)
        4 -> access_token_expiration_time = ProtoAdapter.INSTANT.decode(reader)
        5 -> scopes = ProtoAdapter.STRING.decode(reader)
        6 -> create_time = ProtoAdapter.INSTANT.decode(reader)
        7 -> mod_time = ProtoAdapter.INSTANT.decode(reader)
        8 -> access_token = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return OauthConnector(
      oauth_connector_id = oauth_connector_id,
      provider = provider,
      user_id = user_id,
      access_token_expiration_time = access_token_expiration_time,
      scopes = scopes,
      create_time = create_time,
      mod_time = mod_time,
      access_token = access_token,
      unknownFields = unknownFields
    )
  }

  /**
   * Only the timestamps pass through INSTANT.redact and unknown bytes are cleared. access_token is
   * cleared; the other string fields are copied as they are.
   */
  override fun redact(value: OauthConnector): OauthConnector = value.copy(
    access_token = null,
    access_token_expiration_time = value.access_token_expiration_time?.let { ProtoAdapter.INSTANT.redact(it) },
    create_time = value.create_time?.let { ProtoAdapter.INSTANT.redact(it) },
    mod_time = value.mod_time?.let { ProtoAdapter.INSTANT.redact(it) },
    unknownFields = ByteString.EMPTY
  )
}
