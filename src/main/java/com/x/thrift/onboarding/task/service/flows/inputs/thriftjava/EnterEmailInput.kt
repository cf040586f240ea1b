package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import sg.Serializable2

/**
 * email defaults to null, so only link must be supplied.
 */
@Serializable2
data class EnterEmailInput(
  val link: InputLinkType,

  val email: HiddenInputField? = null
) {
    companion object {}
}
