package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Serializable data holder whose only field is a required InputLinkType; there is no default, so a
 * value must always be supplied.
 */
@Serializable
data class ActionListInput(
  val link: InputLinkType,
)
