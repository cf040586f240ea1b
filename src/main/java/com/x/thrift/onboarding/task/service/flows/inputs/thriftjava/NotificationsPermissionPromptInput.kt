package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * The link field is required and is the only field, so decoding fails without it.
 */
@Serializable
data class NotificationsPermissionPromptInput(val link: InputLinkType)
