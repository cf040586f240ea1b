package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import sg.f_2

/**
 * Only username is nullable; link defaults to an empty string rather than null.
 */
@f_2
public data class EnterUsernameInput(
  public val link: String = "",
  public val username: String? = null
) {
  public companion object 
}
