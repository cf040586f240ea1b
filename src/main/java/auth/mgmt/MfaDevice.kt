/*
 * Describes one multi-factor authentication device as an immutable proto3 message: an identifier,
 * a display name, a device type, an icon hint, optional last-used and creation instants, and
 * unknown field bytes. The strings and the type are non-null and fall back to empty or
 * MFA_DEVICE_TYPE_TOTP when MfaDeviceAdapter.decode finds them absent. The timestamps stay null in
 * that case. Equality, the cached hash and toString cover every field, and byte conversion runs
 * through the companion ADAPTER.
 */
package auth.mgmt

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import java.time.Instant

public class MfaDevice(
  public val deviceId: String,
  public val name: String,
  public val deviceType: MfaDeviceType,
  public val iconHint: String,
  public val lastUsedTime: Instant?,
  public val createTime: Instant?,
  unknownFields: ByteString,
) : Message<MfaDevice, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MfaDevice) return false
    if (unknownFields != other.unknownFields) return false
    if (deviceId != other.deviceId) return false
    if (name != other.name) return false
    if (deviceType != other.deviceType) return false
    if (iconHint != other.iconHint) return false
    if (lastUsedTime != other.lastUsedTime) return false
    if (createTime != other.createTime) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + deviceId.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + deviceType.hashCode()
      result = result * 37 + iconHint.hashCode()
      result = result * 37 + (lastUsedTime?.hashCode() ?: 0)
      result = result * 37 + (createTime?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields are always listed, empty or not, and each passes through sanitize. The two
    // timestamps appear only when set.
    result += "device_id=${sanitize(deviceId)}"
    result += "name=${sanitize(name)}"
    result += "device_type=$deviceType"
    result += "icon_hint=${sanitize(iconHint)}"
    if (lastUsedTime != null) result += "last_used_time=$lastUsedTime"
    if (createTime != null) result += "create_time=$createTime"
    return result.joinToString(prefix = "MfaDevice{", separator = ", ", postfix = "}")
  }

  /**
   * This always throws AssertionError, so build instances with the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: MfaDeviceAdapter = MfaDeviceAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      MfaDevice::class,
      "type.googleapis.com/auth_mgmt.MfaDevice",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )
  }
}
