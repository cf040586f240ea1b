/*
 * Converts CreateOauthConnectorRequest to and from protobuf wire bytes, and serves as the ADAPTER
 * of that class. Tag 1 goes through CreateSessionCredentials.ADAPTER, and every other tag is
 * carried as opaque unknown bytes. Encode, encodedSize and decode must agree on the tag number and
 * on skipping null credentials, because the size is used to frame this message when it is nested
 * in another.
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

internal class CreateOauthConnectorRequestAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: CreateOauthConnectorRequest?,
    sourceFile: String,
) : ProtoAdapter<CreateOauthConnectorRequest>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  /**
   * CreateSessionCredentials go out as field 1 only when they are present, and the kept unknown bytes follow.
   */
  override fun encode(writer: ProtoWriter, `value`: CreateOauthConnectorRequest) {
    value.credentials?.let { CreateSessionCredentials.ADAPTER.encodeWithTag(writer, 1, it) }
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite order to
   * the forward encode, and the output still reads field 1 first, then the unknown bytes.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: CreateOauthConnectorRequest) {
    writer.writeBytes(value.unknownFields)
    value.credentials?.let { CreateSessionCredentials.ADAPTER.encodeWithTag(writer, 1, it) }
  }

  override fun decode(reader: ProtoReader): CreateOauthConnectorRequest {
    var credentials: CreateSessionCredentials? = null
    // forEachTag reads to the end of this message and returns the bytes of each field handed to
    // readUnknownField. A second tag 1 overwrites the first, so the last credentials read win.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> credentials = CreateSessionCredentials.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return CreateOauthConnectorRequest(
      credentials = credentials,
      unknownFields = unknownFields
    )
  }

  override fun encodedSize(`value`: CreateOauthConnectorRequest): Int {
    var result = value.unknownFields.size
    // Absent credentials add 0, matching the forward encode, which writes nothing for them.
    result += value.credentials?.let { CreateSessionCredentials.ADAPTER.encodedSizeWithTag(1, it) } ?: 0
    return result
  }

  /**
   * CreateSessionCredentials are redacted through their own adapter and unknown fields are cleared, so a
   * redacted request carries no unparsed bytes.
   */
  override fun redact(`value`: CreateOauthConnectorRequest): CreateOauthConnectorRequest =
      CreateOauthConnectorRequest(
    credentials = value.credentials?.let(CreateSessionCredentials.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
