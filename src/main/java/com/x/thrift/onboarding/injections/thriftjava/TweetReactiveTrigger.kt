package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both tweetAction and reaction are required, since neither one has a default value.
 */
@Serializable
data class TweetReactiveTrigger(
    val tweetAction: TweetAction,
    val reaction: TimelineReaction
) {

    companion object
}
