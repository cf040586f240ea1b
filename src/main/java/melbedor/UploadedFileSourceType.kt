/*
 * Names the sources an uploaded file can come from. Each constant is tied to a fixed integer used
 * on the wire, and fromValue maps integers back to constants.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

public enum class UploadedFileSourceType(
  override val `value`: Int,
) : WireEnum {
  SELF_UPLOAD_FILE_SOURCE(0),
  GOOGLE_DRIVE_FILE_SOURCE(1),
  ONE_DRIVE_FILE_SOURCE(2),
  IMAGINE_SELF_UPLOAD_FILE_SOURCE(3),
  IMAGINE_GENERATED_FILE_SOURCE(4),
  ;

  public companion object {
    /**
     * SELF_UPLOAD_FILE_SOURCE, whose value is 0, is given to the adapter as the identity value,
     * and the adapter delegates its lookup to fromValue below.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<UploadedFileSourceType> = object :
        EnumAdapter<UploadedFileSourceType>(UploadedFileSourceType::class, PROTO_3,
        SELF_UPLOAD_FILE_SOURCE) {
      override fun fromValue(`value`: Int): UploadedFileSourceType? = UploadedFileSourceType.fromValue(value)
    }

    /**
     * Returns null rather than throwing for any integer outside 0 to 4; for example, 7 yields
     * null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): UploadedFileSourceType? = when (value) {
      0 -> SELF_UPLOAD_FILE_SOURCE
      1 -> GOOGLE_DRIVE_FILE_SOURCE
      2 -> ONE_DRIVE_FILE_SOURCE
      3 -> IMAGINE_SELF_UPLOAD_FILE_SOURCE
      4 -> IMAGINE_GENERATED_FILE_SOURCE
      else -> null
    }
  }
}
