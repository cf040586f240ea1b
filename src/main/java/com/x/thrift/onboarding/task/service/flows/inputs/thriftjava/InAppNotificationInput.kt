package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Link has no default, so every instance needs an InputLinkType.
 */
@Serializable
public data class InAppNotificationInput(
  public val link: InputLinkType
) {
  public companion object 
}
