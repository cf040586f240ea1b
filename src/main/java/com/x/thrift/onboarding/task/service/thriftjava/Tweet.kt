package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing tweetId decodes as 0.
 */
@Serializable
data class Tweet(
        val tweetId: Long = 0
){
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, tweetId: Long?) : this(
        if (seen and 0x1 != 0) tweetId as Long else 0,
    )

    override fun toString(): String = "Tweet(tweetId=$tweetId)"
}
