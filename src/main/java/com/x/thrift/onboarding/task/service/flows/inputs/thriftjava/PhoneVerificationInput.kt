package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * link is required; the other three fields may be absent or null.
 */
@Serializable
public data class PhoneVerificationInput(
  public val link: InputLinkType,
  public val code: String? = null,
  public val normalizedPhone: String? = null,
  public val byVoice: Boolean? = null,
)
