package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * email defaults to null, so only link must be supplied.
 */
@Serializable
data class EnterEmailInput(
  val link: InputLinkType,

  val email: HiddenInputField? = null
) {
    companion object {}
}
