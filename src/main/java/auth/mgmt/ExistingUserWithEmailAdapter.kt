/*
 * Converts ExistingUserWithEmail to and from wire bytes. The optional user at tag 1 goes through
 * User.ADAPTER, the accounts at tag 2 through LinkedAccount.ADAPTER wrapped by asRepeated, and any
 * other tag is kept as unknown bytes. Encode, encodedSize and decode must use the same tags and
 * the same null and empty handling, or the size given for a nested message will not match what is
 * written.
 */
package auth.mgmt

import app.auth.proto.User
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import kotlin.reflect.KClass
import okio.ByteString

internal class ExistingUserWithEmailAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: ExistingUserWithEmail?,
    sourceFile: String,
) : ProtoAdapter<ExistingUserWithEmail>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encode(writer: ProtoWriter, `value`: ExistingUserWithEmail) {
    value.user?.let { User.ADAPTER.encodeWithTag(writer, 1, it) }
    // asRepeated writes one tag 2 record per account in list order, and an empty list adds no
    // bytes.
    LinkedAccount.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.linked_accounts)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills from the end, so unknown bytes come first and the user last. The
   * output order still matches the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ExistingUserWithEmail) {
    writer.writeBytes(value.unknownFields)
    LinkedAccount.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.linked_accounts)
    value.user?.let { User.ADAPTER.encodeWithTag(writer, 1, it) }
  }

  override fun decode(reader: ProtoReader): ExistingUserWithEmail {
    var user: User? = null
    val linked_accounts = mutableListOf<LinkedAccount>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> user = User.ADAPTER.decode(reader)
        // Each tag 2 record appends one account, keeping input order, while a repeated tag 1
        // replaces the earlier user.
        2 -> linked_accounts.add(LinkedAccount.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return ExistingUserWithEmail(
      user = user,
      linked_accounts = linked_accounts,
      unknownFields = unknownFields
    )
  }

  override fun encodedSize(`value`: ExistingUserWithEmail): Int {
    var result = value.unknownFields.size
    result += value.user?.let { User.ADAPTER.encodedSizeWithTag(1, it) } ?: 0
    // This equals the sum of each account's tagged size, and it is 0 for an empty list.
    result += LinkedAccount.ADAPTER.asRepeated().encodedSizeWithTag(2, value.linked_accounts)
    return result
  }

  /**
   * The user and every account are redacted through their own adapters' redact, the list is
   * rebuilt by redactElements, and the unknown bytes are dropped.
   */
  override fun redact(`value`: ExistingUserWithEmail): ExistingUserWithEmail = ExistingUserWithEmail(
    user = value.user?.let(User.ADAPTER::redact),
    linked_accounts = value.linked_accounts.redactElements(LinkedAccount.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
