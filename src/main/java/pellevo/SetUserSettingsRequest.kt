/*
 * Sends a single free-form preferences value as proto3 field 1, typed Any? and handled throughout
 * by ProtoAdapter.STRUCT_VALUE. Unlike the string fields in the other messages, nothing tests for
 * a default before encoding: the value, null included, is passed straight to STRUCT_VALUE for
 * sizing and writing. Decode leaves preferences null unless tag 1 appears, and other tags are kept
 * as unknownFields.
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

/**
 * Saves the user's settings; preferences is a free-form struct (as in UserSettings).
 */
public class SetUserSettingsRequest(
  preferences: Any? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetUserSettingsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRUCT_VALUE",
    schemaIndex = 0,
  )
  /**
   * The constructor argument is passed through immutableCopyOfStruct, along with the field name,
   * before it is stored.
   */
  public val preferences: Any? = immutableCopyOfStruct("preferences", preferences)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetUserSettingsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (preferences != other.preferences) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null preferences value contributes 0, so in that case the hash is unknownFields hash *
      // 37 + 0. The total is cached in super.hashCode.
      result = result * 37 + (preferences?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The value is printed only when non-null, and without sanitize, so the struct's own toString
    // appears as it is.
    if (preferences != null) result += """preferences=$preferences"""
    return result.joinToString(prefix = "SetUserSettingsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    preferences: Any? = this.preferences,
    unknownFields: ByteString = this.unknownFields,
  ): SetUserSettingsRequest = SetUserSettingsRequest(preferences, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetUserSettingsRequest> = object : ProtoAdapter<SetUserSettingsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SetUserSettingsRequest::class,
      "type.googleapis.com/pellevo.SetUserSettingsRequest",
      Syntax.PROTO_3,
      null,
      "settings.proto"
    ) {
      public override fun encodedSize(`value`: SetUserSettingsRequest): Int {
        var size = value.unknownFields.size
        // Sizing and both encode paths make the same STRUCT_VALUE call with tag 1, which keeps
        // encodedSize in step with the written bytes.
        size += ProtoAdapter.STRUCT_VALUE.encodedSizeWithTag(1, value.preferences)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SetUserSettingsRequest) {
        ProtoAdapter.STRUCT_VALUE.encodeWithTag(writer, 1, value.preferences)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: SetUserSettingsRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRUCT_VALUE.encodeWithTag(writer, 1, value.preferences)
      }

      public override fun decode(reader: ProtoReader): SetUserSettingsRequest {
        var preferences: Any? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later tag 1 replaces an earlier one, so the last value read wins.
            1 -> preferences = ProtoAdapter.STRUCT_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetUserSettingsRequest(
          preferences = preferences,
          unknownFields = unknownFields
        )
      }

      // A non-null value goes through STRUCT_VALUE.redact, a null value stays null, and
      // unknownFields are dropped.
      public override fun redact(`value`: SetUserSettingsRequest): SetUserSettingsRequest = value.copy(
        preferences = value.preferences?.let(ProtoAdapter.STRUCT_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
