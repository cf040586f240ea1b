/*
 * Maps the integer codes 0 and 1 to two enum constants for protobuf reading and writing, and the
 * adapter treats CONNECTOR_TYPE_UNKNOWN as the default.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

enum class ConnectorType(
  override val value: Int,
) : WireEnum {
  CONNECTOR_TYPE_UNKNOWN(0),
  CONNECTOR_TYPE_GOOGLE_DRIVE(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConnectorType> = object : EnumAdapter<ConnectorType>(
      ConnectorType::class, 
      PROTO_3, 
      CONNECTOR_TYPE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ConnectorType? = ConnectorType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ConnectorType? = when (value) {
      0 -> CONNECTOR_TYPE_UNKNOWN
      1 -> CONNECTOR_TYPE_GOOGLE_DRIVE
      else -> null
    }
  }
}
