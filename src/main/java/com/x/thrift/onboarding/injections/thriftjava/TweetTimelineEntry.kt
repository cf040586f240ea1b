package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing tweetId decodes as 0L; the other fields decode as null.
 */
@Serializable
public data class TweetTimelineEntry(
    public val tweetId: Long = 0L,
    public val inNetworkStatus: InNetworkStatus? = null,
    public val relevanceScore: Double? = null,
)
