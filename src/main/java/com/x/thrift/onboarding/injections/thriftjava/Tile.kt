package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.TileSerializer
import app.serialization.requireElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Url and image may be absent and default to null, but content and clientEventInfo must always be
 * supplied.
 */
@Serializable
public data class Tile(
  @kotlin.jvm.JvmField
  public val url: Url? = null,
  @kotlin.jvm.JvmField
  public val image: Image? = null,
  @kotlin.jvm.JvmField
  public val content: TileContent,
  @kotlin.jvm.JvmField
  public val clientEventInfo: ClientEventInfo
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, url: Url?, image: Image?, content: TileContent?, clientEventInfo: ClientEventInfo?) : this(
        if (seen and 0x1 != 0) url else null,
        if (seen and 0x2 != 0) image else null,
        requireElement(seen, 0x4, content, TileSerializer.descriptor),
        requireElement(seen, 0x8, clientEventInfo, TileSerializer.descriptor),
    )

  public companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { Url.serializer() },
            lazy { Image.serializer() },
            lazy { TileContent.serializer() },
            lazy { ClientEventInfo.serializer() },
        )
  }
}
