package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * link defaults to empty, while both password fields default to null, so absence looks different
 * for each.
 */
@Serializable
data class EnterPasswordInput(
  val link: String = "",
  val password: String? = null,
  val newPassword: String? = null
) {
    companion object {}
}
