/*
 * Maps wire numbers to the single constant NEW and back. fromValue returns null for every number
 * except 0, and the ADAPTER decodes through that same fromValue, so both paths agree on which
 * numbers are known.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Condition of an offered product; zero (new) is the proto3 default.
 */
public enum class ProductCondition(
  override val `value`: Int,
) : WireEnum {
  NEW(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProductCondition> = object : EnumAdapter<ProductCondition>(
      ProductCondition::class,
      Syntax.PROTO_3,
      ProductCondition.NEW
    ) {
      override fun fromValue(`value`: Int): ProductCondition? = ProductCondition.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ProductCondition? = when (`value`) {
      0 -> NEW
      else -> null
    }
  }
}
