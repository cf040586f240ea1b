/*
 * A Wire message holding a repeated Product list plus unknown fields. Its wire format is handled
 * by ProductListAdapter, which the companion builds with the proto3 type URL. Equality, hashing
 * and printing cover both the list and the unknown bytes.
 */
package pricing

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * The products offered through one store (prod_charger.Products); its adapter is ProductListAdapter.
 */
class Products(
  products: List<Product> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Products, Nothing>(ADAPTER, unknownFields) {
  /**
   * The argument is copied into an unmodifiable list, so later changes to the caller's list do not
   * reach the message.
   */
  val products: List<Product> = immutableCopyOf("products", products)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Products) return false
    if (unknownFields != other.unknownFields) return false
    // Lists compare element by element in order, so the same products in a different order make
    // the messages unequal.
    if (products != other.products) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is the unknown bytes' hash times 37 plus the list's hash, cached in Message's
      // field, where 0 means not yet computed.
      result = result * 37 + products.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as Products{}.
    if (products.isNotEmpty()) result += """products=$products"""
    return result.joinToString(prefix = "Products{", separator = ", ", postfix = "}")
  }

  /**
   * The list passes through the constructor again, so the copy gets its own immutable list.
   */
  fun copy(
    products: List<Product> = this.products,
    unknownFields: ByteString = this.unknownFields,
  ): Products = Products(products, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProductListAdapter = ProductListAdapter(FieldEncoding.LENGTH_DELIMITED, Products::class,
        "type.googleapis.com/prod_charger.Products", Syntax.PROTO_3, null, "types.proto")
  }
}
