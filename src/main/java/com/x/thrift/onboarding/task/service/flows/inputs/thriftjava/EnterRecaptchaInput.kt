package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * recaptchaResponse defaults to null, so an instance can exist without a response.
 */
@Serializable
data class EnterRecaptchaInput(
  val link: InputLinkType,

  val recaptchaResponse: String? = null
) {
    companion object {}
}
