/*
 * Reads and writes CreateChallengeRequest as protobuf, mapping anon_user_id to string field 1 and
 * carrying unrecognised fields through unchanged. An empty id is the proto3 default: both encode
 * methods and encodedSize skip it, and decode starts from an empty string, so a missing field
 * yields empty. encodedSize must count exactly what encode writes.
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

public class CreateChallengeRequestAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  typeUrl: String,
  syntax: Syntax,
  identity: CreateChallengeRequest?,
  sourceFile: String
) : ProtoAdapter<CreateChallengeRequest>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  public override fun encode(writer: ProtoWriter, `value`: CreateChallengeRequest): Unit {
    val anonUserId = value.anon_user_id
    if (anonUserId != "") {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, anonUserId)
    }
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: CreateChallengeRequest): Unit {
    // Written first because the reverse writer prepends, which leaves the unknown bytes after
    // field 1, as in the forward path.
    writer.writeBytes(value.unknownFields)
    val anonUserId = value.anon_user_id
    if (anonUserId != "") {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, anonUserId)
    }
  }

  public override fun decode(reader: ProtoReader): CreateChallengeRequest {
    var anonUserId: String = ""
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) {
        break
      }
      when (tag) {
        1 -> anonUserId = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // endMessageAndGetUnknownFields needs the token from beginMessage. It returns the unknown
    // fields gathered by readUnknownField for every tag other than 1.
    return CreateChallengeRequest(
      anon_user_id = anonUserId,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encodedSize(`value`: CreateChallengeRequest): Int {
    var size = value.unknownFields.size
    val anonUserId = value.anon_user_id
    if (anonUserId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, anonUserId)
    return size
  }

  /**
   * Keeps the id and drops the unknown field bytes.
   */
  public override fun redact(`value`: CreateChallengeRequest): CreateChallengeRequest =
      CreateChallengeRequest(
        anon_user_id = value.anon_user_id,
        unknownFields = ByteString.EMPTY
      )
}
