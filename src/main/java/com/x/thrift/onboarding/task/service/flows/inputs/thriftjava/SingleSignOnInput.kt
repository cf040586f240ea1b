package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import kotlinx.serialization.Serializable

/**
 * link defaults to an empty string and the rest to null, so any field may be left out.
 */
@Serializable
data class SingleSignOnInput(
  val link: String = "",
  val state: String? = null,
  val idToken: String? = null,
  val provider: SignOnProvider? = null,
  val displayName: String? = null
)
