/*
 * Holds a repeated list of Subscription messages as an immutable proto3 message and converts it to
 * and from the wire format through the ADAPTER in its companion. Decoding collects each tag-1
 * record into a mutable list and hands it to the constructor, which keeps an immutable copy. Any
 * other tag is kept as raw unknownFields bytes, so it survives re-encoding. The list and
 * unknownFields together form the whole state used by equals, hashCode, copy and redact.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class SubscriptionList(
  subscriptions: List<Subscription> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubscriptionList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "melbedor.Subscription#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored as an immutable copy, so later changes to the caller's list, such as the mutable list
   * built in decode, do not reach the message.
   */
  public val subscriptions: List<Subscription> = immutableCopyOf("subscriptions", subscriptions)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The defaults keep the current values, so naming one argument replaces only that field; redact
   * relies on this.
   */
  public fun copy(
    subscriptions: List<Subscription> = this.subscriptions,
    unknownFields: ByteString = this.unknownFields,
  ): SubscriptionList = SubscriptionList(subscriptions, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionList) return false
    // Unknown bytes take part in equality, so two lists with the same subscriptions but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (subscriptions != other.subscriptions) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero marks the hash as not yet computed, so a hash that really comes to 0 is recomputed on
    // every call; the result is the unknownFields hash times 37 plus the list hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + subscriptions.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The field is skipped when empty, so an empty message prints as SubscriptionList{}.
    if (subscriptions.isNotEmpty()) result += """subscriptions=""" + subscriptions
    return result.joinToString(prefix = "SubscriptionList{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionList> = object :
        ProtoAdapter<SubscriptionList>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionList::class, 
      "type.googleapis.com/melbedor.SubscriptionList", 
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      // Each element is written as its own tag-1 record, so the size is the sum of those records
      // plus the raw unknown bytes; an empty list adds 0.
      public override fun encodedSize(value: SubscriptionList): Int {
        var size = value.unknownFields.size
        size += Subscription.ADAPTER.asRepeated().encodedSizeWithTag(1, value.subscriptions)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SubscriptionList): Unit {
        Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing the unknown bytes first places them
      // after the subscriptions, the same layout the forward encode produces.
      public override fun encode(writer: ReverseProtoWriter, value: SubscriptionList): Unit {
        writer.writeBytes(value.unknownFields)
        Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
      }

      public override fun decode(reader: ProtoReader): SubscriptionList {
        val subscriptions = mutableListOf<Subscription>()
        // forEachTag loops over fields until the message ends and returns the bytes gathered by
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one element in wire order, and duplicates are kept.
            1 -> subscriptions.add(Subscription.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionList(
          subscriptions = subscriptions,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through Subscription.ADAPTER, and the unknown bytes are dropped.
      public override fun redact(value: SubscriptionList): SubscriptionList = value.copy(
        subscriptions = value.subscriptions.redactElements(Subscription.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
