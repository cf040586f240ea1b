/*
 * Holds four 64-bit storage counters as an immutable proto3 message and converts it to and from
 * protobuf bytes through the companion ADAPTER. Construction, copy and decode all go through the
 * one constructor, and ADAPTER is handed to the Message base so that encoding an instance routes
 * back into it. Zero is both the default and the value that is never written: encodedSize and both
 * encode paths skip a counter equal to 0L, and decode leaves a missing tag at 0L, so an absent
 * field and an explicit zero round-trip identically. Tags the decoder does not recognise are kept
 * as raw bytes in unknownFields and written out again on encode.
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
import okio.ByteString

/**
 * Every counter defaults to 0L and unknownFields defaults to an empty ByteString, which is also
 * what redact resets it to.
 */
public class GetStorageUsageInfoResponse(
    total_storage_bytes: Long = 0L,
    used_storage_bytes: Long = 0L,
    total_generated_video_storage_bytes: Long = 0L,
    used_generated_video_storage_bytes: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStorageUsageInfoResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means the field is left off the wire when it equals 0L, which the != 0L checks
   * in ADAPTER carry out; jsonName is the camel-case key used in JSON form.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalStorageBytes",
    schemaIndex = 0,
  )
  public val total_storage_bytes: Long = total_storage_bytes

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "usedStorageBytes",
    schemaIndex = 1,
  )
  public val used_storage_bytes: Long = used_storage_bytes

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalGeneratedVideoStorageBytes",
    schemaIndex = 2,
  )
  public val total_generated_video_storage_bytes: Long = total_generated_video_storage_bytes

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "usedGeneratedVideoStorageBytes",
    schemaIndex = 3,
  )
  public val used_generated_video_storage_bytes: Long = used_generated_video_storage_bytes

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; Kotlin callers change a message with copy instead of a builder.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in the comparison, so two messages with equal counters are unequal if
   * their unrecognised tags differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStorageUsageInfoResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (total_storage_bytes != other.total_storage_bytes) return false
    if (used_storage_bytes != other.used_storage_bytes) return false
    if (total_generated_video_storage_bytes != other.total_generated_video_storage_bytes) return false
    if (used_generated_video_storage_bytes != other.used_generated_video_storage_bytes) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache field inherited from Message; 0 means not yet computed, so a message
    // whose hash really is 0 recomputes it on every call but still returns the same value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with multiplier 37 in tag order; with total_storage_bytes = 1,
      // Long.hashCode gives 1, so the result becomes u*37 + 1, where u is the unknownFields hash.
      result = result * 37 + total_storage_bytes.hashCode()
      result = result * 37 + used_storage_bytes.hashCode()
      result = result * 37 + total_generated_video_storage_bytes.hashCode()
      result = result * 37 + used_generated_video_storage_bytes.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Prints all four counters even when they are zero and never prints unknownFields. A default
   * instance gives GetStorageUsageInfoResponse{total_storage_bytes=0, used_storage_bytes=0,
   * total_generated_video_storage_bytes=0, used_generated_video_storage_bytes=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """total_storage_bytes=$total_storage_bytes"""
    result += """used_storage_bytes=$used_storage_bytes"""
    result +=
        """total_generated_video_storage_bytes=$total_generated_video_storage_bytes"""
    result += """used_generated_video_storage_bytes=$used_generated_video_storage_bytes"""
    return result.joinToString(prefix = "GetStorageUsageInfoResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * An argument left out keeps this instance's value, which lets redact clear only unknownFields.
   */
  public fun copy(
    total_storage_bytes: Long = this.total_storage_bytes,
    used_storage_bytes: Long = this.used_storage_bytes,
    total_generated_video_storage_bytes: Long = this.total_generated_video_storage_bytes,
    used_generated_video_storage_bytes: Long = this.used_generated_video_storage_bytes,
    unknownFields: ByteString = this.unknownFields,
  ): GetStorageUsageInfoResponse = GetStorageUsageInfoResponse(total_storage_bytes,
      used_storage_bytes, total_generated_video_storage_bytes, used_generated_video_storage_bytes,
      unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    // LENGTH_DELIMITED is how this message is framed when nested in another. The type URL and
    // source file name identify it to Wire, and the null argument is the identity value, which a
    // message type does not have.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStorageUsageInfoResponse> = object :
        ProtoAdapter<GetStorageUsageInfoResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStorageUsageInfoResponse::class, 
      "type.googleapis.com/melbedor.GetStorageUsageInfoResponse", 
      Syntax.PROTO_3, 
      null, 
      "asset.proto"
    ) {
      // Must agree byte for byte with encode, because writers size nested messages from it. It
      // starts from the raw unknownFields length and adds tag plus varint bytes only for nonzero
      // counters, so a default instance with no unknown fields measures 0.
      override fun encodedSize(`value`: GetStorageUsageInfoResponse): Int {
        var size = value.unknownFields.size
        if (value.total_storage_bytes != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.total_storage_bytes)
        if (value.used_storage_bytes != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.used_storage_bytes)
        if (value.total_generated_video_storage_bytes != 0L)
            size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.total_generated_video_storage_bytes)
        if (value.used_generated_video_storage_bytes != 0L)
            size += ProtoAdapter.INT64.encodedSizeWithTag(4,
            value.used_generated_video_storage_bytes)
        return size
      }

      // Writes the known fields in ascending tag order, then the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: GetStorageUsageInfoResponse) {
        if (value.total_storage_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.total_storage_bytes)
        if (value.used_storage_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.used_storage_bytes)
        if (value.total_generated_video_storage_bytes != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total_generated_video_storage_bytes)
        if (value.used_generated_video_storage_bytes != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.used_generated_video_storage_bytes)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so steps run in the reverse order of the
      // forward encode, unknownFields first and then tags 4 down to 1, to produce the same bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: GetStorageUsageInfoResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.used_generated_video_storage_bytes != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.used_generated_video_storage_bytes)
        if (value.total_generated_video_storage_bytes != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total_generated_video_storage_bytes)
        if (value.used_storage_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.used_storage_bytes)
        if (value.total_storage_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.total_storage_bytes)
      }

      // Each local starts at 0L, so a tag that is absent from the input leaves its counter at the
      // proto3 default.
      override fun decode(reader: ProtoReader): GetStorageUsageInfoResponse {
        var total_storage_bytes: Long = 0L
        var used_storage_bytes: Long = 0L
        var total_generated_video_storage_bytes: Long = 0L
        var used_generated_video_storage_bytes: Long = 0L
        // forEachTag visits every tag in the message and returns the bytes gathered by
        // readUnknownField; if a known tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> total_storage_bytes = ProtoAdapter.INT64.decode(reader)
            2 -> used_storage_bytes = ProtoAdapter.INT64.decode(reader)
            3 -> total_generated_video_storage_bytes = ProtoAdapter.INT64.decode(reader)
            4 -> used_generated_video_storage_bytes = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStorageUsageInfoResponse(
          total_storage_bytes = total_storage_bytes,
          used_storage_bytes = used_storage_bytes,
          total_generated_video_storage_bytes = total_generated_video_storage_bytes,
          used_generated_video_storage_bytes = used_generated_video_storage_bytes,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is stripped; none of the four counters is marked redacted, so they are
      // all kept.
      override fun redact(`value`: GetStorageUsageInfoResponse): GetStorageUsageInfoResponse =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
