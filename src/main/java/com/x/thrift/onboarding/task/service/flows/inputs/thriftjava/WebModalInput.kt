package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Serializable data class whose fields all have defaults, so an empty object decodes to a blank
 * link and a null completionDeeplink.
 */
@Serializable
data class WebModalInput(
  val link: String = "",
  val completionDeeplink: String? = null,
)
