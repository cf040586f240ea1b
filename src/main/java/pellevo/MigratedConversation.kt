/*
 * Holds one conversation record as an immutable proto3 message and converts it to and from
 * protobuf bytes. All byte work goes through the companion ADAPTER. encodedSize and both encode
 * methods write only the fields that hold something, plus any preserved unknown bytes. decode
 * rebuilds an instance tag by tag, and redact derives a reduced copy. Instances act as values:
 * equals and hashCode cover every field and unknownFields, and because newBuilder always throws, a
 * changed instance comes from copy or the constructor.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Fields labelled OMIT_IDENTITY default to "", false or null and are skipped on the wire at those
 * values, so after decoding an empty title looks the same as an absent one. system_prompt_name and
 * controller have no such label and are nullable, so null means absent while an empty string is
 * still written. unknownFields keeps the bytes of tags this class does not know, so they survive a
 * decode and re-encode.
 */
public class MigratedConversation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "createTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val create_time: Instant? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "modifyTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val modify_time: Instant? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val starred: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "systemPromptName",
    schemaIndex = 5,
  )
  public val system_prompt_name: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isXShared",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val is_x_shared: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 7,
  )
  public val controller: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MigratedConversation, Nothing>(ADAPTER, unknownFields) {
  // HIDDEN deprecation keeps Kotlin code from calling newBuilder at all, and any call that still
  // reaches it throws AssertionError.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every parameter defaults to the current value, unknownFields included, so copy(title = "x")
  // keeps unrecognised bytes from the original; redact relies on this to replace only three
  // fields.
  public fun copy(
    conversation_id: String = this.conversation_id,
    title: String = this.title,
    create_time: Instant? = this.create_time,
    modify_time: Instant? = this.modify_time,
    starred: Boolean = this.starred,
    system_prompt_name: String? = this.system_prompt_name,
    is_x_shared: Boolean = this.is_x_shared,
    controller: String? = this.controller,
    unknownFields: ByteString = this.unknownFields,
  ): MigratedConversation = MigratedConversation(conversation_id, title, create_time, modify_time,
      starred, system_prompt_name, is_x_shared, controller, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MigratedConversation) return false
    // Unknown bytes are compared too, so two messages with identical known fields but different
    // preserved extra tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (title != other.title) return false
    if (create_time != other.create_time) return false
    if (modify_time != other.modify_time) return false
    if (starred != other.starred) return false
    if (system_prompt_name != other.system_prompt_name) return false
    if (is_x_shared != other.is_x_shared) return false
    if (controller != other.controller) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is the cache field inherited from Message; 0 means not yet computed, so a message
    // whose hash really is 0 is recomputed on every call, which only costs time since instances
    // never change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The running value is multiplied by 37 before each field's hash is added, so field order
      // matters; null instants and null strings add 0.
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (create_time?.hashCode() ?: 0)
      result = result * 37 + (modify_time?.hashCode() ?: 0)
      result = result * 37 + starred.hashCode()
      result = result * 37 + (system_prompt_name?.hashCode() ?: 0)
      result = result * 37 + is_x_shared.hashCode()
      result = result * 37 + (controller?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize while booleans and instants print as they are; null optional
    // fields are left out of the text entirely.
    result += """conversation_id=${sanitize(conversation_id)}"""
    result += """title=${sanitize(title)}"""
    if (create_time != null) result += """create_time=$create_time"""
    if (modify_time != null) result += """modify_time=$modify_time"""
    result += """starred=$starred"""
    if (system_prompt_name != null) result += """system_prompt_name=${sanitize(system_prompt_name)}"""
    result += """is_x_shared=$is_x_shared"""
    if (controller != null) result += """controller=${sanitize(controller)}"""
    return result.joinToString(prefix = "MigratedConversation{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MigratedConversation> = object :
        ProtoAdapter<MigratedConversation>(
      FieldEncoding.LENGTH_DELIMITED, 
      MigratedConversation::class, 
      "type.googleapis.com/pellevo.MigratedConversation", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: MigratedConversation): Int {
        // Starts from the preserved unknown bytes and adds each field under the same conditions
        // encode uses; if the two disagree, length prefixes written around this message are wrong.
        // Example: conversation_id "abc" adds 1 key byte, 1 length byte and 3 data bytes, 5 in
        // all, and starred = true adds 2.
        var size = value.unknownFields.size
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.conversation_id)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3,
            value.create_time)
        if (value.modify_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4,
            value.modify_time)
        if (value.starred != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.starred)
        // Here there is no emptiness check, so an empty system_prompt_name or controller is
        // counted, which matches encode; null is left to the STRING adapter.
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.system_prompt_name)
        if (value.is_x_shared != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7,
            value.is_x_shared)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.controller)
        return size
      }

      // Writes known fields in ascending tag order and appends the unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: MigratedConversation): Unit {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.create_time)
        if (value.modify_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4,
            value.modify_time)
        if (value.starred != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.starred)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.system_prompt_name)
        if (value.is_x_shared != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.is_x_shared)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.controller)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so fields go in from tag 8 down to 1
      // after the unknown bytes; the finished bytes read in the same order the forward encode
      // produces.
      public override fun encode(writer: ReverseProtoWriter, `value`: MigratedConversation): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.controller)
        if (value.is_x_shared != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.is_x_shared)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.system_prompt_name)
        if (value.starred != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.starred)
        if (value.modify_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4,
            value.modify_time)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.create_time)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
      }

      public override fun decode(reader: ProtoReader): MigratedConversation {
        // Locals start at the constructor defaults, so any field missing from the input decodes to
        // "", false or null.
        var conversation_id: String = ""
        var title: String = ""
        var create_time: Instant? = null
        var modify_time: Instant? = null
        var starred: Boolean = false
        var system_prompt_name: String? = null
        var is_x_shared: Boolean = false
        var controller: String? = null
        // forEachTag visits every tag in the message and returns the bytes gathered by
        // readUnknownField; when a known tag appears more than once, the later value overwrites
        // the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> create_time = ProtoAdapter.INSTANT.decode(reader)
            4 -> modify_time = ProtoAdapter.INSTANT.decode(reader)
            5 -> starred = ProtoAdapter.BOOL.decode(reader)
            6 -> system_prompt_name = ProtoAdapter.STRING.decode(reader)
            7 -> is_x_shared = ProtoAdapter.BOOL.decode(reader)
            8 -> controller = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MigratedConversation(
          conversation_id = conversation_id,
          title = title,
          create_time = create_time,
          modify_time = modify_time,
          starred = starred,
          system_prompt_name = system_prompt_name,
          is_x_shared = is_x_shared,
          controller = controller,
          unknownFields = unknownFields
        )
      }

      // Both instants are passed through the INSTANT adapter's redact and unknown bytes are
      // dropped; conversation_id, title, both flags, system_prompt_name and controller are kept
      // unchanged.
      public override fun redact(`value`: MigratedConversation): MigratedConversation = value.copy(
        create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
        modify_time = value.modify_time?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of this class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
