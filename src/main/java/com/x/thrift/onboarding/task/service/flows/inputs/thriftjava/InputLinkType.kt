package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import sg.f_2

/**
 * An omitted link becomes an empty string, never null.
 */
@f_2
public data class InputLinkType(
  public val link: String = ""
) {
  public companion object 
}
