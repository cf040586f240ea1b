package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class Tweet(val tweet: TweetTimelineEntry) : TimelineEntry() {

    /**
     * This prints under the parent name TimelineEntry, not Tweet, which differs from the default
     * data class output.
     */
    override fun toString(): String = "TimelineEntry(tweet=$tweet)"

    companion object
}
