/*
 * Holds one immutable price record: an id, an optional amount, a currency string and a list of
 * Currency entries, plus unknown protobuf fields that are kept so they survive a decode and encode
 * round trip. Equality, hashing, toString and copy all cover the same five values. Adding or
 * changing a field means updating each of them together with PriceAdapter. Serialization goes
 * through the shared ADAPTER in the companion object.
 */
package pricing

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Price(
  val id: String,
  val amount: Amount?,
  val currency: String,
  currencies: List<Currency>,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Price, Nothing>(ADAPTER, unknownFields) {
  val currencies: List<Currency> = immutableCopyOf("currencies", currencies)

  /**
   * Calling newBuilder always throws; use copy to build a changed Price.
   */
  override fun newBuilder(): Nothing = throw AssertionError("""
      Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin""".trimIndent())

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Price) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    if (currencies != other.currencies) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed, so a hash that truly comes
    // out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so field order changes the
      // result; a null amount adds 0.
      result = result * 37 + id.hashCode()
      result = result * 37 + (amount?.hashCode() ?: 0)
      result = result * 37 + currency.hashCode()
      result = result * 37 + currencies.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Strings pass through sanitize; amount is left out when null and currencies when empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    if (amount != null) result += """amount=$amount"""
    result += """currency=${sanitize(currency)}"""
    if (currencies.isNotEmpty()) result += """currencies=$currencies"""
    return result.joinToString(prefix = "Price{", separator = ", ", postfix = "}")
  }

  /**
   * Unnamed parameters keep this message's values, and the result goes through the constructor
   * again.
   */
  fun copy(
    id: String = this.id,
    amount: Amount? = this.amount,
    currency: String = this.currency,
    currencies: List<Currency> = this.currencies,
    unknownFields: ByteString = this.unknownFields,
  ): Price = Price(id, amount, currency, currencies, unknownFields)

  companion object {
    // JvmField exposes ADAPTER to Java as a static field; it is built with length-delimited
    // encoding, proto3 syntax and a null identity.
    @JvmField
    val ADAPTER: PriceAdapter = PriceAdapter(FieldEncoding.LENGTH_DELIMITED, Price::class,
        "type.googleapis.com/prod_charger.Price", Syntax.PROTO_3, null, "types.proto")

  }
}
