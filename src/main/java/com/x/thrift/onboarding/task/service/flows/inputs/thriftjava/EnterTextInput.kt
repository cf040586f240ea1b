package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

// ============================================
// EnterTextInput
// ============================================
@Serializable
public data class EnterTextInput(
  public val link: String = "",
  public val text: String? = null,
  public val suggestionId: String? = null,
  public val challengeResponse: String? = null
) {
  /**
   * link falls back to an empty string, while the three other fields stay null when absent.
   */
  public companion object 
}
