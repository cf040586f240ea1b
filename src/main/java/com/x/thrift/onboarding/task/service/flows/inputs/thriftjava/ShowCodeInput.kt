/*
 * Serializable data holding one required InputLinkType link with no default.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ShowCodeInput(
  val link: InputLinkType
)
