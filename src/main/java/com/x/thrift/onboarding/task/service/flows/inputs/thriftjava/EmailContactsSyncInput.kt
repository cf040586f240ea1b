package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * link has no default, so every instance must be given one explicitly.
 */
@Serializable
data class EmailContactsSyncInput(
  val link: InputLinkType
) {
    companion object {}
}
