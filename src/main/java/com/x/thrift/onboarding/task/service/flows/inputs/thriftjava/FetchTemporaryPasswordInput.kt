package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import sg.f_2

/**
 * No defaults here, so link and password must always be supplied.
 */
@f_2
public data class FetchTemporaryPasswordInput(
  public val link: InputLinkType,
  public val password: HiddenInputField
) {
  public companion object 
}
