package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
class `TriggerableEntry$Tweet`(
        val tweet: Tweet
) : TriggerableEntry() {
    /**
     * Equality depends only on the wrapped tweet, so two wrappers of equal Tweet values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `TriggerableEntry$Tweet`) return false
        if (tweet != other.tweet) return false
        return true
    }
    /**
     * Hashing on tweetId stays consistent with equals because Tweet equality compares only
     * tweetId.
     */
    override fun hashCode(): Int = tweet.tweetId.hashCode()
    override fun toString(): String = "TriggerableEntry(tweet=$tweet)"
}
