package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * The selectedValues field has no default, so a decoded payload must include it.
 */
@Serializable
data class ListData(val selectedValues: List<String>)
