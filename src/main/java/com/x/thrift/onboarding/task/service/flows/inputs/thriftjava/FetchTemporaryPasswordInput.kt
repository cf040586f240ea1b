package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * No defaults here, so link and password must always be supplied.
 */
@Serializable
public data class FetchTemporaryPasswordInput(
  public val link: InputLinkType,
  public val password: HiddenInputField
) {
  public companion object 
}
