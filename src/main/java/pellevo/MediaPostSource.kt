/*
 * Maps wire numbers 0–2 to constants and back. The adapter encodes a constant as its value and
 * decodes through fromValue, with the zero constant as the proto3 identity value.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Which list media posts are listed from; zero (invalid) is the proto3 default.
 */
public enum class MediaPostSource(
  override val `value`: Int,
) : WireEnum {
  MEDIA_POST_SOURCE_INVALID(0),
  MEDIA_POST_SOURCE_PUBLIC(1),
  MEDIA_POST_SOURCE_LIKED(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MediaPostSource> = object : EnumAdapter<MediaPostSource>(
      MediaPostSource::class,
      Syntax.PROTO_3,
      MediaPostSource.MEDIA_POST_SOURCE_INVALID
    ) {
      override fun fromValue(`value`: Int): MediaPostSource? = MediaPostSource.fromValue(value)
    }

    /**
     * Returns null for any number outside 0–2, such as 3 or -1, which makes EnumAdapter decoding
     * throw EnumConstantNotFoundException.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): MediaPostSource? = when (`value`) {
      0 -> MEDIA_POST_SOURCE_INVALID
      1 -> MEDIA_POST_SOURCE_PUBLIC
      2 -> MEDIA_POST_SOURCE_LIKED
      else -> null
    }
  }
}
