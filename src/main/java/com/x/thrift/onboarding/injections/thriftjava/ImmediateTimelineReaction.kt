package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing key decodes to an empty string, and missing reactions stay null, not an empty list.
 */
@Serializable
data class ImmediateTimelineReaction(
	val key: String = "",
	val immediateReactions: List<ImmediateReaction>? = null
)
