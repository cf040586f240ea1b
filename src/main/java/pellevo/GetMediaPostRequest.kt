/*
 * Defines a proto3 media request with a string id, a kids-mode flag and a nullable NSFW flag, plus
 * a Wire ProtoAdapter tagged with media.proto. The id and kids-mode flag follow proto3 defaults.
 * The empty string and false are never written and come back as defaults when their tags are
 * missing. The NSFW flag carries explicit presence. null means not set and writes nothing, while
 * false is written. A receiver can therefore tell an explicit false from an absent value.
 * Encoding, size, equality, hashing and printing all treat these three fields in the same way.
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

class GetMediaPostRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isKidsMode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val is_kids_mode: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isNsfwEnabled",
    schemaIndex = 2,
  )
  val is_nsfw_enabled: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMediaPostRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. Use copy to change fields.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    id: String = this.id,
    is_kids_mode: Boolean = this.is_kids_mode,
    is_nsfw_enabled: Boolean? = this.is_nsfw_enabled,
    unknownFields: ByteString = this.unknownFields,
  ): GetMediaPostRequest = GetMediaPostRequest(id, is_kids_mode, is_nsfw_enabled, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMediaPostRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (is_kids_mode != other.is_kids_mode) return false
    // Boolean? comparison: null differs from both true and false here.
    if (is_nsfw_enabled != other.is_nsfw_enabled) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + is_kids_mode.hashCode()
      // A null flag adds zero to the hash, just as it is left out of toString.
      result = result * 37 + (is_nsfw_enabled?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id and kids mode are always printed, even at their defaults, while the nullable flag is
    // printed only when set.
    result += """id=${sanitize(id)}"""
    result += """is_kids_mode=$is_kids_mode"""
    if (is_nsfw_enabled != null) result += """is_nsfw_enabled=$is_nsfw_enabled"""
    return result.joinToString(prefix = "GetMediaPostRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetMediaPostRequest> = object : ProtoAdapter<GetMediaPostRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetMediaPostRequest::class, 
      "type.googleapis.com/pellevo.GetMediaPostRequest", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      override fun encodedSize(`value`: GetMediaPostRequest): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        // Written only when true. A true flag adds two bytes: the tag byte and a one-byte varint.
        if (value.is_kids_mode != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.is_kids_mode)
        // There is no default check here: Wire's encodedSizeWithTag yields zero for null. An
        // explicit false still adds two bytes, so false and unset stay distinct on the wire.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_nsfw_enabled)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetMediaPostRequest) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.is_kids_mode != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_kids_mode)
        // Written for any non-null value, including false.
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_nsfw_enabled)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetMediaPostRequest) {
        // Fields go in reverse tag order, unknown bytes first, because this writer fills from the
        // end. The output then reads tags 1, 2, 3 followed by the unknown bytes.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_nsfw_enabled)
        if (value.is_kids_mode != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_kids_mode)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): GetMediaPostRequest {
        var id: String = ""
        var is_kids_mode: Boolean = false
        var is_nsfw_enabled: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> is_kids_mode = ProtoAdapter.BOOL.decode(reader)
            // Once tag 3 is seen, the flag becomes non-null even if the decoded value is false. It
            // stays null only when the tag never appears.
            3 -> is_nsfw_enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMediaPostRequest(
          id = id,
          is_kids_mode = is_kids_mode,
          is_nsfw_enabled = is_nsfw_enabled,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the id and both flags and drops only the unknown bytes.
      override fun redact(`value`: GetMediaPostRequest): GetMediaPostRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
