package model_config

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Model mode of the model configuration; zero (unknown) is the proto3 default.
 */
public enum class ModelMode(
  override val `value`: Int,
) : WireEnum {
  MODEL_MODE_UNKNOWN(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ModelMode> = object : EnumAdapter<ModelMode>(
      ModelMode::class,
      Syntax.PROTO_3,
      ModelMode.MODEL_MODE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ModelMode? = ModelMode.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ModelMode? = when (`value`) {
      0 -> MODEL_MODE_UNKNOWN
      else -> null
    }
  }
}
