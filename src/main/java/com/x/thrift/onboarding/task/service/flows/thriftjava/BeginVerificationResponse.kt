package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field is optional, so an instance with no phone number is valid.
 */
@Serializable
data class BeginVerificationResponse(
    val normalizedPhoneNumber: String? = null
)
