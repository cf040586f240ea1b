/*
 * Lists the conditions under which a prefer button is enabled as proto3 enum values, with
 * fromValue mapping wire numbers to constants for the companion ADAPTER to use during decoding.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

public enum class EnablePreferButtonTrigger(
  override val `value`: Int,
) : WireEnum {
  /**
   * Number 0 is the proto3 default, so an absent or zero field decodes to ALWAYS.
   */
  ENABLE_PREFER_BUTTON_TRIGGER_ALWAYS(0),
  ENABLE_PREFER_BUTTON_TRIGGER_ONE_RESPONSE_FINISHED(1),
  ENABLE_PREFER_BUTTON_TRIGGER_ALL_RESPONSES_FINISHED(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EnablePreferButtonTrigger> = object : 
        EnumAdapter<EnablePreferButtonTrigger>(EnablePreferButtonTrigger::class, PROTO_3,
        ENABLE_PREFER_BUTTON_TRIGGER_ALWAYS) {
      public override fun fromValue(`value`: Int): EnablePreferButtonTrigger? =
          EnablePreferButtonTrigger.fromValue(value)
    }

    /**
     * Any number other than 0, 1 or 2 yields null, which the adapter reports as an unknown
     * constant.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): EnablePreferButtonTrigger? = when (value) {
      0 -> ENABLE_PREFER_BUTTON_TRIGGER_ALWAYS
      1 -> ENABLE_PREFER_BUTTON_TRIGGER_ONE_RESPONSE_FINISHED
      2 -> ENABLE_PREFER_BUTTON_TRIGGER_ALL_RESPONSES_FINISHED
      else -> null
    }
  }
}
