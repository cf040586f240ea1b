package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * taken and valid are nullable, so a missing flag stays distinct from false.
 */
@Serializable
data class EmailAvailableResponse(
    val msg: String? = null,
    val taken: Boolean? = null,
    val valid: Boolean? = null
)
