package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import sg.Serializable2

/**
 * link has no default, so every instance must be given one explicitly.
 */
@Serializable2
data class EmailContactsSyncInput(
  val link: InputLinkType
) {
    companion object {}
}
