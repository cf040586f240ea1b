/*
 * Holds a named system prompt record with an id, optional creation and last-use timestamps and a
 * list of Content, and converts it to and from protobuf bytes through the Wire ProtoAdapter in its
 * companion. Encoding skips default-valued strings and null timestamps, so those fields take no
 * bytes. Decoding starts from the same defaults, so such a field comes back unchanged after a
 * round trip. Fields with unrecognized tags are kept as unknownFields bytes and written back out.
 * Redacting clears those bytes and redacts the timestamps and nested content.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Values are fixed at construction, which is what lets hashCode cache its result.
 */
public class SystemPrompt(
  system_prompt_id: String = "",
  name: String = "",
  create_time: Instant? = null,
  last_use_time: Instant? = null,
  content: List<Content> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SystemPrompt, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means the default string counts as unset and is never written, matching the
   * checks in the adapter below.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "systemPromptId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val system_prompt_id: String = system_prompt_id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val name: String = name

  /**
   * Null means no timestamp was present, and the adapter writes tag 3 only when the value is set;
   * tag 4 below follows the same rule.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "createTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val create_time: Instant? = create_time

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "lastUseTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val last_use_time: Instant? = last_use_time

  @field:WireField(
    tag = 5,
    adapter = "melbedor.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4
  )
  /**
   * Stored through Wire's immutableCopyOf, labeled "content", so callers get a read-only list even
   * when decode passes in its mutable one.
   */
  public val content: List<Content> = immutableCopyOf("content", content)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws; make new values with the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Checks unknownFields first, then each field in declaration order, so two prompts that differ
   * only in unrecognized tags are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SystemPrompt) return false
    if (unknownFields != other.unknownFields) return false
    if (system_prompt_id != other.system_prompt_id) return false
    if (name != other.name) return false
    if (create_time != other.create_time) return false
    if (last_use_time != other.last_use_time) return false
    if (content != other.content) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hashCode field is inherited from Message, and 0 there means not yet computed. Each step
    // multiplies by 37 and adds the next field's hash, with a null timestamp adding 0. A
    // combination that truly sums to 0 is recomputed on every call but still gives the same
    // result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + system_prompt_id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + (create_time?.hashCode() ?: 0)
      result = result * 37 + (last_use_time?.hashCode() ?: 0)
      result = result * 37 + content.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Strings go through sanitize; null timestamps and an empty content list are left out of the
   * output entirely.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """system_prompt_id=${sanitize(system_prompt_id)}"""
    result += """name=${sanitize(name)}"""
    create_time?.let { result += """create_time=$it""" }
    last_use_time?.let { result += """last_use_time=$it""" }
    if (content.isNotEmpty()) result += """content=$content"""
    return result.joinToString(prefix = "SystemPrompt{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument left out keeps this message's current value, and the result is a new instance
   * with its own hash cache.
   */
  public fun copy(
    system_prompt_id: String = this.system_prompt_id,
    name: String = this.name,
    create_time: Instant? = this.create_time,
    last_use_time: Instant? = this.last_use_time,
    content: List<Content> = this.content,
    unknownFields: ByteString = this.unknownFields
  ): SystemPrompt = SystemPrompt(system_prompt_id, name, create_time, last_use_time, content,
      unknownFields)

  public companion object {
    // A length-delimited proto3 adapter; the type URL and source file name identify this message
    // to Wire.
    @JvmField
    public val ADAPTER: ProtoAdapter<SystemPrompt> = object :
        ProtoAdapter<SystemPrompt>(
      FieldEncoding.LENGTH_DELIMITED, 
      SystemPrompt::class, 
      "type.googleapis.com/melbedor.SystemPrompt", 
      Syntax.PROTO_3, 
      null, 
      "system_prompt.proto"
    ) {
      // Must agree byte for byte with encode. Each field is counted only under the same condition
      // encode uses to write it, the repeated content adds nothing when empty, and the
      // unknownFields size is included because encode appends those bytes.
      public override fun encodedSize(`value`: SystemPrompt): Int {
        var `size` = value.unknownFields.size
        if (value.system_prompt_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.system_prompt_id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3,
            value.create_time)
        if (value.last_use_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4,
            value.last_use_time)
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(5, value.content)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: SystemPrompt) {
        if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.system_prompt_id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.create_time)
        if (value.last_use_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4,
            value.last_use_time)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.content)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so the steps run in the
      // opposite order: unknown bytes first and tag 1 last. The result is the same byte layout as
      // the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SystemPrompt) {
        writer.writeBytes(value.unknownFields)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.content)
        if (value.last_use_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4,
            value.last_use_time)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.create_time)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.system_prompt_id)
      }

      // Every field starts at its proto3 default, so a tag missing from the input keeps that
      // default. A repeated tag 1 to 4 overwrites the earlier value, while each tag 5 appends one
      // more Content.
      public override fun decode(reader: ProtoReader): SystemPrompt {
        var system_prompt_id: String = ""
        var name: String = ""
        var create_time: Instant? = null
        var last_use_time: Instant? = null
        val content = mutableListOf<Content>()
        // forEachTag reads until the message ends and returns the bytes of every tag handed to
        // readUnknownField; those bytes become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> system_prompt_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> create_time = ProtoAdapter.INSTANT.decode(reader)
            4 -> last_use_time = ProtoAdapter.INSTANT.decode(reader)
            5 -> content.add(Content.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SystemPrompt(
          system_prompt_id = system_prompt_id,
          name = name,
          create_time = create_time,
          last_use_time = last_use_time,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Keeps id and name as they are, redacts each present timestamp and every Content element
      // through their own adapters, and drops unknownFields so unrecognized bytes are not carried
      // into the redacted copy.
      public override fun redact(`value`: SystemPrompt): SystemPrompt = value.copy(
        create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
        last_use_time = value.last_use_time?.let(ProtoAdapter.INSTANT::redact),
        content = value.content.redactElements(Content.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 for Java serialization of this Message subclass.
    private const val serialVersionUID: Long = 0L
  }
}
