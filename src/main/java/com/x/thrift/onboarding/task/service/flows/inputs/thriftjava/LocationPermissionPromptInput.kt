package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * The link field is required and is the only field, with no default.
 */
@Serializable
data class LocationPermissionPromptInput(val link: InputLinkType)
