package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

// ============================================
// OTHER INPUTS
// ============================================
@Serializable
public data class GenericURTInput(
  public val link: InputLinkType
) {
  /**
   * Link is a required InputLinkType here, unlike the plain String links elsewhere.
   */
  public companion object 
}
