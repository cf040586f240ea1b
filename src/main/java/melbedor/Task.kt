/*
 * Holds one stored task, its id, name, prompt, model mode, notification method and active flag,
 * and converts it to and from proto3 bytes through ADAPTER. Each field has a default ("", BASE,
 * DEFAULT or false) that is never written, and decode starts every local from that same default,
 * so a field absent on the wire reads back as its default. Enum numbers this build does not know
 * are kept in unknownFields instead of failing, and unknownFields is re-emitted on encode, so a
 * round trip keeps them. equals, hashCode and copy cover all six fields plus unknownFields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A scheduled task as the server stores it.
 */
public class Task(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val task_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val prompt: String = "",
  @field:WireField(
    tag = 4,
    adapter = "melbedor.ModelMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val model_mode: ModelMode = ModelMode.BASE,
  @field:WireField(
    tag = 5,
    adapter = "melbedor.NotificationUiOption#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val notification_method: NotificationUiOption = NotificationUiOption.DEFAULT,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val is_active: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Task, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are not available here; calling this always throws AssertionError, so use the
   * constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Checks unknownFields first, then each field in declaration order, and returns false at the
   * first difference.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Task) return false
    if (unknownFields != other.unknownFields) return false
    if (task_id != other.task_id) return false
    if (name != other.name) return false
    if (prompt != other.prompt) return false
    if (model_mode != other.model_mode) return false
    if (notification_method != other.notification_method) return false
    if (is_active != other.is_active) return false
    return true
  }

  /**
   * Starts from unknownFields' hash and, for each field in order, multiplies by 37 and adds that
   * field's hash; the result is cached in super.hashCode, with 0 meaning not yet computed.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + task_id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + prompt.hashCode()
      result = result * 37 + model_mode.hashCode()
      result = result * 37 + notification_method.hashCode()
      result = result * 37 + is_active.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Strings go through sanitize; the enums print by their constant names and the flag as true or
   * false.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """task_id=${sanitize(task_id)}"""
    result += """name=${sanitize(name)}"""
    result += """prompt=${sanitize(prompt)}"""
    result += """model_mode=$model_mode"""
    result += """notification_method=$notification_method"""
    result += """is_active=$is_active"""
    return result.joinToString(prefix = "Task{", separator = ", ", postfix = "}")
  }

  /**
   * Named defaults reuse this instance's values, so copy(is_active = true) changes only the flag
   * and keeps unknownFields.
   */
  public fun copy(
    task_id: String = this.task_id,
    name: String = this.name,
    prompt: String = this.prompt,
    model_mode: ModelMode = this.model_mode,
    notification_method: NotificationUiOption = this.notification_method,
    is_active: Boolean = this.is_active,
    unknownFields: ByteString = this.unknownFields,
  ): Task = Task(task_id, name, prompt, model_mode, notification_method, is_active, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Task> = object : ProtoAdapter<Task>(
      FieldEncoding.LENGTH_DELIMITED,
      Task::class,
      "type.googleapis.com/melbedor.Task",
      Syntax.PROTO_3,
      null,
      "tasks.proto"
    ) {
      // Sums only non-default fields plus the unknown bytes: task_id "t1" adds 1 tag byte + 1
      // length byte + 2 = 4, is_active true adds 1 + 1 = 2, so with other fields at their defaults
      // and no unknown bytes the size is 6.
      public override fun encodedSize(`value`: Task): Int {
        var size = value.unknownFields.size
        if (value.task_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.task_id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.prompt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.prompt)
        if (value.model_mode != ModelMode.BASE) size += ModelMode.ADAPTER.encodedSizeWithTag(4, value.model_mode)
        if (value.notification_method != NotificationUiOption.DEFAULT) size += NotificationUiOption.ADAPTER.encodedSizeWithTag(5, value.notification_method)
        if (value.is_active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_active)
        return size
      }

      // Writes fields in tag order, then the unknown bytes, skipping every field equal to its
      // default; the checks match encodedSize so the reported size and the written bytes agree.
      public override fun encode(writer: ProtoWriter, `value`: Task) {
        if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.prompt)
        if (value.model_mode != ModelMode.BASE) ModelMode.ADAPTER.encodeWithTag(writer, 4, value.model_mode)
        if (value.notification_method != NotificationUiOption.DEFAULT) NotificationUiOption.ADAPTER.encodeWithTag(writer, 5, value.notification_method)
        if (value.is_active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_active)
        writer.writeBytes(value.unknownFields)
      }

      // Runs the forward order backwards because this writer prepends, so the finished bytes read
      // tag 1 through 6 followed by the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: Task) {
        writer.writeBytes(value.unknownFields)
        if (value.is_active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_active)
        if (value.notification_method != NotificationUiOption.DEFAULT) NotificationUiOption.ADAPTER.encodeWithTag(writer, 5, value.notification_method)
        if (value.model_mode != ModelMode.BASE) ModelMode.ADAPTER.encodeWithTag(writer, 4, value.model_mode)
        if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.prompt)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
      }

      // A repeated tag overwrites the earlier value, so the last occurrence wins.
      public override fun decode(reader: ProtoReader): Task {
        var task_id: String = ""
        var name: String = ""
        var prompt: String = ""
        var model_mode: ModelMode = ModelMode.BASE
        var notification_method: NotificationUiOption = NotificationUiOption.DEFAULT
        var is_active: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> task_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> prompt = ProtoAdapter.STRING.decode(reader)
            // If the number on the wire is not a ModelMode constant, model_mode keeps its previous
            // value and the raw number is stored as a varint under tag 4; e.g. if 9 is not a
            // constant, model_mode stays BASE and re-encoding writes tag 4 with value 9.
            4 -> try {
              model_mode = ModelMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling as tag 4: an unrecognised number goes to unknownFields under tag 5 and
            // notification_method keeps its previous value.
            5 -> try {
              notification_method = NotificationUiOption.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> is_active = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Task(
          task_id = task_id,
          name = name,
          prompt = prompt,
          model_mode = model_mode,
          notification_method = notification_method,
          is_active = is_active,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; prompt and the other fields are copied unchanged.
      public override fun redact(`value`: Task): Task = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
