/*
 * Holds a user's settings as a proto3 message and converts it to and from protobuf bytes through
 * the companion ADAPTER. The three Boolean fields are nullable, so an unset field is told apart
 * from false and is left out of the encoding. The preferences field is a free-form struct value
 * handled by the STRUCT_VALUE adapter. Tags the class does not recognise are kept in unknownFields
 * and written back out, so they survive a decode and re-encode. Instances are immutable: changes
 * go through copy(), and the hash is computed once and cached.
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
import com.squareup.wire.internal.immutableCopyOfStruct
import okio.ByteString

class UserSettings(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "excludeFromTraining", schemaIndex = 0)
    val exclude_from_training: Boolean? = null,
    preferences: Any? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "allowXPersonalization", schemaIndex = 2)
    val allow_x_personalization: Boolean? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "enableMemory", schemaIndex = 3)
    val enable_memory: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserSettings, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor argument is passed through immutableCopyOfStruct, together with the field
   * name, before it is stored, so this property holds that call's result rather than the raw
   * argument.
   */
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRUCT_VALUE", schemaIndex = 1)
  val preferences: Any? = immutableCopyOfStruct("preferences", preferences)

  /**
   * This always throws, so callers must use copy() to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(enable_memory = true) changes only that
   * field and keeps the unknown fields.
   */
  public fun copy(
    exclude_from_training: Boolean? = this.exclude_from_training,
    preferences: Any? = this.preferences,
    allow_x_personalization: Boolean? = this.allow_x_personalization,
    enable_memory: Boolean? = this.enable_memory,
    unknownFields: ByteString = this.unknownFields,
  ): UserSettings = UserSettings(exclude_from_training, preferences, allow_x_personalization,
      enable_memory, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserSettings) return false
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (exclude_from_training != other.exclude_from_training) return false
    if (preferences != other.preferences) return false
    if (allow_x_personalization != other.allow_x_personalization) return false
    if (enable_memory != other.enable_memory) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field acts as a cache, with 0 meaning not yet computed. A hash that
    // really is 0 is recomputed on every call, which gives the same answer because all fields are
    // read-only.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0. When all four fields are null, the result is unknownFields.hashCode()
      // multiplied by 37 to the fourth power (1874161), wrapping on Int overflow.
      result = result * 37 + (exclude_from_training?.hashCode() ?: 0)
      result = result * 37 + (preferences?.hashCode() ?: 0)
      result = result * 37 + (allow_x_personalization?.hashCode() ?: 0)
      result = result * 37 + (enable_memory?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed and unknownFields is never printed, so an empty message
    // prints as UserSettings{}.
    val result = mutableListOf<String>()
    if (exclude_from_training != null)
        result +="exclude_from_training=$exclude_from_training"
    if (preferences != null) result += """preferences=$preferences"""
    if (allow_x_personalization != null)
        result +="allow_x_personalization=$allow_x_personalization"
    if (enable_memory != null) result +="enable_memory=$enable_memory"
    return result.joinToString(prefix = "UserSettings{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserSettings> = object : ProtoAdapter<UserSettings>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserSettings::class, 
      "type.googleapis.com/pellevo.UserSettings", 
      Syntax.PROTO_3, 
      null, 
      "settings.proto"
    ) {
      // encodedSizeWithTag counts nothing for a null value, matching encode, which writes nothing
      // for null. The sum must equal the byte count that encode produces.
      override fun encodedSize(value: UserSettings): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.exclude_from_training)
        size += ProtoAdapter.STRUCT_VALUE.encodedSizeWithTag(2, value.preferences)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.allow_x_personalization)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.enable_memory)
        return size
      }

      // Fields are written in tag order, followed by the raw unknown bytes.
      override fun encode(writer: ProtoWriter, value: UserSettings) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exclude_from_training)
        ProtoAdapter.STRUCT_VALUE.encodeWithTag(writer, 2, value.preferences)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.allow_x_personalization)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enable_memory)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the calls run in the opposite order
      // to produce the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UserSettings) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enable_memory)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.allow_x_personalization)
        ProtoAdapter.STRUCT_VALUE.encodeWithTag(writer, 2, value.preferences)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exclude_from_training)
      }

      // Each field starts as null, so a field absent from the input stays unset. If a tag appears
      // more than once, the last value read wins.
      override fun decode(reader: ProtoReader): UserSettings {
        var exclude_from_training: Boolean? = null
        var preferences: Any? = null
        var allow_x_personalization: Boolean? = null
        var enable_memory: Boolean? = null
        // forEachTag returns the bytes that readUnknownField collected for tags outside 1 to 4.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> exclude_from_training = ProtoAdapter.BOOL.decode(reader)
            2 -> preferences = ProtoAdapter.STRUCT_VALUE.decode(reader)
            3 -> allow_x_personalization = ProtoAdapter.BOOL.decode(reader)
            4 -> enable_memory = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserSettings(
          exclude_from_training = exclude_from_training,
          preferences = preferences,
          allow_x_personalization = allow_x_personalization,
          enable_memory = enable_memory,
          unknownFields = unknownFields
        )
      }

      // Only preferences is redacted, through the struct adapter, and unknown fields are dropped.
      // The Boolean flags are kept as they are.
      override fun redact(value: UserSettings): UserSettings = value.copy(
        preferences = value.preferences?.let(ProtoAdapter.STRUCT_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0
  }
}
