package com.x.thrift.onboarding.injections.thriftjava

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.Serializable

/**
 * requestParams has no default, so decoding fails when it is absent; the other three fields may be
 * omitted and stay null.
 */
@Serializable
data class RemoteTimelineReaction(
    val requestParams: Map<String, String>,
    val timeoutInSeconds: Short? = null,
    val timeline: TimelineKey? = null,
    val timelineId: String? = null
)
