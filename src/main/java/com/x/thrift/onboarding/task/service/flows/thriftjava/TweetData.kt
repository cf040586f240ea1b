package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * tweetId defaults to 0 while authorId defaults to null, so only an absent author is
 * distinguishable.
 */
@Serializable
public data class TweetData(
  val tweetId: Long = 0,
  val authorId: Long? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, tweetId: Long?, authorId: Long?) : this(
        if (seen and 0x1 != 0) tweetId as Long else 0,
        if (seen and 0x2 != 0) authorId else null,
    )
}
