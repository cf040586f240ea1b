/*
 * A Wire enum that knows only UNKNOWN, number 0. Any other number makes fromValue return null, and
 * the adapter reads numbers through that same function.
 */
package app.auth.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The service an OAuth connector connects to; zero (unknown) is the proto3 default.
 */
public enum class ConnectorProvider(
  override val `value`: Int,
) : WireEnum {
  UNKNOWN(0),
  ;

  public companion object {
    /**
     * Declared as a Java static field, so Java code reads ConnectorProvider.ADAPTER directly;
     * UNKNOWN is the adapter's proto3 default.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ConnectorProvider> = object : EnumAdapter<ConnectorProvider>(
      ConnectorProvider::class,
      Syntax.PROTO_3,
      ConnectorProvider.UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ConnectorProvider? = ConnectorProvider.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ConnectorProvider? = when (`value`) {
      0 -> UNKNOWN
      else -> null
    }
  }
}
