package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import sg.Serializable2

/**
 * link has no default; the caller must always pass it.
 */
@Serializable2
data class EnterAccountIdentifierInput(
  val link: InputLinkType
) {
    companion object {}
}
