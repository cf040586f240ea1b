package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import sg.Serializable2

/**
 * link defaults to empty, while both password fields default to null, so absence looks different
 * for each.
 */
@Serializable2
data class EnterPasswordInput(
  val link: String = "",
  val password: String? = null,
  val newPassword: String? = null
) {
    companion object {}
}
