/*
 * A required link plus an optional response, null by default.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class JsInstrumentationInput(
    val link: InputLinkType,
    val response: String? = null
)
