package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import sg.f_2

/**
 * Hidden is nullable, so null is distinct from both true and false.
 */
@f_2
public data class HiddenInputField(
  public val hidden: Boolean? = null
) {
  public companion object 
}
