package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Unlike the input type, response defaults to an empty string rather than null.
 */
@Serializable
data class JsInstrumentationResponse(val response: String = "")
