package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * selected_tweet_ids defaults to an empty list when absent, but an explicit null is kept.
 */
@Serializable
data class TweetSelectionURTInput(
    val link: InputLinkType,
    val selected_tweet_ids: List<Long>? = listOf()
)
