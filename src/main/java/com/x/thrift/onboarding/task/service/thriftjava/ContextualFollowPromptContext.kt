package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both IDs default to 0L when omitted, so an absent ID reads as zero.
 */
@Serializable
data class ContextualFollowPromptContext(
    val tweetId: Long = 0L,
    val authorId: Long = 0L
)
