/*
 * Models a timeline entry as a sealed type whose only data variant, Tweet, wraps one required
 * TweetTimelineEntry. TimelineEntryUnknown is a data-free subtype serialized under the name ending
 * in TimelineEntry.Unknown.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.serialization.requireElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import onboarding.injection.serializers.TimelineEntryTweetSerializer

@Serializable
sealed class TimelineEntry {
    @Serializable(with = TimelineEntryTweetSerializer::class)
    data class Tweet(val tweet: TweetTimelineEntry) : TimelineEntry() {
        /**
         * Bit 0x1 of seen marks tweet as read, and requireElement yields the non-null entry for
         * the primary constructor.
         */
        internal constructor(seen: Int, tweet: TweetTimelineEntry?) : this(requireElement(seen, 0x1, tweet, TimelineEntryTweetSerializer.descriptor))

        /**
         * This prints under the parent name TimelineEntry, not Tweet, which differs from the default
         * data class output.
         */
        override fun toString(): String = "TimelineEntry(tweet=$tweet)"

        companion object
    }

}

@Serializable
@SerialName("com.x.thrift.onboarding.injections.thriftjava.TimelineEntry.Unknown")
object TimelineEntryUnknown : TimelineEntry()
