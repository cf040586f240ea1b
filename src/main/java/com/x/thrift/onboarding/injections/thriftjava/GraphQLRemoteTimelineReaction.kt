package com.x.thrift.onboarding.injections.thriftjava

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.Serializable

/**
 * timeoutInSeconds is a Short, so values are capped at 32767; null means no value given.
 */
@Serializable
public data class GraphQLRemoteTimelineReaction(
  public val timeline: TimelineKey,
  public val timeoutInSeconds: Short? = null,
  public val timelineId: String? = null,
)
