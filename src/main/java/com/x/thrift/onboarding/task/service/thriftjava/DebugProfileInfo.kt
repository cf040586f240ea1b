package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * All three fields default to an empty string, so none of them is ever null.
 */
@Serializable
data class DebugProfileInfo(
    val identifier: String = "",
    val name: String = "",
    val description: String = ""
)
