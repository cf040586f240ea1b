package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Carries only the link, so equality and hashCode depend on it alone.
 */
@Serializable
data class UsernameEntryInput(val link: InputLinkType)
