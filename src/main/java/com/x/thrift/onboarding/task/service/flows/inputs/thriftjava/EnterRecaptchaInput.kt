package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import sg.Serializable2

/**
 * recaptchaResponse defaults to null, so an instance can exist without a response.
 */
@Serializable2
data class EnterRecaptchaInput(
  val link: InputLinkType,

  val recaptchaResponse: String? = null
) {
    companion object {}
}
