/*
 * Defines a proto3 message with a string token under tag 1 and a device-type enum under tag 2,
 * together with the Wire adapter that sizes, encodes, decodes and redacts it. A field that holds
 * its default, the empty string or UNSPECIFIED, is left off the wire and comes back as that
 * default on decode. Unrecognised tags, including enum numbers this build does not know, are kept
 * as unknown-field bytes and written back out, so a round trip preserves them. Instances are
 * immutable: copy makes changed versions, and the hash is computed once.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Registers this device's push notification token for the signed-in user.
 */
public class AddMobileDeviceNotificationTokenRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val token: String = "",
  @field:WireField(
    tag = 2,
    adapter = "pellevo.AddMobileDeviceNotificationTokenRequest\$DeviceType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val device_type: DeviceType = DeviceType.UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddMobileDeviceNotificationTokenRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws, so instances come only from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknown fields first, then each declared field, so two messages that decoded
   * different unrecognised bytes are unequal even when their token and device type match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddMobileDeviceNotificationTokenRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    if (device_type != other.device_type) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // A cached 0 means the hash has not been computed yet, so a hash that truly comes out as 0 is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds in the fields in declaration order with multiplier 37: for unknown-field hash h, the
      // result is (h*37 + token hash)*37 + device type hash.
      result = result * 37 + token.hashCode()
      result = result * 37 + device_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """token=${sanitize(token)}"""
    result += """device_type=$device_type"""
    return result.joinToString(prefix = "AddMobileDeviceNotificationTokenRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    token: String = this.token,
    device_type: DeviceType = this.device_type,
    unknownFields: ByteString = this.unknownFields,
  ): AddMobileDeviceNotificationTokenRequest = AddMobileDeviceNotificationTokenRequest(token, device_type, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AddMobileDeviceNotificationTokenRequest> = object : ProtoAdapter<AddMobileDeviceNotificationTokenRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      AddMobileDeviceNotificationTokenRequest::class,
      "type.googleapis.com/pellevo.AddMobileDeviceNotificationTokenRequest",
      Syntax.PROTO_3,
      null,
      "settings.proto"
    ) {
      public override fun encodedSize(`value`: AddMobileDeviceNotificationTokenRequest): Int {
        var size = value.unknownFields.size
        // Counts the token only when it is non-empty, matching encode, so the computed size and
        // the bytes written agree.
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        if (value.device_type != DeviceType.UNSPECIFIED) size += DeviceType.ADAPTER.encodedSizeWithTag(2, value.device_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AddMobileDeviceNotificationTokenRequest) {
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        if (value.device_type != DeviceType.UNSPECIFIED) DeviceType.ADAPTER.encodeWithTag(writer, 2, value.device_type)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run in the opposite order to
      // produce the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: AddMobileDeviceNotificationTokenRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.device_type != DeviceType.UNSPECIFIED) DeviceType.ADAPTER.encodeWithTag(writer, 2, value.device_type)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
      }

      public override fun decode(reader: ProtoReader): AddMobileDeviceNotificationTokenRequest {
        var token: String = ""
        var device_type: DeviceType = DeviceType.UNSPECIFIED
        // forEachTag visits every tag and returns the bytes gathered by readUnknownField and
        // addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            // An enum number other than 0 or 1 leaves device_type at UNSPECIFIED and is stored as
            // a varint unknown field; for example, value 5 is written back under tag 2 on the next
            // encode.
            2 -> try {
              device_type = DeviceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return AddMobileDeviceNotificationTokenRequest(
          token = token,
          device_type = device_type,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields and keeps the token and device type.
      public override fun redact(`value`: AddMobileDeviceNotificationTokenRequest): AddMobileDeviceNotificationTokenRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * The kind of device a notification token belongs to.
   */
  public enum class DeviceType(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * 0 is the proto3 default, so UNSPECIFIED is never written by encode.
     */
    UNSPECIFIED(0),
    ANDROID(1),
    ;

    public companion object {
      /**
       * Given UNSPECIFIED as the identity value; number lookup goes through fromValue.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<DeviceType> = object : EnumAdapter<DeviceType>(
        DeviceType::class,
        Syntax.PROTO_3,
        DeviceType.UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): DeviceType? = DeviceType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): DeviceType? = when (`value`) {
        0 -> UNSPECIFIED
        1 -> ANDROID
        else -> null
      }
    }
  }
}
