package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import sg.f_2

/**
 * Result defaults to zero, so zero cannot be told apart from omitted.
 */
@f_2
public data class IntegerData(
  public val result: kotlin.Int = 0
) {
  public companion object 
}
