/*
 * Holds one unit conversion record of six string fields and converts it to and from protobuf
 * binary through the ADAPTER in the companion object. The same ADAPTER is passed to the Message
 * constructor, so it is the single path for both writing and reading. Message also keeps any
 * unrecognized bytes, and equals, hashCode and both encoders carry unknownFields along with the
 * named fields. encodedSize, encode and decode must agree on tags 1 to 6, and values change only
 * by building a new instance with copy.
 */
package pellevo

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
 * Five of the fields are non-null strings that default to empty and are left off the wire when
 * empty. target_value alone is nullable and has no omit label, so null means absent and an empty
 * string is still a present value.
 */
class UnitConversionTool(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val kind: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sourceUnit",
    schemaIndex = 1,
  )
  @JvmField
  val source_unit: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sourceValue",
    schemaIndex = 2,
  )
  @JvmField
  val source_value: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUnit",
    schemaIndex = 3,
  )
  @JvmField
  val target_unit: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "targetValue",
    schemaIndex = 4,
  )
  @JvmField
  val target_value: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "unitType",
    schemaIndex = 5,
  )
  @JvmField
  val unit_type: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnitConversionTool, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError; change a value with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance in which each argument left out keeps this object's value, so
   * copy(target_value = "5") changes only tag 5 and keeps unknownFields.
   */
  fun copy(
    kind: String = this.kind,
    source_unit: String = this.source_unit,
    source_value: String = this.source_value,
    target_unit: String = this.target_unit,
    target_value: String? = this.target_value,
    unit_type: String = this.unit_type,
    unknownFields: ByteString = this.unknownFields,
  ): UnitConversionTool = UnitConversionTool(kind, source_unit, source_value, target_unit,
      target_value, unit_type, unknownFields)

  /**
   * Compares unknownFields first and then every named field, so two messages with the same fields
   * but different unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnitConversionTool) return false
    if (unknownFields != other.unknownFields) return false
    if (kind != other.kind) return false
    if (source_unit != other.source_unit) return false
    if (source_value != other.source_value) return false
    if (target_unit != other.target_unit) return false
    if (target_value != other.target_value) return false
    if (unit_type != other.unit_type) return false
    return true
  }

  /**
   * The result is cached in Message's hashCode field, where 0 means not yet computed, so a hash
   * that happens to be 0 is recomputed on every call. Each step multiplies by 37 and adds the next
   * field, and a null target_value adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + kind.hashCode()
      result = result * 37 + source_unit.hashCode()
      result = result * 37 + source_value.hashCode()
      result = result * 37 + target_unit.hashCode()
      result = result * 37 + (target_value?.hashCode() ?: 0)
      result = result * 37 + unit_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Strings pass through sanitize; target_value is left out entirely when null, while the other
   * fields appear even when empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """kind=${sanitize(kind)}"""
    result += """source_unit=${sanitize(source_unit)}"""
    result += """source_value=${sanitize(source_value)}"""
    result += """target_unit=${sanitize(target_unit)}"""
    if (target_value != null) result += """target_value=${sanitize(target_value)}"""
    result += """unit_type=${sanitize(unit_type)}"""
    return result.joinToString(prefix = "UnitConversionTool{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnitConversionTool> = object : ProtoAdapter<UnitConversionTool>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnitConversionTool::class, 
      "type.googleapis.com/pellevo.UnitConversionTool", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Must match what encode writes: each empty string other than target_value adds nothing, and
      // unknownFields adds its raw byte count.
      override fun encodedSize(value: UnitConversionTool): Int {
        var size = value.unknownFields.size
        if (value.kind != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.kind)
        if (value.source_unit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.source_unit)
        if (value.source_value != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.source_value)
        if (value.target_unit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.target_unit)
        // target_value has no empty check, so "" still costs a tag and a zero length.
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.target_value)
        if (value.unit_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.unit_type)
        return size
      }

      // Writes the named fields in ascending tag order and the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: UnitConversionTool) {
        if (value.kind != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.kind)
        if (value.source_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.source_unit)
        if (value.source_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.source_value)
        if (value.target_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.target_unit)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.target_value)
        if (value.unit_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.unit_type)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards, so writing unknownFields
      // first and then tags 6 down to 1 gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UnitConversionTool) {
        writer.writeBytes(value.unknownFields)
        if (value.unit_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.unit_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.target_value)
        if (value.target_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.target_unit)
        if (value.source_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.source_value)
        if (value.source_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.source_unit)
        if (value.kind != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.kind)
      }

      // Every field starts at its default, so absent tags decode as empty strings or null; if a
      // tag repeats, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): UnitConversionTool {
        var kind: String = ""
        var source_unit: String = ""
        var source_value: String = ""
        var target_unit: String = ""
        var target_value: String? = null
        var unit_type: String = ""
        // forEachTag returns the bytes of every tag not handled below, so fields this type does
        // not know are written back on the next encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> kind = ProtoAdapter.STRING.decode(reader)
            2 -> source_unit = ProtoAdapter.STRING.decode(reader)
            3 -> source_value = ProtoAdapter.STRING.decode(reader)
            4 -> target_unit = ProtoAdapter.STRING.decode(reader)
            5 -> target_value = ProtoAdapter.STRING.decode(reader)
            6 -> unit_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnitConversionTool(
          kind = kind,
          source_unit = source_unit,
          source_value = source_value,
          target_unit = target_unit,
          target_value = target_value,
          unit_type = unit_type,
          unknownFields = unknownFields
        )
      }

      // Keeps all six named fields and clears only the unknown bytes.
      override fun redact(value: UnitConversionTool): UnitConversionTool = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
