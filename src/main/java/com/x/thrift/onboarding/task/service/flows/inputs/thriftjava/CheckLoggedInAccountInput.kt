package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Unlike the InputLinkType holders, the link here is a String that defaults to empty instead of
 * null.
 */
@Serializable
data class CheckLoggedInAccountInput(
  val link: String = "",
)
