/*
 * Holds a single constant, IN_STOCK with wire number 0, which is also the adapter's identity
 * value. In proto3 that means a field set to it is left out when omitted by default.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Availability of an offered product; zero (in stock) is the proto3 default.
 */
public enum class ProductAvailability(
  override val `value`: Int,
) : WireEnum {
  IN_STOCK(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProductAvailability> = object : EnumAdapter<ProductAvailability>(
      ProductAvailability::class,
      Syntax.PROTO_3,
      ProductAvailability.IN_STOCK
    ) {
      override fun fromValue(`value`: Int): ProductAvailability? = ProductAvailability.fromValue(value)
    }

    /**
     * Maps 0 to IN_STOCK and every other number to null, which EnumAdapter decoding reports as
     * EnumConstantNotFoundException.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ProductAvailability? = when (`value`) {
      0 -> IN_STOCK
      else -> null
    }
  }
}
