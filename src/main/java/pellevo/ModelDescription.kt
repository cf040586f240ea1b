/*
 * Describes one selectable model as an immutable proto3 message: six strings, a repeated string
 * list and an optional ModelMode, with unrecognised fields kept as raw bytes. ADAPTER converts it
 * to and from bytes. encodedSize and both encode methods cover the same fields, leaving out empty
 * plain strings but writing the nullable mode_description and model_mode whenever set. decode
 * gathers tags into locals, keeps enum numbers it cannot map as unknown fields, then builds the
 * message; equals, hashCode, toString and copy use the same eight values plus unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import model_config.ModelMode
import okio.ByteString

/**
 * One model the user can pick, with its labels and mode.
 */
public class ModelDescription(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val model_id: String = "",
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
  public val description: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val mode_name: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4,
  )
  public val mode_description: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val badge_text: String = "",
  tags: List<String> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "model_config.ModelMode#ADAPTER",
    schemaIndex = 7,
  )
  public val model_mode: ModelMode? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ModelDescription, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than as a constructor property so the incoming list can be copied
   * first. REPEATED means each element travels as its own tag-7 entry.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 6,
  )
  /**
   * immutableCopyOf stores a read-only copy, so neither the mutable list built in decode nor a
   * list a caller changes later can alter this message.
   */
  public val tags: List<String> = immutableCopyOf("tags", tags)

  /**
   * Hidden from Kotlin and always throws; build changed values with copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * tags compare as lists, so order and duplicates matter: ["a","b"] differs from ["b","a"]. A
   * null mode_description differs from an empty one.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ModelDescription) return false
    if (unknownFields != other.unknownFields) return false
    if (model_id != other.model_id) return false
    if (name != other.name) return false
    if (description != other.description) return false
    if (mode_name != other.mode_name) return false
    if (mode_description != other.mode_description) return false
    if (badge_text != other.badge_text) return false
    if (tags != other.tags) return false
    if (model_mode != other.model_mode) return false
    return true
  }

  /**
   * Folds unknownFields and the eight fields in tag order with factor 37, with nulls counting as
   * 0, and caches the result unless it is 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + model_id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + mode_name.hashCode()
      result = result * 37 + (mode_description?.hashCode() ?: 0)
      result = result * 37 + badge_text.hashCode()
      result = result * 37 + tags.hashCode()
      result = result * 37 + (model_mode?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Plain strings are always shown. mode_description, tags and model_mode appear only when set or
   * non-empty, so an empty list leaves no tags entry.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """model_id=${sanitize(model_id)}"""
    result += """name=${sanitize(name)}"""
    result += """description=${sanitize(description)}"""
    result += """mode_name=${sanitize(mode_name)}"""
    if (mode_description != null) result += """mode_description=${sanitize(mode_description)}"""
    result += """badge_text=${sanitize(badge_text)}"""
    if (tags.isNotEmpty()) result += """tags=${sanitize(tags)}"""
    if (model_mode != null) result += """model_mode=$model_mode"""
    return result.joinToString(prefix = "ModelDescription{", separator = ", ", postfix = "}")
  }

  /**
   * A new tags list passed here goes through the constructor again, so it is copied as well.
   */
  public fun copy(
    model_id: String = this.model_id,
    name: String = this.name,
    description: String = this.description,
    mode_name: String = this.mode_name,
    mode_description: String? = this.mode_description,
    badge_text: String = this.badge_text,
    tags: List<String> = this.tags,
    model_mode: ModelMode? = this.model_mode,
    unknownFields: ByteString = this.unknownFields,
  ): ModelDescription = ModelDescription(model_id, name, description, mode_name, mode_description, badge_text, tags, model_mode, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ModelDescription> = object : ProtoAdapter<ModelDescription>(
      FieldEncoding.LENGTH_DELIMITED,
      ModelDescription::class,
      "type.googleapis.com/pellevo.ModelDescription",
      Syntax.PROTO_3,
      null,
      "models.proto"
    ) {
      // Must equal what encode writes. mode_description is counted even when empty: "" costs a key
      // byte and a zero length, 2 bytes, while an empty mode_name costs 0. Tags cost a key, a
      // length and the bytes of each element, so ["a","bc"] gives 3 + 4 = 7. Null values add
      // nothing.
      public override fun encodedSize(`value`: ModelDescription): Int {
        var size = value.unknownFields.size
        if (value.model_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.model_id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
        if (value.mode_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.mode_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.mode_description)
        if (value.badge_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.badge_text)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.tags)
        size += ModelMode.ADAPTER.encodedSizeWithTag(8, value.model_mode)
        return size
      }

      // Writes tags 1–8 in ascending order, then the unknown bytes. Each tags element becomes its
      // own tag-7 record, and nothing is written for an empty list or a null enum.
      public override fun encode(writer: ProtoWriter, `value`: ModelDescription) {
        if (value.model_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model_id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.mode_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mode_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.mode_description)
        if (value.badge_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.badge_text)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.tags)
        ModelMode.ADAPTER.encodeWithTag(writer, 8, value.model_mode)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so fields run from 8 down to 1 after the unknown bytes. This
      // yields the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ModelDescription) {
        writer.writeBytes(value.unknownFields)
        ModelMode.ADAPTER.encodeWithTag(writer, 8, value.model_mode)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.tags)
        if (value.badge_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.badge_text)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.mode_description)
        if (value.mode_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mode_name)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.model_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model_id)
      }

      // Fields start at the proto3 defaults. A repeated scalar tag keeps its last value, while
      // each tag 7 appends, so tags keep wire order.
      public override fun decode(reader: ProtoReader): ModelDescription {
        var model_id: String = ""
        var name: String = ""
        var description: String = ""
        var mode_name: String = ""
        var mode_description: String? = null
        var badge_text: String = ""
        val tags = mutableListOf<String>()
        var model_mode: ModelMode? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> model_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            4 -> mode_name = ProtoAdapter.STRING.decode(reader)
            5 -> mode_description = ProtoAdapter.STRING.decode(reader)
            6 -> badge_text = ProtoAdapter.STRING.decode(reader)
            7 -> tags.add(ProtoAdapter.STRING.decode(reader))
            // An enum number with no ModelMode constant is not dropped: it is kept as a varint
            // unknown field under tag 8, so re-encoding still carries it. model_mode stays null,
            // or keeps any value decoded earlier.
            8 -> try {
              model_mode = ModelMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // tags is passed as the mutable list, and the constructor copies it.
        return ModelDescription(
          model_id = model_id,
          name = name,
          description = description,
          mode_name = mode_name,
          mode_description = mode_description,
          badge_text = badge_text,
          tags = tags,
          model_mode = model_mode,
          unknownFields = unknownFields
        )
      }

      // Drops only unknownFields; every declared field, text included, passes through unchanged.
      public override fun redact(`value`: ModelDescription): ModelDescription = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialisation version for the Serializable message base.
    private const val serialVersionUID: Long = 0L
  }
}
