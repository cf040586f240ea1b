package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * wait_time_ms defaults to 0 when absent; no range check is applied here.
 */
@Serializable
data class WaitSpinnerInput(val link: InputLinkType, val wait_time_ms: Int = 0)
