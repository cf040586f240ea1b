/*
 * Holds one immutable product: an id, a name, a description and a list of Price entries, plus
 * unknown protobuf fields kept for round trips. Each Price is a full message, so comparing,
 * hashing or printing a product walks its nested prices too. Equality, hashing, toString and copy
 * cover the same five values and must change together with ProductAdapter. Serialization uses the
 * shared ADAPTER from the companion object.
 */
package pricing

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Product(
  val id: String,
  val name: String,
  val description: String,
  prices: List<Price>,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Product, Nothing>(ADAPTER, unknownFields) {
  val prices: List<Price> = immutableCopyOf("prices", prices)

  /**
   * newBuilder always throws; copy is the way to derive a changed Product.
   */
  override fun newBuilder(): Nothing = throw AssertionError("""
      Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin""".trimIndent())

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Product) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (description != other.description) return false
    if (prices != other.prices) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 is treated as not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + description.hashCode()
      // prices.hashCode combines the hash of every Price, so the list order affects the result.
      result = result * 37 + prices.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * All three strings always appear after sanitize, while prices is shown only when the list is
   * not empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """name=${sanitize(name)}"""
    result += """description=${sanitize(description)}"""
    if (prices.isNotEmpty()) result += """prices=$prices"""
    return result.joinToString(prefix = "Product{", separator = ", ", postfix = "}")
  }

  /**
   * Any parameter left out keeps the current value; the new Product is built through the
   * constructor.
   */
  fun copy(
    id: String = this.id,
    name: String = this.name,
    description: String = this.description,
    prices: List<Price> = this.prices,
    unknownFields: ByteString = this.unknownFields,
  ): Product = Product(id, name, description, prices, unknownFields)

  companion object {
    // Exposed to Java as a static field; length-delimited, proto3, and no identity value.
    @JvmField
    val ADAPTER: ProductAdapter = ProductAdapter(FieldEncoding.LENGTH_DELIMITED, Product::class,
        "type.googleapis.com/prod_charger.Product", Syntax.PROTO_3, null, "types.proto")

  }
}
