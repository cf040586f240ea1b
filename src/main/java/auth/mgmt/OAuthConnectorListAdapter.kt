/*
 * Serialises ListOauthConnectorsResponse with Wire, carrying its connectors as repeated field 1
 * encoded by OauthConnector.ADAPTER. Other tags survive as unknown fields. The two encode paths
 * and encodedSize cover exactly the connectors plus the unknown bytes, so the size stays in step
 * with the output.
 */
package auth.mgmt

import app.auth.proto.OauthConnector
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import kotlin.reflect.KClass
import okio.ByteString

class OAuthConnectorListAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: ListOauthConnectorsResponse?,
  sourceFile: String?,
) : ProtoAdapter<ListOauthConnectorsResponse>(encoding, type, typeUrl, syntax, identity,
    sourceFile) {
  override fun encode(writer: ProtoWriter, `value`: ListOauthConnectorsResponse): Unit {
    OauthConnector.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.connectors)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Written back to front for the reverse writer, so the unknown fields written first end up after
   * the connectors.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ListOauthConnectorsResponse): Unit {
    writer.writeBytes(value.unknownFields)
    OauthConnector.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.connectors)
  }

  override fun decode(reader: ProtoReader): ListOauthConnectorsResponse {
    val connectors = mutableListOf<OauthConnector>()
    // forEachTag reads until the message ends and returns the bytes of skipped tags, which become
    // unknownFields.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> connectors.add(OauthConnector.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return ListOauthConnectorsResponse(
      connectors = connectors,
      unknownFields = unknownFields
    )
  }

  /**
   * Each connector adds its key, a length prefix and its own encoded size; an empty list adds 0.
   */
  override fun encodedSize(`value`: ListOauthConnectorsResponse): Int {
    var size = value.unknownFields.size
    size += OauthConnector.ADAPTER.asRepeated().encodedSizeWithTag(1, value.connectors)
    return size
  }

  /**
   * Connectors are redacted one by one with OauthConnector.ADAPTER; unknown fields become empty.
   */
  override fun redact(`value`: ListOauthConnectorsResponse): ListOauthConnectorsResponse =
      ListOauthConnectorsResponse(connectors = value.connectors.redactElements(OauthConnector.ADAPTER),
      unknownFields = ByteString.EMPTY)
}
