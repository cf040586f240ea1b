package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing tweetId decodes as 0.
 */
@Serializable
data class Tweet(
        val tweetId: Long = 0
){
    override fun toString(): String = "Tweet(tweetId=$tweetId)"
}
