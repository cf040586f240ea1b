package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only username is nullable; link defaults to an empty string rather than null.
 */
@Serializable
public data class EnterUsernameInput(
  public val link: String = "",
  public val username: String? = null
) {
  public companion object 
}
