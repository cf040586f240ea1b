/*
 * Converts Product messages to and from protobuf bytes: id, name and description are fields 1 to
 * 3, and each entry of prices is a nested Price under field 4. Strings equal to "" are not
 * written, so they decode back to "". The forward encoder, the reverse encoder and encodedSize
 * must stay in step field for field. redact keeps the product's own strings and hands each price
 * to PriceAdapter.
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

class ProductAdapter(
  fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax,
  identity: Product?, sourceFile: String?,
) : ProtoAdapter<Product>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encode(writer: ProtoWriter, value: Product) {
    if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
    // Each Price is written as a length-delimited field 4 entry through Price.ADAPTER; an empty
    // list writes nothing.
    Price.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.prices)
    // Unknown fields are written last as raw bytes, after all known fields.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Written back to front because ReverseProtoWriter fills from the end, so the output bytes match
   * the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, value: Product) {
    writer.writeBytes(value.unknownFields)
    Price.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.prices)
    if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }

  override fun decode(reader: ProtoReader): Product {
    var id = ""
    var name = ""
    var description = ""
    val prices = mutableListOf<Price>()
    val token = reader.beginMessage()
    while (true) {
      // -1 ends this message. Tags 1 to 3 overwrite on repeats, and tag 4 adds one Price per
      // occurrence in wire order.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> id = ProtoAdapter.STRING.decode(reader)
        2 -> name = ProtoAdapter.STRING.decode(reader)
        3 -> description = ProtoAdapter.STRING.decode(reader)
        4 -> prices.add(Price.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    // Unknown fields are taken only after the loop ends, once every unrecognised tag has been
    // read.
    return Product(
      id = id,
      name = name,
      description = description,
      prices = prices,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Begins with the unknown-field size and adds each string only when it is not "", just as encode
   * does.
   */
  override fun encodedSize(value: Product): Int {
    var size = value.unknownFields.size
    if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
    if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
    size += Price.ADAPTER.asRepeated().encodedSizeWithTag(4, value.prices)
    return size
  }

  /**
   * Only nested prices are redacted, by Price.ADAPTER, and unknown fields are dropped; id, name
   * and description pass through unchanged.
   */
  override fun redact(value: Product): Product = value.copy(
    prices = value.prices.redactElements(Price.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
