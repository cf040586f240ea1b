package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * link defaults to empty, so it is optional in JSON.
 */
@Serializable
public data class OpenLinkInput(
  public val link: String = "",
)
