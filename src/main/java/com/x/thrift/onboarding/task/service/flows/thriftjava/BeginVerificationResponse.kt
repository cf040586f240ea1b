package com.x.thrift.onboarding.task.service.flows.thriftjava

import sg.f_2

/**
 * Every field is optional, so an instance with no phone number is valid.
 */
@f_2
data class BeginVerificationResponse(
    val normalizedPhoneNumber: String? = null
)
