package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Hidden is nullable, so null is distinct from both true and false.
 */
@Serializable
public data class HiddenInputField(
  public val hidden: Boolean? = null
) {
  public companion object 
}
