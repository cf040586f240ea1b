/*
 * Converts a Products message, which is one repeated field 1 of Product entries plus unknown
 * fields, to and from protobuf bytes. Each entry is handled by Product.ADAPTER, which in turn
 * calls Price.ADAPTER. Together the three adapters cover the whole nested list.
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

class ProductListAdapter(
  fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax,
  identity: Products?, sourceFile: String?,
) : ProtoAdapter<Products>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encode(writer: ProtoWriter, value: Products) {
    // An empty list writes no entries, so only the unknown bytes are written.
    Product.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.products)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Unknown bytes go first because the reverse writer fills from the end.
   */
  override fun encode(writer: ReverseProtoWriter, value: Products) {
    writer.writeBytes(value.unknownFields)
    Product.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.products)
  }

  override fun decode(reader: ProtoReader): Products {
    val products = mutableListOf<Product>()
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // Each tag 1 appends one decoded Product in wire order; any other tag is kept as an
        // unknown field.
        1 -> products.add(Product.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return Products(
      products = products,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * The unknown-field bytes plus the size of every tagged Product entry.
   */
  override fun encodedSize(value: Products): Int = value.unknownFields.size +
      Product.ADAPTER.asRepeated().encodedSizeWithTag(1, value.products)

  /**
   * Each product is redacted by Product.ADAPTER, and unknown fields are removed.
   */
  override fun redact(value: Products): Products = value.copy(
    products = value.products.redactElements(Product.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
