package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

/**
 * A missing tweetId decodes as 0L; the other fields decode as null.
 */
@Serializable
public data class TweetTimelineEntry(
    public val tweetId: Long = 0L,
    public val inNetworkStatus: InNetworkStatus? = null,
    public val relevanceScore: Double? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, tweetId: Long?, inNetworkStatus: InNetworkStatus?, relevanceScore: Double?) : this(
        if (seen and 0x1 != 0) tweetId as Long else 0L,
        if (seen and 0x2 != 0) inNetworkStatus else null,
        if (seen and 0x4 != 0) relevanceScore else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { Long.serializer() },
            lazy { InNetworkStatus.serializer() },
            lazy { Double.serializer() },
        )
    }
}
