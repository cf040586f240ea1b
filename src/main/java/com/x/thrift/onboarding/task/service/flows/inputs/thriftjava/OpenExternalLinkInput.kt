package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * link has no default, so it is required both in code and in JSON.
 */
@Serializable
public data class OpenExternalLinkInput(
  public val link: InputLinkType,
)
