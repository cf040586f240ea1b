/*
 * Holds one carousel: an optional header, an ordered list of tiles, a pinned flag, client event
 * info and optional feedback info. A serializer builds it through the internal constructor. There,
 * each bit of seen stands for one element in declaration order, from 0x1 for header_ up to 0x10
 * for feedbackInfo. A missing optional element becomes null, while tiles, isPinnedEntry and
 * clientEventInfo go through requireElement.
 */
package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.TilesCarouselSerializer
import app.serialization.requireElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The constructor receives tiles as List<*> and casts it to List<Tile> without a check, so the
 * element types are not verified there. For example, with seen = 0xE, header_ and feedbackInfo
 * become null and the other three are taken as read.
 */
@Serializable
public data class TilesCarousel(
  @kotlin.jvm.JvmField
  public val header_: TilesCarouselHeader? = null,
  @kotlin.jvm.JvmField
  public val tiles: List<Tile>,
  @kotlin.jvm.JvmField
  public val isPinnedEntry: Boolean,
  @kotlin.jvm.JvmField
  public val clientEventInfo: ClientEventInfo,
  @kotlin.jvm.JvmField
  public val feedbackInfo: FeedbackInfo? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, header_: TilesCarouselHeader?, tiles: List<*>?, isPinnedEntry: Boolean?, clientEventInfo: ClientEventInfo?, feedbackInfo: FeedbackInfo?) : this(
        if (seen and 0x1 != 0) header_ else null,
        requireElement(seen, 0x2, tiles as List<Tile>?, TilesCarouselSerializer.descriptor),
        requireElement(seen, 0x4, isPinnedEntry, TilesCarouselSerializer.descriptor),
        requireElement(seen, 0x8, clientEventInfo, TilesCarouselSerializer.descriptor),
        if (seen and 0x10 != 0) feedbackInfo else null,
    )

  /**
   * The order of the array matches the element indices and the seen bits. Index 1 wraps
   * Tile.serializer() in a ListSerializer, and lazy delays each lookup until its first use.
   */
  public companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { TilesCarouselHeader.serializer() },
            lazy { ListSerializer(Tile.serializer()) },
            lazy { Boolean.serializer() },
            lazy { ClientEventInfo.serializer() },
            lazy { FeedbackInfo.serializer() },
        )
  }
}
