package com.x.thrift.onboarding.task.service.flows.thriftjava

import sg.f_2

/**
 * taken and valid are nullable, so a missing flag stays distinct from false.
 */
@f_2
data class EmailAvailableResponse(
    val msg: String? = null,
    val taken: Boolean? = null,
    val valid: Boolean? = null
)
