/*
 * Holds a team id and a subscription id, both strings, and turns them into protobuf bytes and back
 * through the companion ADAPTER given to the Message base class. Tags 1 and 2 match declaration
 * order here. Both writers therefore produce team_id, then subscription_id, then any unknown
 * fields kept from decoding. Empty strings are left out on write and are also what missing tags
 * decode to, so the two cases cannot be told apart.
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

class SubscriptionProviderEnterprise(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "teamId",
        schemaIndex = 0,
    )
    @JvmField
    val team_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "subscriptionId",
        schemaIndex = 1,
    )
    @JvmField
    val subscription_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubscriptionProviderEnterprise, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin. A call from Java always throws AssertionError, so instances come from the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Keeps unknownFields unless it is replaced explicitly, so a copy re-emits unrecognized tags.
   */
  fun copy(
    team_id: String = this.team_id,
    subscription_id: String = this.subscription_id,
    unknownFields: ByteString = this.unknownFields,
  ): SubscriptionProviderEnterprise = SubscriptionProviderEnterprise(team_id, subscription_id,
      unknownFields)

  /**
   * unknownFields takes part in equality alongside both ids.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionProviderEnterprise) return false
    if (unknownFields != other.unknownFields) return false
    if (team_id != other.team_id) return false
    if (subscription_id != other.subscription_id) return false
    return true
  }

  /**
   * Computes (unknownFields.hashCode() * 37 + team_id.hashCode()) * 37 +
   * subscription_id.hashCode() and caches it in the base field. Because 0 marks the value as not
   * yet computed, a real result of 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + team_id.hashCode()
      result = result * 37 + subscription_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both ids pass through sanitize, giving SubscriptionProviderEnterprise{team_id=...,
   * subscription_id=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """team_id=${sanitize(team_id)}"""
    result += """subscription_id=${sanitize(subscription_id)}"""
    return result.joinToString(prefix = "SubscriptionProviderEnterprise{", separator = ", ",
        postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubscriptionProviderEnterprise> = object :
        ProtoAdapter<SubscriptionProviderEnterprise>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionProviderEnterprise::class, 
      "type.googleapis.com/melbedor.SubscriptionProviderEnterprise",
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      // Uses the same non-empty checks as encode, so the reported size matches the bytes actually
      // written.
      override fun encodedSize(value: SubscriptionProviderEnterprise): Int {
        var size = value.unknownFields.size
        if (value.team_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.team_id)
        if (value.subscription_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.subscription_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubscriptionProviderEnterprise) {
        if (value.team_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.team_id)
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.subscription_id)
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front, so unknownFields goes first here in order to land last in the
      // output.
      override fun encode(writer: ReverseProtoWriter, value: SubscriptionProviderEnterprise) {
        writer.writeBytes(value.unknownFields)
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.subscription_id)
        if (value.team_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.team_id)
      }

      override fun decode(reader: ProtoReader): SubscriptionProviderEnterprise {
        // Missing tags leave the empty default, and a repeated tag keeps its last value.
        var team_id: String = ""
        var subscription_id: String = ""
        // Unrecognized tags are read through readUnknownField and returned by forEachTag as the
        // new unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> team_id = ProtoAdapter.STRING.decode(reader)
            2 -> subscription_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionProviderEnterprise(
          team_id = team_id,
          subscription_id = subscription_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; both ids stay as they are.
      override fun redact(value: SubscriptionProviderEnterprise): SubscriptionProviderEnterprise =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
