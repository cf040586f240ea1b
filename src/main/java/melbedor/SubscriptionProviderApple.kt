/*
 * Holds four string fields that describe an Apple subscription transaction, and turns them into
 * protobuf bytes and back through the companion ADAPTER, which the Message base class receives at
 * construction. Decoding sets each field by its tag number. Tags it does not recognize are kept as
 * unknownFields, and encoding writes them back after the known fields, so a round trip keeps data
 * this class does not model. Empty strings count as absent: they are skipped on write and are the
 * default on read.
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

/**
 * Declaration order differs from tag order: original_txid is tag 2 and txid is tag 1. The encoders
 * follow declaration order, so tag 2 is written before tag 1.
 */
class SubscriptionProviderApple(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "originalTxid",
        schemaIndex = 0,
    )
    @JvmField
    val original_txid: String = "",
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    val txid: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bundleId",
        schemaIndex = 2,
    )
    @JvmField
    val bundle_id: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "productId",
        schemaIndex = 3,
    )
    @JvmField
    val product_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubscriptionProviderApple, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are not available. The HIDDEN deprecation hides this from Kotlin callers, and any
   * call from Java fails with AssertionError, so new values come from the constructor or from
   * copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance with the chosen fields replaced. unknownFields carries over by default,
   * so a copy still writes out unrecognized tags unless an empty ByteString is passed.
   */
  fun copy(
    original_txid: String = this.original_txid,
    txid: String = this.txid,
    bundle_id: String = this.bundle_id,
    product_id: String = this.product_id,
    unknownFields: ByteString = this.unknownFields,
  ): SubscriptionProviderApple = SubscriptionProviderApple(original_txid, txid, bundle_id,
      product_id, unknownFields)

  /**
   * Compares unknownFields as well as the four strings. Two messages with the same known fields
   * but different unrecognized tags are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionProviderApple) return false
    if (unknownFields != other.unknownFields) return false
    if (original_txid != other.original_txid) return false
    if (txid != other.txid) return false
    if (bundle_id != other.bundle_id) return false
    if (product_id != other.product_id) return false
    return true
  }

  /**
   * Caches the hash in the base-class field, where 0 means not yet computed, so a hash that really
   * comes out as 0 is recomputed on each call. Each step multiplies by 37 and adds the next field:
   * a running result of 1 followed by a field hash of 5 gives 42.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + original_txid.hashCode()
      result = result * 37 + txid.hashCode()
      result = result * 37 + bundle_id.hashCode()
      result = result * 37 + product_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Each value goes through sanitize before joining, giving
   * SubscriptionProviderApple{original_txid=..., txid=..., bundle_id=..., product_id=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """original_txid=${sanitize(original_txid)}"""
    result += """txid=${sanitize(txid)}"""
    result += """bundle_id=${sanitize(bundle_id)}"""
    result += """product_id=${sanitize(product_id)}"""
    return result.joinToString(prefix = "SubscriptionProviderApple{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubscriptionProviderApple> = object :
        ProtoAdapter<SubscriptionProviderApple>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionProviderApple::class, 
      "type.googleapis.com/melbedor.SubscriptionProviderApple",
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      // Must count exactly the bytes that encode writes, using the same non-empty tests, plus the
      // raw unknownFields. A mismatch would give a wrong length prefix to any message that embeds
      // this one.
      override fun encodedSize(value: SubscriptionProviderApple): Int {
        var size = value.unknownFields.size
        if (value.original_txid != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.original_txid)
        if (value.txid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.txid)
        if (value.bundle_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.bundle_id)
        if (value.product_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.product_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubscriptionProviderApple) {
        if (value.original_txid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.original_txid)
        if (value.txid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.txid)
        if (value.bundle_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bundle_id)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.product_id)
        // Unknown fields go after every known tag. They survive re-encoding, but their position
        // relative to the known fields may differ from the input.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backward. The steps therefore run
      // opposite to the forward encode, and the final bytes come out in the same order:
      // original_txid, txid, bundle_id, product_id, then unknownFields.
      override fun encode(writer: ReverseProtoWriter, value: SubscriptionProviderApple) {
        writer.writeBytes(value.unknownFields)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.product_id)
        if (value.bundle_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bundle_id)
        if (value.txid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.txid)
        if (value.original_txid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.original_txid)
      }

      override fun decode(reader: ProtoReader): SubscriptionProviderApple {
        // Each field starts at the empty default, so a missing tag decodes to an empty string. If
        // a tag appears twice, the last value wins because each match overwrites the variable.
        var original_txid: String = ""
        var txid: String = ""
        var bundle_id: String = ""
        var product_id: String = ""
        // forEachTag gathers the bytes of every tag sent to readUnknownField and returns them;
        // they become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> original_txid = ProtoAdapter.STRING.decode(reader)
            1 -> txid = ProtoAdapter.STRING.decode(reader)
            4 -> bundle_id = ProtoAdapter.STRING.decode(reader)
            5 -> product_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionProviderApple(
          original_txid = original_txid,
          txid = txid,
          bundle_id = bundle_id,
          product_id = product_id,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only unknownFields is cleared and all four strings
      // are kept.
      override fun redact(value: SubscriptionProviderApple): SubscriptionProviderApple = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
