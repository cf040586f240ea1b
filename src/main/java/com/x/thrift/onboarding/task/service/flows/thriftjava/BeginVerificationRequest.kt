package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * flowToken defaults to an empty string rather than null; the other three fields may each be left
 * null.
 */
@Serializable
data class BeginVerificationRequest(
    val flowToken: String = "",
    val displayName: String? = null,
    val email: String? = null,
    val phone: String? = null
)
