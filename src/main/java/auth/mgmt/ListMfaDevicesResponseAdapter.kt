/*
 * Converts ListMfaDevicesResponse to and from protobuf bytes with Wire. Each device is written as
 * its own tag-1 record through MfaDevice.ADAPTER. Decoding collects those records in arrival order
 * and keeps any other tag as unknown fields.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import kotlin.reflect.KClass
import okio.ByteString

class ListMfaDevicesResponseAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: ListMfaDevicesResponse?,
  sourceFile: String?,
) : ProtoAdapter<ListMfaDevicesResponse>(encoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encode(writer: ProtoWriter, `value`: ListMfaDevicesResponse): Unit {
    MfaDevice.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.devices)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills from the end, so unknown fields go first here and land after the
   * devices.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ListMfaDevicesResponse): Unit {
    writer.writeBytes(value.unknownFields)
    MfaDevice.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.devices)
  }

  override fun decode(reader: ProtoReader): ListMfaDevicesResponse {
    val devices = mutableListOf<MfaDevice>()
    // Tag-1 records need not be adjacent; each one is appended, so three records give a list of
    // three.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> devices.add(MfaDevice.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return ListMfaDevicesResponse(
      devices = devices,
      unknownFields = unknownFields
    )
  }

  /**
   * An empty list adds nothing, so an empty response with no unknown fields has size 0.
   */
  override fun encodedSize(`value`: ListMfaDevicesResponse): Int {
    var size = value.unknownFields.size
    size += MfaDevice.ADAPTER.asRepeated().encodedSizeWithTag(1, value.devices)
    return size
  }

  /**
   * Each device is redacted through MfaDevice.ADAPTER; unknown fields are dropped.
   */
  override fun redact(`value`: ListMfaDevicesResponse): ListMfaDevicesResponse =
      ListMfaDevicesResponse(devices = value.devices.redactElements(MfaDevice.ADAPTER),
      unknownFields = ByteString.EMPTY)
}
