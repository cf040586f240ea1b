/*
 * Converts ExistingEmailSignInMethods to and from protobuf bytes. Field 1 holds repeated sign-in
 * method enums, field 2 the token string and field 3 repeated nested users. Size and both encoders
 * cover the same three fields plus the unknown bytes. Decode collects repeated values into mutable
 * lists before it builds the message, and redact redacts each user.
 */
package auth.mgmt

import app.auth.proto.SignInMethod
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import kotlin.reflect.KClass
import okio.ByteString

internal class ExistingEmailSignInMethodsAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: ExistingEmailSignInMethods?,
  sourceFile: String?
) : ProtoAdapter<ExistingEmailSignInMethods>(fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile) {
  override fun encodedSize(`value`: ExistingEmailSignInMethods): Int {
    // The token goes to the string adapter as it is, with no empty-string check like the other
    // adapters here have, so its presence turns on null rather than on "".
    var size = value.unknownFields.size + SignInMethod.ADAPTER.asRepeated().encodedSizeWithTag(1,
        value.sign_in_methods) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.oauth_data_token) +
        ExistingUserWithEmail.ADAPTER.asRepeated().encodedSizeWithTag(3, value.users)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ExistingEmailSignInMethods) {
    SignInMethod.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sign_in_methods)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.oauth_data_token)
    ExistingUserWithEmail.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.users)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: ExistingEmailSignInMethods) {
    // Fields are written in reverse: unknown bytes, then 3, 2 and 1. The reverse writer builds its
    // output from the end, so the bytes come out in the forward order 1, 2, 3, then unknown.
    writer.writeBytes(value.unknownFields)
    ExistingUserWithEmail.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.users)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.oauth_data_token)
    SignInMethod.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sign_in_methods)
  }

  override fun decode(reader: ProtoReader): ExistingEmailSignInMethods {
    val sign_in_methods = mutableListOf<SignInMethod>()
    var oauth_data_token: String? = null
    val users = mutableListOf<ExistingUserWithEmail>()
    val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          // tryDecode appends a known enum value to the list. An unrecognized number throws, and
          // the catch keeps that number as a VARINT unknown field under tag 1 so re-encoding does
          // not lose it. For example, a value of 99 that SignInMethod lacks stays in unknownFields
          // as 99.
          1 -> try {
            SignInMethod.ADAPTER.tryDecode(reader, sign_in_methods)
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
          // A later tag 2 overwrites an earlier one; with no tag 2 the token stays null.
          2 -> oauth_data_token = ProtoAdapter.STRING.decode(reader)
          // Each tag 3 appends one decoded user, so the list keeps the order seen on the wire.
          3 -> users.add(ExistingUserWithEmail.ADAPTER.decode(reader))
      else -> reader.readUnknownField(tag)
    }
    }
    return ExistingEmailSignInMethods(
      sign_in_methods = sign_in_methods,
      oauth_data_token = oauth_data_token,
      users = users,
      unknownFields = unknownFields
    )
  }

  /**
   * Only the users are redacted, one element at a time through ExistingUserWithEmail.ADAPTER. The
   * methods and the token are kept unchanged, and the unknown bytes are dropped.
   */
  override fun redact(`value`: ExistingEmailSignInMethods): ExistingEmailSignInMethods =
      ExistingEmailSignInMethods(
    value.sign_in_methods,
    value.oauth_data_token,
    value.users.redactElements(ExistingUserWithEmail.ADAPTER),
    ByteString.EMPTY
  )
}
