package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both IDs default to 0L when omitted, so an absent ID reads as zero.
 */
@Serializable
data class ContextualFollowPromptContext(
    val tweetId: Long = 0L,
    val authorId: Long = 0L
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(tweetId: Long?, seen: Int, authorId: Long?) : this(
        if (seen and 0x1 != 0) tweetId as Long else 0L,
        if (seen and 0x2 != 0) authorId as Long else 0L,
    )
}
