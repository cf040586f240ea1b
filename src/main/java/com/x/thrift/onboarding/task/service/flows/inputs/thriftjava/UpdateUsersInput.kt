package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Carries only the link, so two instances are equal exactly when their links match.
 */
@Serializable
data class UpdateUsersInput(val link: InputLinkType)
