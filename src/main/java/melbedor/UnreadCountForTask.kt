/*
 * Represents a per-task unread count as a message with no declared fields, so everything it
 * carries is held in unknownFields. decode routes every tag there, both encode overloads write
 * those bytes back unchanged, and encodedSize reports their length, so sizes and output always
 * match. Two instances are equal exactly when their unknown bytes are equal.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Number of unread results of one task.
 */
public class UnreadCountForTask(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnreadCountForTask, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws AssertionError; the constructor and copy are the ways to
   * make instances.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnreadCountForTask) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hash of unknownFields, cached in super.hashCode after the first call unless it works out to 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints "UnreadCountForTask{}" no matter what bytes are held.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "UnreadCountForTask{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): UnreadCountForTask = UnreadCountForTask(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnreadCountForTask> = object : ProtoAdapter<UnreadCountForTask>(
      FieldEncoding.LENGTH_DELIMITED,
      UnreadCountForTask::class,
      "type.googleapis.com/melbedor.UnreadCountForTask",
      Syntax.PROTO_3,
      null,
      "tasks.proto"
    ) {
      public override fun encodedSize(`value`: UnreadCountForTask): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UnreadCountForTask) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UnreadCountForTask) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UnreadCountForTask {
        // Reading stops at the end of this message; an input with no fields gives an instance
        // equal to UnreadCountForTask().
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return UnreadCountForTask(
          unknownFields = unknownFields
        )
      }

      // Empties unknownFields, so the redacted value encodes to no bytes at all.
      public override fun redact(`value`: UnreadCountForTask): UnreadCountForTask = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
