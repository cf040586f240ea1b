package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only name and identifier have defaults; each list and the map must be supplied when
 * constructing.
 */
@Serializable
data class ProductConfigInfo(
    val name: String = "",
    val identifier: String = "",
    val flowConfigs: List<String>,
    val taskConfigs: List<String>,
    val subtaskConfigs: List<String>,
    val injectionCandidates: List<String>,
    val fatigueGroups: List<String>,
    val supportedPromptFormats: Map<String, List<String>>,
    val flowConfigIds: List<String>,
) {

    companion object
}
