/*
 * Holds a proto3 message with an identifier string at tag 1 and an optional nested
 * SubscriptionList at tag 2, and keeps unrecognized fields as raw bytes. The companion ADAPTER,
 * which is also passed to the Message base, does all the wire work. Its encodedSize and both
 * encode paths skip an empty string and a null list, decode rebuilds an instance from tags, and
 * redact strips the unknown bytes. Instances are immutable, and copy makes changed variants.
 */
package melbedor

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

public class GetGoogleObfuscatedIdResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "obfuscatedId",
    schemaIndex = 0,
  )
  public val obfuscated_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "melbedor.SubscriptionList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "existingActiveSubscriptions",
    schemaIndex = 1,
  )
  public val existing_active_subscriptions: SubscriptionList? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetGoogleObfuscatedIdResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder from Java always throws AssertionError, and Kotlin callers cannot see it,
   * so changes go through copy instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGoogleObfuscatedIdResponse) return false
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (obfuscated_id != other.obfuscated_id) return false
    if (existing_active_subscriptions != other.existing_active_subscriptions) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed, so a hash that itself
    // works out to 0 is recomputed on every call. Component hashes 1 and 2 with a null list give
    // (1*37+2)*37+0 = 1443.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + obfuscated_id.hashCode()
      result = result * 37 + (existing_active_subscriptions?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The string goes through sanitize and is printed even when empty, while the list appears only
    // when non-null.
    result += """obfuscated_id=${sanitize(obfuscated_id)}"""
    if (existing_active_subscriptions != null) result +=
        """existing_active_subscriptions=$existing_active_subscriptions"""
    return result.joinToString(prefix = "GetGoogleObfuscatedIdResponse{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    obfuscated_id: String = this.obfuscated_id,
    existing_active_subscriptions: SubscriptionList? = this.existing_active_subscriptions,
    unknownFields: ByteString = this.unknownFields,
  ): GetGoogleObfuscatedIdResponse = GetGoogleObfuscatedIdResponse(obfuscated_id,
      existing_active_subscriptions, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetGoogleObfuscatedIdResponse> = object :
        ProtoAdapter<GetGoogleObfuscatedIdResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGoogleObfuscatedIdResponse::class,
      "type.googleapis.com/melbedor.GetGoogleObfuscatedIdResponse", 
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      public override fun encodedSize(value: GetGoogleObfuscatedIdResponse): Int {
        // This must agree with encode: fields at their proto3 default (empty string, null list)
        // add nothing, and unknown bytes are always counted.
        var size = value.unknownFields.size
        if (value.obfuscated_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.obfuscated_id)
        if (value.existing_active_subscriptions != null) size +=
            SubscriptionList.ADAPTER.encodedSizeWithTag(2, value.existing_active_subscriptions)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetGoogleObfuscatedIdResponse) {
        if (value.obfuscated_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.obfuscated_id)
        if (value.existing_active_subscriptions != null)
            SubscriptionList.ADAPTER.encodeWithTag(writer, 2, value.existing_active_subscriptions)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetGoogleObfuscatedIdResponse) {
        // ReverseProtoWriter builds output back to front, so writing unknown bytes, then tag 2,
        // then tag 1 yields the same order as the forward encode: tag 1, tag 2, then unknown
        // bytes.
        writer.writeBytes(value.unknownFields)
        if (value.existing_active_subscriptions != null)
            SubscriptionList.ADAPTER.encodeWithTag(writer, 2, value.existing_active_subscriptions)
        if (value.obfuscated_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.obfuscated_id)
      }

      public override fun decode(reader: ProtoReader): GetGoogleObfuscatedIdResponse {
        var obfuscated_id: String = ""
        var existing_active_subscriptions: SubscriptionList? = null
        // forEachTag reads to the end of the message and returns the bytes that readUnknownField
        // collects for any tag other than 1 or 2. A repeated tag replaces the earlier value, and
        // an absent tag leaves the default.
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          1 -> obfuscated_id = ProtoAdapter.STRING.decode(reader)
          2 -> existing_active_subscriptions = SubscriptionList.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return GetGoogleObfuscatedIdResponse(
          obfuscated_id = obfuscated_id,
          existing_active_subscriptions = existing_active_subscriptions,
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: GetGoogleObfuscatedIdResponse): GetGoogleObfuscatedIdResponse = value.copy(
        existing_active_subscriptions = value.existing_active_subscriptions?.let(SubscriptionList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
