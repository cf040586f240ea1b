/*
 * Serializable wrapper for one Int result, which defaults to 0.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class IntegerData(
  public val result: kotlin.Int = 0
) {
  public companion object 
}
