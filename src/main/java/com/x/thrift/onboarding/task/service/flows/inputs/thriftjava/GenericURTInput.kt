package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import sg.f_2

// ============================================
// OTHER INPUTS
// ============================================
@f_2
public data class GenericURTInput(
  public val link: InputLinkType
) {
  /**
   * Link is a required InputLinkType here, unlike the plain String links elsewhere.
   */
  public companion object 
}
