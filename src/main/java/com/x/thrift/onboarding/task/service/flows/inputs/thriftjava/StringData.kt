package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * When result is absent it defaults to a HiddenInputField built with null, not to null itself.
 */
@Serializable
data class StringData(
  val result: HiddenInputField = HiddenInputField(null)
)
