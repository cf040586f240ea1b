/*
 * Serializes CreateSessionV2Response to and from protobuf bytes, with field 1 for the session and
 * field 2 for the existing email sign-in methods, each delegated to that message type's own
 * ADAPTER. The two encode methods produce the same bytes in opposite call order, encodedSize must
 * agree with them, decode rebuilds the value through the constructor, and redact recurses into
 * whichever field is set.
 */
package auth.mgmt

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

public class CreateSessionV2ResponseAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>?,
  typeUrl: String,
  syntax: Syntax,
  identity: CreateSessionV2Response?,
  sourceFile: String,
) : ProtoAdapter<CreateSessionV2Response>(fieldEncoding, `type`, typeUrl, syntax, identity,
    sourceFile) {
  public override fun encode(writer: ProtoWriter, `value`: CreateSessionV2Response): Unit {
    // encodeWithTag writes nothing for a null value, so the unset side of the oneof adds no bytes.
    CreateSessionResponse.ADAPTER.encodeWithTag(writer, 1, value.session)
    ExistingEmailSignInMethods.ADAPTER.encodeWithTag(writer, 2, value.existingEmailSignInMethods)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: CreateSessionV2Response): Unit {
    // A ReverseProtoWriter fills its buffer from the end, so the steps run in reverse. The final
    // bytes still read tag 1, then tag 2, then unknown fields, matching the forward encode.
    writer.writeBytes(value.unknownFields)
    ExistingEmailSignInMethods.ADAPTER.encodeWithTag(writer, 2, value.existingEmailSignInMethods)
    CreateSessionResponse.ADAPTER.encodeWithTag(writer, 1, value.session)
  }

  public override fun decode(reader: ProtoReader): CreateSessionV2Response {
    var session: CreateSessionResponse? = null
    var existingEmailSignInMethods: ExistingEmailSignInMethods? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // A repeated tag replaces the earlier value. Input carrying both tag 1 and tag 2 leaves
        // both set, and the constructor's oneof check then throws.
        1 -> session = CreateSessionResponse.ADAPTER.decode(reader)
        2 -> existingEmailSignInMethods = ExistingEmailSignInMethods.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return CreateSessionV2Response(
      session = session,
      existingEmailSignInMethods = existingEmailSignInMethods,
      unknownFields = unknownFields,
    )
  }

  public override
      fun encodedSize(`value`: CreateSessionV2Response): Int = value.unknownFields.size +
      CreateSessionResponse.ADAPTER.encodedSizeWithTag(1, value.session) +
      ExistingEmailSignInMethods.ADAPTER.encodedSizeWithTag(2, value.existingEmailSignInMethods)

  public override
      /**
       * Unknown fields are dropped, and each nested message is redacted by its own adapter.
       */
      fun redact(`value`: CreateSessionV2Response): CreateSessionV2Response = CreateSessionV2Response(
    session = value.session?.let(CreateSessionResponse.ADAPTER::redact),
    existingEmailSignInMethods = value.existingEmailSignInMethods?.let(ExistingEmailSignInMethods.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
