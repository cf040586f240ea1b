package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * link defaults to empty and challengeResponse to null, so both may be absent in JSON.
 */
@Serializable
public data class PasskeyInput(
  public val link: String = "",
  public val challengeResponse: String? = null,
)
