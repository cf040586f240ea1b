/*
 * Converts Price messages to and from protobuf bytes, with field 1 for id, 2 for amount, 3 for
 * currency and 4 for the repeated currencies. Both encoders skip a string equal to "" and a null
 * amount, as proto3 does for default values. encodedSize must apply the same skips so that its
 * count matches what encode writes. decode falls back to those defaults for fields that are
 * absent. redact clears unknown fields and hands the nested values to the Amount and Currency
 * adapters.
 */
package pricing

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import kotlin.reflect.KClass
import okio.ByteString

class PriceAdapter(
  fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax,
  identity: Price?, sourceFile: String?,
) : ProtoAdapter<Price>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encode(writer: ProtoWriter, value: Price) {
    if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    value.amount?.let { Amount.ADAPTER.encodeWithTag(writer, 2, it) }
    if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.currency)
    // The repeated adapter writes one tagged entry per currency and nothing at all for an empty
    // list.
    Currency.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.currencies)
    // Unknown fields are appended as raw bytes after the known fields.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so the steps run in reverse order to give
   * the same byte layout as the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, value: Price) {
    writer.writeBytes(value.unknownFields)
    Currency.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.currencies)
    if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.currency)
    value.amount?.let { Amount.ADAPTER.encodeWithTag(writer, 2, it) }
    if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }

  override fun decode(reader: ProtoReader): Price {
    var id = ""
    var amount: Amount? = null
    var currency = ""
    val currencies = mutableListOf<Currency>()
    val token = reader.beginMessage()
    while (true) {
      // nextTag returns -1 at the end of this message. A repeated tag 1, 2 or 3 keeps the last
      // value read, while each tag 4 appends one more Currency.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> id = ProtoAdapter.STRING.decode(reader)
        2 -> amount = Amount.ADAPTER.decode(reader)
        3 -> currency = ProtoAdapter.STRING.decode(reader)
        4 -> currencies.add(Currency.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    // endMessageAndGetUnknownFields runs after the loop, so every field skipped by
    // readUnknownField is already collected.
    return Price(
      id = id,
      amount = amount,
      currency = currency,
      currencies = currencies,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Starts from the unknown-field byte count, then adds a tagged field only when encode would
   * write it.
   */
  override fun encodedSize(value: Price): Int {
    var size = value.unknownFields.size
    if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    if (value.amount != null) size += Amount.ADAPTER.encodedSizeWithTag(2, value.amount)
    if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.currency)
    size += Currency.ADAPTER.asRepeated().encodedSizeWithTag(4, value.currencies)
    return size
  }

  /**
   * id and currency stay as they are, and amount and each Currency are redacted by their own
   * adapters.
   */
  override fun redact(value: Price): Price = value.copy(
    amount = value.amount?.let(Amount.ADAPTER::redact),
    currencies = value.currencies.redactElements(Currency.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
