package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * All three strings default to empty rather than null, so a missing value reads as an empty
 * string.
 */
@Serializable
data class EmailVerificationInput(
  val link: String = "",
  val code: String = "",
  val email: String = ""
) {
    companion object {}
}
