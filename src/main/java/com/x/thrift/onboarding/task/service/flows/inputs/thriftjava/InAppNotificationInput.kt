package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import sg.f_2

/**
 * Link has no default, so every instance needs an InputLinkType.
 */
@f_2
public data class InAppNotificationInput(
  public val link: InputLinkType
) {
  public companion object 
}
