/*
 * Proto3 enum with only its zero constant, which the adapter treats as the default; decoding maps
 * numbers through fromValue.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Size of a survey text box; zero (unspecified) is the proto3 default.
 */
public enum class TextBoxSize(
  override val `value`: Int,
) : WireEnum {
  TEXT_BOX_SIZE_UNSPECIFIED(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TextBoxSize> = object : EnumAdapter<TextBoxSize>(
      TextBoxSize::class,
      Syntax.PROTO_3,
      TextBoxSize.TEXT_BOX_SIZE_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): TextBoxSize? = TextBoxSize.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): TextBoxSize? = when (`value`) {
      0 -> TEXT_BOX_SIZE_UNSPECIFIED
      else -> null
    }
  }
}
