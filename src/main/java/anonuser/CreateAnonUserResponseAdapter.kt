/*
 * Converts CreateAnonUserResponse to and from protobuf bytes, with anon_user_id as string field 1.
 * Both encode methods, encodedSize and decode share one rule: an empty id is the proto3 default
 * and is left off the wire. A decoded message without field 1 therefore comes back with an empty
 * id, and unrecognised tags pass through as unknown fields.
 */
package anonuser

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

public class CreateAnonUserResponseAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  typeUrl: String,
  syntax: Syntax,
  identity: CreateAnonUserResponse?,
  sourceFile: String
) : ProtoAdapter<CreateAnonUserResponse>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  public override fun encode(writer: ProtoWriter, `value`: CreateAnonUserResponse):
      Unit {
    val anonUserId = value.anon_user_id
    if (anonUserId != "") {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, anonUserId)
    }
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A reverse writer fills its buffer from the end, so unknown fields are written first to land
   * after field 1 in the final bytes, matching the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: CreateAnonUserResponse):
      Unit {
    writer.writeBytes(value.unknownFields)
    val anonUserId = value.anon_user_id
    if (anonUserId != "") {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, anonUserId)
    }
  }

  public override fun decode(reader: ProtoReader): CreateAnonUserResponse {
    var anonUserId: String = ""
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) {
        break
      }
      when (tag) {
        // If tag 1 appears more than once, the last value wins.
        1 -> anonUserId = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return CreateAnonUserResponse(
      anon_user_id = anonUserId,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encodedSize(`value`: CreateAnonUserResponse): Int {
    var size = value.unknownFields.size
    val anonUserId = value.anon_user_id
    // For the id "abc": one tag byte, one length byte and three bytes of text give 5, added to the
    // size of the unknown bytes.
    if (anonUserId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, anonUserId)
    return size
  }

  public override fun redact(`value`: CreateAnonUserResponse): CreateAnonUserResponse =
      CreateAnonUserResponse(
        anon_user_id = value.anon_user_id,
        unknownFields = ByteString.EMPTY
      )
}
