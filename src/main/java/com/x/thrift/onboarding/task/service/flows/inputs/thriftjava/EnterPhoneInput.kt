package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import sg.Serializable2

/**
 * phoneNumber may be null; link is the only required field.
 */
@Serializable2
data class EnterPhoneInput(
  val link: InputLinkType,

  val phoneNumber: HiddenInputField? = null
) {
    companion object {}
}
