package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * The link field is required and carries the whole input, with no default.
 */
@Serializable
data class MenuDialogInput(val link: InputLinkType)
