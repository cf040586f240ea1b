package com.x.thrift.onboarding.injections.thriftjava

import sg.f_2

/**
 * Both tweetAction and reaction are required, since neither one has a default value.
 */
@f_2
data class TweetReactiveTrigger(
    val tweetAction: TweetAction,
    val reaction: TimelineReaction
) {

    companion object
}
