/*
 * Defines a proto3 message with a single string field, stats_json, and the Wire adapter that
 * measures, writes, reads and redacts it. Decoding keeps any tags it does not recognise as raw
 * unknownFields, and both encoders write those bytes back, so they survive a round trip. GetStat
 * in GrpcGrokTasksClient decodes its response with this adapter.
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

public class InternalStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "statsJson",
  )
  public val stats_json: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InternalStats, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders cannot be used. Create instances through the constructor or copy instead.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only " +
      "available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality includes unknownFields, so two messages with the same stats_json but different
   * unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InternalStats) return false
    if (unknownFields != other.unknownFields) return false
    if (stats_json != other.stats_json) return false
    return true
  }

  public override fun hashCode(): Int {
    // A stored value of 0 means the hash has not been computed yet. If the computed hash is itself
    // 0, it is recalculated on every call rather than cached.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + stats_json.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """stats_json=${sanitize(stats_json)}"""
    return result.joinToString(prefix = "InternalStats{", separator = ", ", postfix = "}")
  }

  public fun copy(stats_json: String = this.stats_json, unknownFields: ByteString =
      this.unknownFields): InternalStats = InternalStats(stats_json, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InternalStats> = object : ProtoAdapter<InternalStats>(
      FieldEncoding.LENGTH_DELIMITED,
      InternalStats::class,
      "type.googleapis.com/melbedor.InternalStats",
      Syntax.PROTO_3,
      null,
      "tasks.proto"
    ) {
      public override fun encodedSize(value: InternalStats): Int {
        var size = value.unknownFields.size
        // Empty strings are skipped, matching OMIT_IDENTITY. For example, a stats_json of "ab"
        // with no unknown fields gives a size of 4: one byte of tag, one byte of length and two
        // bytes of text.
        if (value.stats_json != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.stats_json)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: InternalStats) {
        if (value.stats_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.stats_json)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards. Writing unknownFields first
      // therefore places them after field 1, the same order the forward encoder produces.
      public override fun encode(writer: ReverseProtoWriter, value: InternalStats) {
        writer.writeBytes(value.unknownFields)
        if (value.stats_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.stats_json)
      }

      public override fun decode(reader: ProtoReader): InternalStats {
        var stats_json: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode overwrites the previous value, so the
            // last one wins.
            1 -> stats_json = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InternalStats(
          stats_json = stats_json,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only unknownFields. stats_json is kept because the field is not marked as
      // redacted.
      public override fun redact(value: InternalStats): InternalStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
