/*
 * Models a triggerable entry as a sealed choice between a Tweet wrapper and the
 * TriggerableEntryUnknown object. The wrapper's internal constructor passes its tweet, bit 0x1 and
 * TriggerableEntryTweetSerializer's descriptor to requireElement. It compares and prints by that
 * single tweet.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import app.onboarding.serializers.TriggerableEntryTweetSerializer
import app.serialization.requireElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class TriggerableEntry {
    @Serializable(with = TriggerableEntryTweetSerializer::class)
    class Tweet(
            val tweet: com.x.thrift.onboarding.task.service.thriftjava.Tweet
    ) : TriggerableEntry() {
        internal constructor(seen: Int, tweet: com.x.thrift.onboarding.task.service.thriftjava.Tweet?) : this(requireElement(seen, 0x1, tweet, TriggerableEntryTweetSerializer.descriptor))

        /**
         * Equality depends only on the wrapped tweet, so two wrappers of equal Tweet values are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Inside the wrapper, the simple name Tweet refers to the wrapper itself, so this
            // check matches only wrappers. That is also why the wrapped type is written fully
            // qualified.
            if (other !is Tweet) return false
            if (tweet != other.tweet) return false
            return true
        }
        /**
         * Hashing on tweetId stays consistent with equals because Tweet equality compares only
         * tweetId.
         */
        override fun hashCode(): Int = tweet.tweetId.hashCode()
        /**
         * The text names the base class rather than the wrapper, for example
         * TriggerableEntry(tweet=…).
         */
        override fun toString(): String = "TriggerableEntry(tweet=$tweet)"
    }

}

@Serializable
@SerialName("com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry.Unknown")
object TriggerableEntryUnknown : TriggerableEntry()
