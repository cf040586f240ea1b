/*
 * Holds a protobuf field mask as a list of path strings plus any unknown field bytes, and links it
 * to FieldMaskAdapter through ADAPTER, which the Message base uses for encoding. Equality and
 * hashing cover both paths and unknown bytes, and the hash is stored after the first computation.
 * There is no builder, so instances are made only through the constructor.
 */
package app.fieldmask

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class FieldMask(
  paths: List<String>,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FieldMask, Nothing>(ADAPTER, unknownFields) {
  val paths: List<String> = immutableCopyOf("paths", paths)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FieldMask) return false
    if (unknownFields == other.unknownFields &&
        paths == other.paths) return true
    return false
  }

  override fun hashCode(): Int {
    // A stored value of 0 means the hash is not yet computed, so a hash that really equals 0 is
    // recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + paths.hashCode()
      hashCode = result
    }
    return result
  }

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty paths are left out, which gives just FieldMask{}.
    if (paths.isNotEmpty()) result += """paths=${sanitize(paths)}"""
    return result.joinToString(prefix = "FieldMask{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FieldMask> = FieldMaskAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FieldMask::class,
      "type.googleapis.com/google.protobuf.FieldMask",
      Syntax.PROTO_3,
      null,
      "google/protobuf/field_mask.proto"
    )
  }
}
