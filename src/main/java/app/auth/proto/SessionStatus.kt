/*
 * Decodes the wire numbers 0, 1 and 2 to the three statuses. Any other number yields null from
 * fromValue, which ADAPTER also uses. The unspecified status is the proto3 default.
 */
package app.auth.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Status of a session: unspecified, waiting for the second factor, or confirmed (the app maps it by ordinal).
 */
public enum class SessionStatus(
  override val `value`: Int,
) : WireEnum {
  /**
   * Wire numbers come from value, not from the ordinal, so changing a number here changes what is
   * read from the wire. SessionResponseMapper's when must name every constant.
   */
  SESSION_STATUS_UNSPECIFIED(0),
  SESSION_STATUS_PENDING(1),
  SESSION_STATUS_CONFIRMED(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SessionStatus> = object : EnumAdapter<SessionStatus>(
      SessionStatus::class,
      Syntax.PROTO_3,
      SessionStatus.SESSION_STATUS_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): SessionStatus? = SessionStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): SessionStatus? = when (`value`) {
      0 -> SESSION_STATUS_UNSPECIFIED
      1 -> SESSION_STATUS_PENDING
      2 -> SESSION_STATUS_CONFIRMED
      else -> null
    }
  }
}
