/*
 * Converts EditUserRequest to and from protobuf bytes, with user as field 1 and field_mask as
 * field 2, each handled by that type's own ADAPTER. A null field is neither written nor counted in
 * encodedSize. decode keeps unrecognized tags as raw bytes, and encode writes them back after the
 * known fields, so they survive a round trip.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import app.fieldmask.FieldMask
import kotlin.reflect.KClass
import okio.ByteString
import app.auth.proto.User

public class EditUserRequestAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: EditUserRequest?,
  sourceFile: String?,
) : ProtoAdapter<EditUserRequest>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  public override fun encode(writer: ProtoWriter, `value`: EditUserRequest) {
    value.user?.let { User.ADAPTER.encodeWithTag(writer, 1, it) }
    value.field_mask?.let { FieldMask.ADAPTER.encodeWithTag(writer, 2, it) }
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A ReverseProtoWriter fills its buffer from the end, so these calls run in the opposite order
   * to the forward encode and yield the same bytes: field 1, field 2, then unknown bytes.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: EditUserRequest) {
    writer.writeBytes(value.unknownFields)
    value.field_mask?.let { FieldMask.ADAPTER.encodeWithTag(writer, 2, it) }
    value.user?.let { User.ADAPTER.encodeWithTag(writer, 1, it) }
  }

  public override fun decode(reader: ProtoReader): EditUserRequest {
    var user: User? = null
    var field_mask: FieldMask? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // A repeated tag replaces the earlier value rather than merging with it.
        1 -> user = User.ADAPTER.decode(reader)
        2 -> field_mask = FieldMask.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return EditUserRequest(
      user = user,
      field_mask = field_mask,
      unknownFields = unknownFields
    )
  }

  public override fun encodedSize(`value`: EditUserRequest): Int {
    var size = value.unknownFields.size
    size += value.user?.let { User.ADAPTER.encodedSizeWithTag(1, it) } ?: 0
    size += value.field_mask?.let { FieldMask.ADAPTER.encodedSizeWithTag(2, it) } ?: 0
    return size
  }

  /**
   * Nested messages are redacted by their own adapters, and all unknown bytes are dropped.
   */
  public override fun redact(`value`: EditUserRequest): EditUserRequest = value.copy(
    user = value.user?.let(User.ADAPTER::redact),
    field_mask = value.field_mask?.let(FieldMask.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
