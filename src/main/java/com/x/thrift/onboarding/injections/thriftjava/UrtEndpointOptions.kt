package com.x.thrift.onboarding.injections.thriftjava

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so an empty object decodes to an all-null instance.
 */
@Serializable
public data class UrtEndpointOptions(
    public val requestParams: Map<String, String>? = null,
    public val title: String? = null,
    public val cacheId: String? = null,
    public val subtitle: String? = null,
    public val timelineWithContext: TimelineWithContext? = null,
    public val timeline: TimelineKey? = null,
)
