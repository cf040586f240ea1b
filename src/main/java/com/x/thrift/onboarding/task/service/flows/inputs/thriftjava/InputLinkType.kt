package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * An omitted link becomes an empty string, never null.
 */
@Serializable
public data class InputLinkType(
  public val link: String = ""
) {
  public companion object 
}
