package com.x.thrift.onboarding.task.service.thriftjava

import serialization.Serializable2

/**
 * All three fields default to an empty string, so none of them is ever null.
 */
@Serializable2
data class DebugProfileInfo(
    val identifier: String = "",
    val name: String = "",
    val description: String = ""
)
