/*
 * Maps wire numbers 0–3 to post kinds and back. The adapter writes a constant's value, reads
 * through fromValue, and treats the zero constant as the proto3 identity value.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of a media post; zero (invalid) is the proto3 default.
 */
public enum class MediaPostType(
  override val `value`: Int,
) : WireEnum {
  MEDIA_POST_TYPE_INVALID(0),
  MEDIA_POST_TYPE_IMAGE(1),
  MEDIA_POST_TYPE_VIDEO(2),
  MEDIA_POST_TYPE_TEMPLATE(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MediaPostType> = object : EnumAdapter<MediaPostType>(
      MediaPostType::class,
      Syntax.PROTO_3,
      MediaPostType.MEDIA_POST_TYPE_INVALID
    ) {
      override fun fromValue(`value`: Int): MediaPostType? = MediaPostType.fromValue(value)
    }

    /**
     * Numbers without a constant, such as 4, give null, so EnumAdapter decoding reports them with
     * EnumConstantNotFoundException.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): MediaPostType? = when (`value`) {
      0 -> MEDIA_POST_TYPE_INVALID
      1 -> MEDIA_POST_TYPE_IMAGE
      2 -> MEDIA_POST_TYPE_VIDEO
      3 -> MEDIA_POST_TYPE_TEMPLATE
      else -> null
    }
  }
}
