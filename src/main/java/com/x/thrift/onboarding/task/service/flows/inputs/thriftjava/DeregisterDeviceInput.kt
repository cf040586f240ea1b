package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments and the token is then
 * the empty string.
 */
@Serializable
data class DeregisterDeviceInput(
  val deviceRegistrationToken: String = ""
) {
    companion object {}
}
