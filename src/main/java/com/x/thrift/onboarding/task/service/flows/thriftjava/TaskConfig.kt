package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig
import kotlinx.serialization.Serializable

/**
 * subtaskConfigs has no default, so every construction must supply it; name defaults to empty.
 */
@Serializable
public data class TaskConfig(
    val name: String = "",
    val subtaskConfigs: List<SubtaskConfig>,
    val identifier: String? = null,
    val productId: String? = null,
)
