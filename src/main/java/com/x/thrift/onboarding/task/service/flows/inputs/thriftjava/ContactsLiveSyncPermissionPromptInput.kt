package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Holds a single required InputLinkType with no default.
 */
@Serializable
data class ContactsLiveSyncPermissionPromptInput(
  val link: InputLinkType,
)
