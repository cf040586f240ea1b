/*
 * A one-field message holding a model hash string, with a companion ADAPTER that writes it as tag
 * 1 and reads it back. The string is non-null and defaults to empty. encodedSize and both encode
 * overloads skip it when it is empty, and decode also starts from empty, so an empty hash and a
 * missing one give equal objects.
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

class LlmInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "modelHash",
    schemaIndex = 0,
  )
  val model_hash: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LlmInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Throws on any call. copy is the Kotlin way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(model_hash: String = this.model_hash,
      unknownFields: ByteString = this.unknownFields): LlmInfo = LlmInfo(model_hash,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LlmInfo) return false
    // Unknown bytes count toward equality, so equal hashes with different unrecognised fields are
    // not equal messages.
    if (unknownFields != other.unknownFields) return false
    if (model_hash != other.model_hash) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Combines unknownFields and then model_hash with the factor 37, caching the result in
      // super.hashCode, where 0 means not computed yet.
      result = result * 37 + model_hash.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The hash is printed even when it is empty, after passing through sanitize.
    result += """model_hash=${sanitize(model_hash)}"""
    return result.joinToString(prefix = "LlmInfo{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LlmInfo> = object : ProtoAdapter<LlmInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      LlmInfo::class, 
      "type.googleapis.com/pellevo.LlmInfo", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(value: LlmInfo): Int {
        var size = value.unknownFields.size
        // For example, model_hash "abc" adds 5 bytes: one key byte, one length byte and three
        // UTF-8 bytes.
        if (value.model_hash != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.model_hash)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LlmInfo) {
        if (value.model_hash != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model_hash)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: LlmInfo) {
        // Unknown bytes go into the reverse buffer first so that they land after tag 1 in the
        // final output, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.model_hash != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model_hash)
      }

      override fun decode(reader: ProtoReader): LlmInfo {
        var model_hash: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read is kept.
            1 -> model_hash = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LlmInfo(
          model_hash = model_hash,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; model_hash stays as it is.
      override fun redact(value: LlmInfo): LlmInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
