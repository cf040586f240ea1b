/*
 * Converts CreateSessionResponse to and from protobuf bytes with Wire. Field 1 is an optional
 * session, field 2 the cookie string, and field 3 any number of one-time link tokens. Both encode
 * paths and encodedSize skip the same defaults, a null session and an empty cookie, so the
 * reported size matches the bytes written. decode restores those defaults when a field is absent.
 */
package auth.mgmt

import app.auth.proto.Session
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class CreateSessionResponseAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: CreateSessionResponse?,
  sourceFile: String?,
) : ProtoAdapter<CreateSessionResponse>(encoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encode(writer: ProtoWriter, `value`: CreateSessionResponse): Unit {
    value.session?.let { Session.ADAPTER.encodeWithTag(writer, 1, it) }
    if (value.sessionCookie != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sessionCookie)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.oneTimeLinkTokens)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A ReverseProtoWriter fills its buffer from the end, so fields go last-to-first here: unknown
   * fields, then 3, 2, 1. This gives the same byte order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: CreateSessionResponse): Unit {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.oneTimeLinkTokens)
    if (value.sessionCookie != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
        value.sessionCookie)
    value.session?.let { Session.ADAPTER.encodeWithTag(writer, 1, it) }
  }

  override fun decode(reader: ProtoReader): CreateSessionResponse {
    var session: Session? = null
    var sessionCookie: String = ""
    val oneTimeLinkTokens = mutableListOf<String>()
    // A repeated tag 1 or 2 overwrites the earlier value, so the last one wins; each tag 3
    // appends, keeping token order.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> session = Session.ADAPTER.decode(reader)
        2 -> sessionCookie = ProtoAdapter.STRING.decode(reader)
        3 -> oneTimeLinkTokens.add(ProtoAdapter.STRING.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return CreateSessionResponse(
      session = session,
      sessionCookie = sessionCookie,
      oneTimeLinkTokens = oneTimeLinkTokens,
      unknownFields = unknownFields
    )
  }

  /**
   * For a cookie "abc", field 2 adds 5 bytes: one key byte, one length byte and three characters.
   */
  override fun encodedSize(`value`: CreateSessionResponse): Int {
    var size = value.unknownFields.size
    if (value.session != null) size += Session.ADAPTER.encodedSizeWithTag(1, value.session)
    if (value.sessionCookie != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
        value.sessionCookie)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.oneTimeLinkTokens)
    return size
  }

  /**
   * Only the session goes through its own redact; the cookie and link tokens are kept as they are,
   * and unknown fields are dropped.
   */
  override fun redact(`value`: CreateSessionResponse): CreateSessionResponse = CreateSessionResponse(
      session = value.session?.let { Session.ADAPTER.redact(it) },
      sessionCookie = value.sessionCookie,
      oneTimeLinkTokens = value.oneTimeLinkTokens,
      unknownFields = ByteString.EMPTY)
}
