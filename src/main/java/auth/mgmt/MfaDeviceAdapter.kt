/*
 * Converts MfaDevice to and from proto3 bytes using field numbers 1 to 6. Fields equal to their
 * default (empty string, MFA_DEVICE_TYPE_TOTP, or null instant) are left out when writing. Decode
 * starts from those same defaults, so an omitted field reads back as its default. encodedSize
 * repeats the encode conditions so its count matches the bytes written. redact copies the device,
 * passes its timestamps through INSTANT.redact and drops unknown fields.
 */
package auth.mgmt

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.time.Instant
import kotlin.reflect.KClass

public class MfaDeviceAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>?,
  typeUrl: String,
  syntax: Syntax,
  identity: MfaDevice?,
  sourceFile: String,
) : ProtoAdapter<MfaDevice>(fieldEncoding, `type`, typeUrl, syntax, identity, sourceFile) {
  public override fun encode(writer: ProtoWriter, `value`: MfaDevice): Unit {
    // For example, a device with deviceId d1, other strings empty, type TOTP, no timestamps and no
    // unknown fields writes only tag 1. Decode then fills the rest with empty strings, TOTP and
    // nulls, which gives an equal device.
    if (value.deviceId != "") STRING.encodeWithTag(writer, 1, value.deviceId)
    if (value.name != "") STRING.encodeWithTag(writer, 2, value.name)
    if (value.deviceType != MfaDeviceType.MFA_DEVICE_TYPE_TOTP) MfaDeviceType.ADAPTER.encodeWithTag(writer, 3,
        value.deviceType)
    if (value.iconHint != "") STRING.encodeWithTag(writer, 4, value.iconHint)
    if (value.lastUsedTime != null) INSTANT.encodeWithTag(writer, 5, value.lastUsedTime)
    if (value.createTime != null) INSTANT.encodeWithTag(writer, 6, value.createTime)
    // Unknown fields go after every known tag, and they include any enum number that decode could
    // not map.
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: MfaDevice): Unit {
    // A reverse writer builds from the end, so this runs the forward steps backwards and yields
    // the same byte order.
    writer.writeBytes(value.unknownFields)
    if (value.createTime != null) INSTANT.encodeWithTag(writer, 6, value.createTime)
    if (value.lastUsedTime != null) INSTANT.encodeWithTag(writer, 5, value.lastUsedTime)
    if (value.iconHint != "") STRING.encodeWithTag(writer, 4, value.iconHint)
    if (value.deviceType != MfaDeviceType.MFA_DEVICE_TYPE_TOTP) MfaDeviceType.ADAPTER.encodeWithTag(writer, 3,
        value.deviceType)
    if (value.name != "") STRING.encodeWithTag(writer, 2, value.name)
    if (value.deviceId != "") STRING.encodeWithTag(writer, 1, value.deviceId)
  }

  public override fun decode(reader: ProtoReader): MfaDevice {
    var deviceId: String = ""
    var name: String = ""
    var deviceType: MfaDeviceType = MfaDeviceType.MFA_DEVICE_TYPE_TOTP
    var iconHint: String = ""
    var lastUsedTime: Instant? = null
    var createTime: Instant? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> deviceId = STRING.decode(reader)
        2 -> name = STRING.decode(reader)
        // If the number read has no MfaDeviceType constant, deviceType keeps its prior value,
        // which is TOTP unless an earlier tag 3 set it. The raw number is then stored as an
        // unknown varint under tag 3, so re-encoding emits it again.
        3 -> try {
          deviceType = MfaDeviceType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // Unrecognized enum values are kept as unknown fields.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        4 -> iconHint = STRING.decode(reader)
        5 -> lastUsedTime = INSTANT.decode(reader)
        6 -> createTime = INSTANT.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return MfaDevice(
      deviceId = deviceId,
      name = name,
      deviceType = deviceType,
      iconHint = iconHint,
      lastUsedTime = lastUsedTime,
      createTime = createTime,
      unknownFields = unknownFields,
    )
  }

  public override fun encodedSize(`value`: MfaDevice): Int {
    // Each condition must match encode exactly. A field counted here but not written, or written
    // but not counted, would give an enclosing message a wrong length prefix.
    var size = value.unknownFields.size
    if (value.deviceId != "") size += STRING.encodedSizeWithTag(1, value.deviceId)
    if (value.name != "") size += STRING.encodedSizeWithTag(2, value.name)
    if (value.deviceType != MfaDeviceType.MFA_DEVICE_TYPE_TOTP) size += MfaDeviceType.ADAPTER.encodedSizeWithTag(3,
        value.deviceType)
    if (value.iconHint != "") size += STRING.encodedSizeWithTag(4, value.iconHint)
    if (value.lastUsedTime != null) size += INSTANT.encodedSizeWithTag(5, value.lastUsedTime)
    if (value.createTime != null) size += INSTANT.encodedSizeWithTag(6, value.createTime)
    return size
  }

  public override fun redact(`value`: MfaDevice): MfaDevice = MfaDevice(
    deviceId = value.deviceId,
    name = value.name,
    deviceType = value.deviceType,
    iconHint = value.iconHint,
    lastUsedTime = value.lastUsedTime?.let(INSTANT::redact),
    createTime = value.createTime?.let(INSTANT::redact),
    unknownFields = ByteString.EMPTY
  )
}
