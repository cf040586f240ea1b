package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so hasUndoAction has three states: true, false, or absent.
 */
@Serializable
public data class FeedbackActionConfig(
  public val prompt: String? = null,
  public val confirmation: String? = null,
  public val hasUndoAction: Boolean? = null,
  public val feedbackUrl: String? = null,
)
