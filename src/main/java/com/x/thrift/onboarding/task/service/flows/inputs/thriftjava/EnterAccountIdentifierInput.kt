package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * link has no default; the caller must always pass it.
 */
@Serializable
data class EnterAccountIdentifierInput(
  val link: InputLinkType
) {
    companion object {}
}
