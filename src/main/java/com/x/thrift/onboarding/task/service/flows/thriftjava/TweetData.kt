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
)
