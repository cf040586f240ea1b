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
   * This must mirror encode exactly. Each field counted here must be written there under the same
   * condition, or the length prefix will disagree with the bytes.
   */
  override fun encodedSize(value: OauthConnector): Int {
    var size = value.unknownFields().size
    // Proto3 defaults are skipped. An empty string, an UNKNOWN provider or a null Instant adds 0
    // bytes.
    if (value.oauthConnectorId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.oauthConnectorId)
    if (value.provider != ConnectorProvider.UNKNOWN) size += ConnectorProvider.ADAPTER.encodedSizeWithTag(2, value.provider)
    if (value.userId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.userId)
    if (value.accessTokenExpirationTime != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.accessTokenExpirationTime)
    if (value.scopes != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.scopes)
    if (value.createTime != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.createTime)
    if (value.modTime != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(7, value.modTime)
    // Field 8 is counted unconditionally, so even an empty token costs its tag plus a one-byte
    // zero length. For example, an all-default message encodes to 2 bytes.
    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.accessToken)
    return size
  }

  override fun encode(writer: ProtoWriter, value: OauthConnector) {
    if (value.oauthConnectorId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.oauthConnectorId)
    if (value.provider != ConnectorProvider.UNKNOWN) ConnectorProvider.ADAPTER.encodeWithTag(writer, 2, value.provider)
    if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.userId)
    if (value.accessTokenExpirationTime != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.accessTokenExpirationTime)
    if (value.scopes != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.scopes)
    if (value.createTime != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.createTime)
    if (value.modTime != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.modTime)
    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.accessToken)
    writer.writeBytes(value.unknownFields())
  }

  /**
   * Reverse writers fill the buffer from the end. Writing unknown fields first and tags from 8
   * down to 1 yields the same byte order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: OauthConnector) {
    writer.writeBytes(value.unknownFields())
    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.accessToken)
    if (value.modTime != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.modTime)
    if (value.createTime != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.createTime)
    if (value.scopes != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.scopes)
    if (value.accessTokenExpirationTime != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.accessTokenExpirationTime)
    if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.userId)
    if (value.provider != ConnectorProvider.UNKNOWN) ConnectorProvider.ADAPTER.encodeWithTag(writer, 2, value.provider)
    if (value.oauthConnectorId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.oauthConnectorId)
  }

  override fun decode(reader: ProtoReader): OauthConnector {
    var oauthConnectorId: String = ""
    var provider: ConnectorProvider = ConnectorProvider.UNKNOWN
    var userId: String = ""
    var accessTokenExpirationTime: Instant? = null
    var scopes: String = ""
    var createTime: Instant? = null
    var modTime: Instant? = null
    var accessToken: String = ""
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> oauthConnectorId = ProtoAdapter.STRING.decode(reader)
        // An enum number this build does not know is kept as a varint unknown field. Re-encoding
        // the message then preserves it instead of dropping it, while provider stays UNKNOWN.
        2 -> try { provider = ConnectorProvider.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
        3 -> userId = ProtoAdapter.STRING.decode(reader)
        4 -> accessTokenExpirationTime = ProtoAdapter.INSTANT.decode(reader)
        5 -> scopes = ProtoAdapter.STRING.decode(reader)
        6 -> createTime = ProtoAdapter.INSTANT.decode(reader)
        7 -> modTime = ProtoAdapter.INSTANT.decode(reader)
        8 -> accessToken = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return OauthConnector(
      oauthConnectorId = oauthConnectorId,
      provider = provider,
      userId = userId,
      accessTokenExpirationTime = accessTokenExpirationTime,
      scopes = scopes,
      createTime = createTime,
      modTime = modTime,
      accessToken = accessToken,
      unknownFields = unknownFields
    )
  }

  /**
   * Only the timestamps pass through INSTANT.redact and unknown bytes are cleared. The string
   * fields, including accessToken, are copied as they are.
   */
  override fun redact(value: OauthConnector): OauthConnector = value.copy(
    accessTokenExpirationTime = value.accessTokenExpirationTime?.let { ProtoAdapter.INSTANT.redact(it) },
    createTime = value.createTime?.let { ProtoAdapter.INSTANT.redact(it) },
    modTime = value.modTime?.let { ProtoAdapter.INSTANT.redact(it) },
    unknownFields = ByteString.EMPTY
  )
}
