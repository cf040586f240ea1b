package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Variant of ReactiveTrigger wrapping one non-null TweetReactiveTrigger; equality compares only
 * it.
 */
@Serializable
data class `ReactiveTrigger$TweetReactiveTrigger`(val tweetReactiveTrigger: TweetReactiveTrigger,) : ReactiveTrigger() {
	companion object {
	}
}
