package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * actions has no default, so it must be supplied, though it may be empty.
 */
@Serializable
public data class FeedbackInfo(
  public val actions: List<FeedbackAction>,
)
