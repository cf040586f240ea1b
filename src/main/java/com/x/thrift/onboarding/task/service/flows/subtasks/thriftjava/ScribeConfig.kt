package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Each of the five fields is optional and defaults to null.
 */
@Serializable
data class ScribeConfig(
    val page: String? = null,
    val section: String? = null,
    val component: String? = null,
    val element: String? = null,
    val action: String? = null
)
