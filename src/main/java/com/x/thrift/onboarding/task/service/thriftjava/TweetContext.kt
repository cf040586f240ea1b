package com.x.thrift.onboarding.task.service.thriftjava

import app.onboarding.serializers.TweetContextSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * action is required, while tweetId falls back to 0.
 */
@Serializable
data class TweetContext(
        val tweetId: Long = 0,
        val action: TweetActionType
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, tweetId: Long?, action: TweetActionType?) : this(
        if (seen and 0x1 != 0) tweetId as Long else 0,
        requireElement(seen, 0x2, action, TweetContextSerializer.descriptor),
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            lazy { Long.serializer() as KSerializer<Any?> },
            lazy { TweetActionType.serializer() as KSerializer<Any?> },
        )
    }
}
