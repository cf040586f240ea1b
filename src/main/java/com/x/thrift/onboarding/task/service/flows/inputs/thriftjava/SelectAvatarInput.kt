package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes to an empty `link`.
 */
@Serializable
data class SelectAvatarInput(
  val link: String = ""
) {
  companion object
}
