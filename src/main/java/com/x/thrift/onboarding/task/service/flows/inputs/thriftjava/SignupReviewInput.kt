package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * link defaults to an empty string, so an empty input is valid.
 */
@Serializable
data class SignupReviewInput(val link: String = "")
