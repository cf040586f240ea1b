package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * action is required, while tweetId falls back to 0.
 */
@Serializable
data class TweetContext(
        val tweetId: Long = 0,
        val action: TweetActionType
)
