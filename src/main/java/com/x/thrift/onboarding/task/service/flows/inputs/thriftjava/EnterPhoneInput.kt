package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * phoneNumber may be null; link is the only required field.
 */
@Serializable
data class EnterPhoneInput(
  val link: InputLinkType,

  val phoneNumber: HiddenInputField? = null
) {
    companion object {}
}
